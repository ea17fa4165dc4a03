/*
 * Walks one P10 flow end to end through the UI. It opens the menu, refuses a wrong scan and lists
 * the returned packages. It narrows the list by an order, opens a package's detail and prints its
 * slip to a paired printer. Last, it opens a second package by typing its code. Each step waits on
 * a screen text or a list count, because the app loads data asynchronously, and results are
 * checked both on screen and in the server's data rows.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods;

import static com.dorvorix.logistics.warehouse.AppTestSupport.idleUntil;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.CenterWareHouseReturnGoodsDetailActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.CenterWareHouseReturnGoodsListActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.scan.CenterWareHouseReturnGoodsScanActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;

/** P10 centre-warehouse return goods: list the returned packages, find one by order, open it, print its slip. */
@RunWith(RobolectricTestRunner.class)
public class CenterWareHouseReturnGoodsP10Test {

    @Test
    public void p10_listFindByOrderOpenPackagePrintSlip_typedPackageCodeOpensItsSlip() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        // The printer is paired under the GP9134T Bluetooth name. The returned stream is handed to
        // AppTestSupport.printed after the print button is pressed, to get what the app sent.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.GP9134T.getBlueToothName());
        CenterWareHouseReturnGoodsScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.center_warehouse_return_goods),
                CenterWareHouseReturnGoodsScanActivity.class);
        ((TextView) scan.findViewById(R.id.scan_edit)).setText("QPP103*880101");
        // Setting the text is how a scan is simulated; this code is refused with a toast rather
        // than opening a screen.
        assertEquals("请扫描中心仓的包裹", ShadowToast.getTextOfLatestToast());
        scan.findViewById(R.id.find_btn).performClick(); // no order typed: every returned package
        CenterWareHouseReturnGoodsListActivity list = next(scan, CenterWareHouseReturnGoodsListActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        // The unfiltered list holds two packages; the order typed next narrows it to one.
        idleUntil(() -> rows.getAdapter().getCount() == 2);
        ((TextView) list.findViewById(R.id.find_et)).setText("DD20190308112");
        list.findViewById(R.id.find_btn).performClick();
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        // ListView creates its row views only at layout; populateItems makes Robolectric create
        // them, so getChildAt(0) returns the first row.
        shadowOf(rows).populateItems();
        assertEquals("数量：5", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.btn_print).performClick();

        CenterWareHouseReturnGoodsDetailActivity detail = next(list, CenterWareHouseReturnGoodsDetailActivity.class);
        idleUntil(() -> text(detail, R.id.package_no_tv).equals("包裹号：BTL20190309007"));
        ListView parts = detail.findViewById(R.id.parts_lv);
        shadowOf(parts).populateItems();
        assertEquals("单价：45.5元", ((TextView) parts.getChildAt(0).findViewById(R.id.unit_price_tv)).getText().toString());
        detail.findViewById(R.id.print_btn).performClick();
        String slip = AppTestSupport.printed(printer);
        // The whole slip is the assertion message, so a failure shows what was actually printed.
        assertTrue(slip, slip.contains("HF20190310001") && slip.contains("货返中心仓") && slip.contains("包裹号：BTL20190309007")
                && slip.contains("供应商:上海博世汽配"));
        // The print is also recorded on the server side: after this single print the package row's
        // printCount is 1.
        assertEquals(1, server.data.find("center_packages", "reentryGoodsId", 4401).get("printCount").getAsInt());

        // Runs the main looper's queued work before going back to the scan screen, which is still
        // alive underneath the other screens.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) scan.findViewById(R.id.find_et)).setText("BTL20190309011"); // a package code typed by hand
        // A typed package code opens the detail directly, without passing through the list.
        CenterWareHouseReturnGoodsDetailActivity typed = next(scan, CenterWareHouseReturnGoodsDetailActivity.class);
        idleUntil(() -> text(typed, R.id.supply_name_tv).equals("供应商名称：杭州海拉配件"));
        server.stop();
    }
}
