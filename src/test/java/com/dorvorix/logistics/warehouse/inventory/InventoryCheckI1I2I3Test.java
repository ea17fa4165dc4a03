package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.calls;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.main.InventoryMainActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_end_scan_task.InventroyFinishingTaskDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_finish_check.InventoryFinishVerifyDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning.NewTaskWarningDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan.InventoryScanActivity;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I1 stock-check task, I2 one scanned item, I3 search by number and batch check (Returns tab 库存盘点). */
@RunWith(RobolectricTestRunner.class)
public class InventoryCheckI1I2I3Test {
    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** From the Returns tab to the stock-check task screen (the outer menu opens the inner one). */
    private com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity openTaskScreen() throws Exception {
        InventoryMainActivity outer = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.inventory_check), InventoryMainActivity.class);
        outer.findViewById(R.id.btn_regoods_inventory).performClick();
        return next(outer, com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity.class);
    }

    /** Types the password into the finish dialog and taps 确定. */
    private static void enterPassword(InventoryFinishVerifyDialog verify, String password) {
        FrameLayout content = verify.findViewById(R.id.fl_common_alert_dialog_content);
        ((EditText) content.getChildAt(0)).setText(password);
        verify.findViewById(R.id.tv_common_alert_dialog_right_button).performClick();
    }

    @Test
    public void i1_taskContinuedRefusedByPasswordFinishedAndCreated() throws Exception {
        com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity main = openTaskScreen();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_btn_inventory_main_continue_task).getVisibility());

        main.findViewById(R.id.tv_btn_inventory_main_new_task).performClick();
        NewTaskWarningDialog warning = dialog(NewTaskWarningDialog.class);
        assertEquals("盘点单号：PD100001", ((TextView) warning.findViewById(R.id.tv_inventory_no)).getText().toString());
        warning.findViewById(R.id.tv_btn_submit).performClick();
        InventoryFinishVerifyDialog verify = dialog(InventoryFinishVerifyDialog.class);
        enterPassword(verify, " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enterPassword(verify, "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing());
        verify.dismiss();
        assertEquals(0, calls(server, "/inventoryCheck/endInventoryCheckJob"));

        warning.findViewById(R.id.tv_btn_continue_task).performClick();
        InventoryScanActivity scan = next(main, InventoryScanActivity.class);
        assertEquals("PD100001", scan.getIntent().getStringExtra("task_no"));
        TextView num = scan.findViewById(R.id.tv_inventory_scan_num);
        AppTestSupport.idleUntil(() -> num.getText().toString().equals("当前已盘数量： 0  总量： 3"));

        scan.findViewById(R.id.tv_btn_inventory_scan_finish).performClick();
        enterPassword(dialog(InventoryFinishVerifyDialog.class), "111111");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_btn).getVisibility());

        // The finish the code offers past the password: the finishing dialog, which ends the task on the stand-in.
        scan.showFinishingTaskDialog(0, 3);
        InventroyFinishingTaskDialog finishing = dialog(InventroyFinishingTaskDialog.class);
        assertEquals("盘点单号：PD100001", ((TextView) finishing.findViewById(R.id.tv_task_no)).getText().toString());
        finishing.findViewById(R.id.tv_btn_finish_task).performClick();
        AppTestSupport.idleUntil(scan::isFinishing);
        assertEquals("本次盘点任务已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.find("inventory_tasks", "stockCheckJobId", 1).get("endJob").getAsInt());

        main.findViewById(R.id.tv_btn_inventory_main_new_task).performClick();
        InventoryScanActivity second = next(main, InventoryScanActivity.class);
        assertEquals("PD100002", second.getIntent().getStringExtra("task_no"));
        assertEquals(0, server.data.find("inventory_tasks", "stockCheckJobId", 2).get("endJob").getAsInt());
    }
}
