/*
 * Tests the kept-package stocktake screen opened from Home. The server's kept packages are first
 * moved into the screen's time window. Scanning then takes rows from the uncounted list to the
 * counted tab. A package that has already been shipped is counted only after a confirm dialog, and
 * an unknown code is refused. The test reads counts from the tab label and the list adapter, and
 * finally checks that the server stamped inventoriedTime on two packages.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.KeepWarehousePartInventoryScanActivity;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I6 stocktake of the packages kept in the warehouse (Home 留仓件盘点): lists by state, scan to count, confirm the others. */
@RunWith(RobolectricTestRunner.class)
public class KeepWarehousePartInventoryI6Test extends AreaSteps {

    @Test
    public void i6_keptPackagesCountedByScan() throws Exception {
        // The server is started inside the test, since this class has no @Before of its own.
        server = AppTestSupport.startServer();
        // The screen asks for the packages received since yesterday: the seed's kept packages arrived an hour ago.
        String hourAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000));
        // Each seeded package's receiveTime is rewritten to one hour before now, in the yyyy-MM-dd
        // HH:mm:ss form, so it falls inside the window the screen requests.
        for (JsonObject p : server.data.table("inventory_keep_packages")) {
            p.addProperty("receiveTime", hourAgo);
        }
        KeepWarehousePartInventoryScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.keep_warehouse_part_inventory),
                KeepWarehousePartInventoryScanActivity.class);
        // The title is the warehouse name, a hyphen and the screen name.
        assertEquals("杭州-留仓件盘点", text(scan, R.id.action_bar));
        RecyclerView list = scan.findViewById(R.id.list_view);
        // At first both seeded packages are in the uncounted list and the counted tab reads
        // 已盘点(0).
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && text(scan, R.id.btn_already_inventory).equals("已盘点(0)"));

        EditText scanner = scan.findViewById(R.id.scan_edit);
        // A code of the wrong form is refused at once with a toast.
        scanner.setText("XYZ123");
        assertEquals("请扫描正确的包裹码/发货码", ShadowToast.getTextOfLatestToast());
        // A QPP102* package code counts the package, which leaves the uncounted list and raises
        // the counted tab label to 已盘点(1).
        scanner.setText("QPP102*8801");
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(scan, R.id.btn_already_inventory).equals("已盘点(1)"));
        assertEquals("包裹盘点成功", ShadowToast.getTextOfLatestToast());

        // A package shipped from here is counted only once the user confirms.
        scanner.setText("QPP04*8803");
        // The QPP04* code names package JB8803, whose state is shipped from here, so a two-button
        // dialog asks before counting; btn_two confirms.
        TwoBtnDialog confirm = dialog(TwoBtnDialog.class);
        assertEquals("包裹JB8803\n本仓已发货，是否确认盘点？", ((TextView) confirm.findViewById(R.id.tv)).getText().toString());
        confirm.findViewById(R.id.btn_two).performClick();
        AppTestSupport.idleUntil(() -> text(scan, R.id.btn_already_inventory).equals("已盘点(2)"));
        assertEquals("JB8803盘点成功", ShadowToast.getTextOfLatestToast());

        scanner.setText("QPP04*9999");
        // An unknown code is reported in a one-button dialog, not a toast.
        assertEquals("包裹不存在", ((TextView) dialog(OneBtnDialog.class).findViewById(R.id.tv)).getText().toString());

        // The counted tab lists both packages, and on the server exactly two package rows carry
        // inventoriedTime.
        tap(scan.findViewById(R.id.btn_already_inventory));
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, server.data.table("inventory_keep_packages").stream().filter(p -> p.has("inventoriedTime")).count());
    }
}
