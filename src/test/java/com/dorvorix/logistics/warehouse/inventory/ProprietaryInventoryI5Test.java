/*
 * Tests the self-run warehouse stocktake reached from the outer inventory menu. A new task is
 * started behind a password. The scan screen then builds a list from scanned codes and from number
 * searches, and refuses duplicates. Reopening the screen resumes the same list. Finishing shows a
 * summary and asks for the password again before the server closes the task. The password helper
 * is used both when starting and when finishing.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.main.InventoryMainActivity;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.ProprietaryInventoryMainActivity;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.ProprietaryInventoryScanActivity;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** I5 self-run warehouse stocktake (盘点 → 自营仓盘点): new task behind the region password, scan, scanned list, finish. */
@RunWith(RobolectricTestRunner.class)
public class ProprietaryInventoryI5Test extends AreaSteps {

    /** Types the password into the shown password dialog and taps its second button. */
    private static EditText password(String value) throws InterruptedException {
        // Works on whichever two-button dialog is showing, types into its et_password field and
        // taps btn_two, its confirm button.
        TwoBtnDialog d = dialog(TwoBtnDialog.class);
        EditText et = d.findViewById(R.id.et_password);
        et.setText(value);
        d.findViewById(R.id.btn_two).performClick();
        // The field is returned so the caller can read the error a refused password leaves on it.
        return et;
    }

    @Test
    public void i5_newTaskScannedListedAndFinished() throws Exception {
        // The server is started inside the test, since this class has no @Before of its own.
        server = AppTestSupport.startServer();
        InventoryMainActivity outer = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.inventory_check), InventoryMainActivity.class);
        tap(outer.findViewById(R.id.btn_proprietary_inventory));
        ProprietaryInventoryMainActivity main = next(outer, ProprietaryInventoryMainActivity.class);
        // The main screen's private inventoryStatus field is read by reflection because no view
        // shows when the status request has finished.
        AppTestSupport.idleUntil(() -> ReflectionHelpers.getField(main, "inventoryStatus") != null); // the status has come
        // With no task open in the seed, 继续盘点 stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.btn_continu).getVisibility());
        tap(main.findViewById(R.id.btn_new_inventory));
        // A wrong password is shown as the field's error, not as a toast, and the dialog stays in
        // place for the next attempt.
        assertEquals("密码错误", password("123").getError().toString());
        password("111111");
        ProprietaryInventoryScanActivity scan = next(main, ProprietaryInventoryScanActivity.class);
        // The accepted password opens the scan screen with isNewInventory set to true.
        assertTrue(scan.getIntent().getBooleanExtra("isNewInventory", false));

        EditText scanner = scan.findViewById(R.id.scan_edit);
        // A bare number without a prefix is refused at once as a malformed code.
        scanner.setText("7001");
        assertEquals("自编码格式不正确", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP104*7001");
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_already_inventory_num).equals("已盘数量：1"));
        ((EditText) scan.findViewById(R.id.find_et)).setText("7003");
        tap(scan.findViewById(R.id.find_btn));
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_already_inventory_num).equals("已盘数量：2"));
        // Scanning 7001 a second time is refused as already listed, and the list keeps 2 rows.
        scanner.setText("QPP104*7001");
        AppTestSupport.idleUntil(() -> "该自编码已存在列表中！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((RecyclerView) scan.findViewById(R.id.listView)).getAdapter().getItemCount());

        // Opened again, the stocktake continues with the parts scanned so far.
        tap(outer.findViewById(R.id.btn_proprietary_inventory));
        ProprietaryInventoryMainActivity again = next(outer, ProprietaryInventoryMainActivity.class);
        AppTestSupport.idleUntil(() -> again.findViewById(R.id.btn_continu).getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.btn_continu));
        ProprietaryInventoryScanActivity resumed = next(again, ProprietaryInventoryScanActivity.class);
        RecyclerView list = resumed.findViewById(R.id.listView);
        // The resumed scan screen reloads the two parts scanned so far, not an empty list.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && text(resumed, R.id.tv_already_inventory_num).equals("已盘数量：2"));

        tap(resumed.findViewById(R.id.btn_inventory_finish));
        TwoBtnDialog summary = dialog(TwoBtnDialog.class);
        String msg = ((TextView) summary.findViewById(R.id.tv)).getText().toString();
        // The summary repeats the count, the warehouse name and the task number ZY200001 before
        // the finish is confirmed.
        assertTrue(msg, msg.contains("已盘数量：2") && msg.contains("仓库：杭州") && msg.contains("盘点单号：ZY200001"));
        summary.findViewById(R.id.btn_two).performClick();
        // The password is asked again after the summary's confirm; once accepted, the scan screen
        // finishes.
        password("111111");
        AppTestSupport.idleUntil(resumed::isFinishing);
        assertEquals("盘点结束成功", ShadowToast.getTextOfLatestToast());
        // On the server, task 1 now has inventoryStatus 1, and both scanned parts are stored
        // against it.
        assertEquals(1, server.data.find("inventory_selfrun_tasks", "inventoryId", 1).get("inventoryStatus").getAsInt());
        assertEquals(2, server.data.findAll("inventory_selfrun_parts", "inventoryId", 1).size());
    }
}
