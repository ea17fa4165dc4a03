/*
 * Walks three trans flows through their screens. The first runs the ferry handover from plate scan
 * to a generated, printed order. The second covers the delivery order list and detail with a
 * printed tag, and the third the transit take-over of a plate's order, including a camera scan.
 * Each test gets its own WarehouseServer. Outcomes are checked on views, toasts, dialogs, the
 * bytes sent to a paired XT423 printer and the server's trans_orders records. The fixed order ids
 * and numbers asserted depend on the server's starting data.
 */
package com.dorvorix.logistics.warehouse.trans;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tapDialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.delivery_order.detail.TransDeliveryOrderDetailActivity;
import com.dorvorix.logistics.warehouse.trans.delivery_order.list.TransDeliveryOrderListActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_plate_no.FerryTransScanPlateNoActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.FerryTransScanREGoodsActivity;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.TakeOverTransDeliveryOrderListActivity;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_plate_no.TakeOverTransScanPlateNoActivity;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.TakeOverTransScanREGoodsActivity;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.BridgeActivity;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.CaptureActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;

/** E6 ferry handover, E7 delivery orders, E8 transit take-over, from the Home tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransE6E7E8Test {

    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Reads a trans_orders record straight from the server's data by id, so assertions see what
     * the server stored rather than what a screen shows.
     */
    private JsonObject order(long id) {
        return server.data.find("trans_orders", "id", id);
    }

    @Test
    public void e6_ferryHandover_scanPlateAndGoods_removeOne_generateTheOrder_printItsTag() throws Exception {
        // Paired before any screen opens, so the print step at the end has an XT423 to send to;
        // printed output is later read from this stream.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        FerryTransScanPlateNoActivity plate = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.ferry_trans), FerryTransScanPlateNoActivity.class);
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("浙A12345");
        // A plain plate string is refused with this toast. The code form, such as v501 on the next
        // line, is accepted, and the next screen shows it as plate 浙A12345.
        assertEquals("请扫描正确的车牌码", ShadowToast.getTextOfLatestToast());
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("v501");
        FerryTransScanREGoodsActivity scan = next(plate, FerryTransScanREGoodsActivity.class);
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_plate_no).equals("车牌号：浙A12345"));
        assertEquals("仓库名称：杭州分拣仓", text(scan, R.id.tv_warehouse_name));
        scan.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no package scanned is refused, yet the check below shows an open order
        // with status 0 already exists for the plate.
        assertEquals("没有数据可以生成运单", ShadowToast.getTextOfLatestToast());
        long id = 9003; // a new open order for the plate, after the seed's 9001 and 9002
        assertEquals(0, order(id).get("status").getAsInt());

        TextView et = scan.findViewById(R.id.et_scan);
        // Scans 7001 and then 7002, waiting for the counter to show 1 and then 2, so each scan is
        // handled before the next text arrives.
        for (int n = 1; n <= 2; n++) {
            et.setText("QPP104*700" + n);
            String shown = "已扫包裹数量：" + n;
            AppTestSupport.idleUntil(() -> text(scan, R.id.tv_scanned_package_num).equals(shown));
        }
        et.setText("QPP104*7003"); // it travels on order 9001
        // A package already travelling on another order is rejected with a toast naming 7003, and
        // the count stays at 2.
        AppTestSupport.idleUntil(() -> "逆向入库码7003已在运单中".equals(ShadowToast.getTextOfLatestToast()));
        et.setText("QPP104*7001");
        // A code already in the list is refused at once, which is why the toast is asserted
        // without waiting.
        assertEquals("该逆向入库码已存在列表中", ShadowToast.getTextOfLatestToast());
        assertEquals("已扫包裹数量：2", text(scan, R.id.tv_scanned_package_num));
        assertEquals("已扫供应商数量：2", text(scan, R.id.tv_scanned_supplier_num));
        // Row 1 is the second scan: code QPP104*7002 is shown as package RS-7002.
        assertEquals("包裹码：RS-7002", ((TextView) row(scan, R.id.listView, 1).findViewById(R.id.tv_package_no)).getText().toString());

        // Deleting asks for confirmation and tapDialog's returned text is the prompt. Tapping
        // btn_two confirms, and the server's order then keeps one package.
        row(scan, R.id.listView, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals("确认删除逆向入库码：RS-7002？", tapDialog(R.id.btn_two));
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_scanned_package_num).equals("已扫包裹数量：1"));
        assertEquals(1, order(id).getAsJsonArray("packages").size());

        scan.findViewById(R.id.btn_confirm).performClick();
        assertEquals("确认生成运单？", tapDialog(R.id.btn_two));
        AppTestSupport.idleUntil(() -> "生成运单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order number is read back from the server after generation; it must appear in both
        // the result dialog and the printed tag.
        String no = order(id).get("deliveryOrderNo").getAsString();
        assertEquals(1, order(id).get("status").getAsInt());
        assertTrue(tapDialog(R.id.btn_two).contains("运单号：" + no + "\n"));
        String out = AppTestSupport.printed(printer);
        // The output needs an LA line with the number ending in CR LF, the driver line, and a
        // final PRINT with CR LF, so a tag sent only in part fails here.
        assertTrue(out, out.contains("LA," + no + "\r\n") && out.contains("司机：王师傅") && out.endsWith("PRINT\r\n"));
    }

    @Test
    public void e7_deliveryOrders_byPlateOrNumber_openOne_printItsTag() throws Exception {
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        FerryTransScanPlateNoActivity plate = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.ferry_trans), FerryTransScanPlateNoActivity.class);
        plate.findViewById(R.id.action_bar_right_btn).performClick();
        TransDeliveryOrderListActivity list = next(plate, TransDeliveryOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2); // both plates, on their way or handed over
        TextView find = list.findViewById(R.id.find_et);
        find.setText("v999");
        // An unknown plate code toasts that nothing was found and leaves the list empty.
        list.findViewById(R.id.find_btn).performClick();
        AppTestSupport.idleUntil(() -> "查询不到对应的数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapter().getItemCount());
        find.setText("P201901210002");
        list.findViewById(R.id.find_btn).performClick();
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        View order = row(list, R.id.listView, 0);
        assertEquals("浙A12345(杭州分拣仓)", ((TextView) order.findViewById(R.id.tv_plate_no)).getText().toString());
        // This order shows as handed over, so the list holds finished orders as well as those on
        // their way.
        assertEquals("状态：已交接", ((TextView) order.findViewById(R.id.tv_status)).getText().toString());
        order.findViewById(R.id.btn_detail).performClick();

        TransDeliveryOrderDetailActivity detail = next(list, TransDeliveryOrderDetailActivity.class);
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_delivery_order_no).equals("交接单号：P201901210002"));
        assertEquals("接货包裹数量：1", text(detail, R.id.tv_take_over_package_num));
        View part = row(detail, R.id.listView, 0);
        assertEquals("正常", ((TextView) part.findViewById(R.id.tv_status_desc)).getText().toString());
        assertEquals("品质：旧件", ((TextView) part.findViewById(R.id.tv_quality)).getText().toString());
        // The tag printed from the detail screen has the same layout as the one printed after
        // generating an order, here for the handed-over order.
        detail.findViewById(R.id.btn_print).performClick();
        String out = AppTestSupport.printed(printer);
        assertTrue(out, out.contains("LA,P201901210002\r\n") && out.contains("司机：王师傅") && out.endsWith("PRINT\r\n"));
    }

    @Test
    public void e8_takeOver_scanPlate_openTheOrder_takeGoodsOnAndOffIt_removeOne_confirm() throws Exception {
        // Take-over is opened as fenjian01, a different user from the ferry tests.
        TakeOverTransScanPlateNoActivity plate = next(AppTestSupport.openMenu("fenjian01", R.id.main_home, R.id.take_over_trans), TakeOverTransScanPlateNoActivity.class);
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("QPP104*7003");
        assertEquals("请扫描正确的车牌码", ShadowToast.getTextOfLatestToast());
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("v999"); // a plate with nothing on its way
        TakeOverTransDeliveryOrderListActivity none = next(plate, TakeOverTransDeliveryOrderListActivity.class);
        // With nothing on its way for v999, the order list screen finishes after its toast, and
        // the plate screen takes the next scan.
        AppTestSupport.idleUntil(none::isFinishing);
        assertEquals("搜索不到数据", ShadowToast.getTextOfLatestToast());
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("v502");
        TakeOverTransDeliveryOrderListActivity orders = next(plate, TakeOverTransDeliveryOrderListActivity.class);
        AppTestSupport.idleUntil(() -> text(orders, R.id.tv_warehouse_name).equals("仓库名称：上海中转仓"));
        View first = row(orders, R.id.listView, 0);
        assertEquals("运单号：P201901220001", ((TextView) first.findViewById(R.id.tv_delivery_order_no)).getText().toString());
        // Take-over is started for a result. The intent is kept so that RESULT_OK can be handed
        // back to the list at the end, as if the scan screen had returned.
        first.findViewById(R.id.btn_take_over).performClick();
        Intent started = shadowOf(orders).peekNextStartedActivityForResult().intent;
        TakeOverTransScanREGoodsActivity scan = next(orders, TakeOverTransScanREGoodsActivity.class);
        // The scan screen opens with the order's two packages already counted, before any scan.
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_scanned_package_num).equals("已扫包裹数量：2"));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.rl_scan_view).getVisibility());

        TextView et = scan.findViewById(R.id.et_scan);
        et.setText("QPP104*7003"); // on the order
        // A package that is on the order counts as taken over with no anomaly.
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_take_over_package_num).equals("接货包裹数量：1(异常:0)"));
        et.setText("QPP104*7001"); // not on it: asked first
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null);
        // A package that is off the order needs confirmation. Once confirmed, it counts and is
        // recorded as one anomaly.
        assertEquals("扫描到的逆向入库码不属于运单：\nP201901220001\n是否确认收货？", tapDialog(R.id.btn_two));
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_take_over_package_num).equals("接货包裹数量：2(异常:1)"));
        // The accepted package is appended to order 9001 as its third entry, with status 3.
        assertEquals(3, order(9001).getAsJsonArray("packages").get(2).getAsJsonObject().get("status").getAsInt());
        // Deleting row 1, the off-order RS-7001, brings the counts back to one taken over and no
        // anomaly.
        row(scan, R.id.listView, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals("确认删除逆向入库码：RS-7001？", tapDialog(R.id.btn_two));
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_take_over_package_num).equals("接货包裹数量：1(异常:0)"));

        scan.findViewById(R.id.btn_confirm).performClick();
        assertEquals("确认到货完成？", tapDialog(R.id.btn_two));
        AppTestSupport.idleUntil(() -> "收货完成！".equals(ShadowToast.getTextOfLatestToast()));
        // btn_one closes the summary dialog, whose text names the warehouse and batch number; the
        // scan screen is finishing afterwards.
        assertTrue(tapDialog(R.id.btn_one).contains("仓库：上海中转仓\n批次号：P201901220001\n"));
        assertTrue(scan.isFinishing());
        // On the server the order moves to status 2, and its second package, which was never
        // scanned, gets status 4.
        assertEquals(2, order(9001).get("status").getAsInt());
        assertEquals(4, order(9001).getAsJsonArray("packages").get(1).getAsJsonObject().get("status").getAsInt()); // 7004 never came
        // Handing RESULT_OK back makes the list query again. With its only open order taken over,
        // it finds nothing.
        shadowOf(orders).receiveResult(started, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> "搜索不到数据".equals(ShadowToast.getTextOfLatestToast())); // nothing left on the way
    }

    @Test
    public void e8_takeOver_cameraScanOfAPackageLabel_queriesThatCode_opensNoOrder() throws Exception {
        TakeOverTransScanPlateNoActivity plate = next(AppTestSupport.openMenu("fenjian01", R.id.main_home, R.id.take_over_trans), TakeOverTransScanPlateNoActivity.class);
        ((TextView) plate.findViewById(R.id.scan_edit)).setText("v502");
        TakeOverTransDeliveryOrderListActivity orders = next(plate, TakeOverTransDeliveryOrderListActivity.class);
        AppTestSupport.idleUntil(() -> text(orders, R.id.tv_warehouse_name).equals("仓库名称：上海中转仓"));
        // The scan button goes through BridgeActivity, which starts CaptureActivity. The test
        // answers that camera request with a package code instead of an order number.
        AppTestSupport.tap(orders, R.id.btn_scan);
        BridgeActivity bridge = next(orders, BridgeActivity.class);
        // the camera reads a package label (not on the order) instead of an order number
        Intent camera = AppTestSupport.started(bridge, CaptureActivity.class);
        shadowOf(bridge).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", "QPP104*7001"));
        // Waits for either outcome, a not-found toast or a newly started screen, so the assertion
        // below can tell which one happened.
        AppTestSupport.idleUntil(() -> "搜索不到数据".equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(orders).peekNextStartedActivity() != null);
        assertNull(shadowOf(orders).peekNextStartedActivity()); // takeover of P201901220001 is not opened
        assertEquals("QPP104*7001", text(orders, R.id.find_et));
        // The scanned text is put into the search field and sent unchanged as the deliveryOrderNo
        // parameter of the last server call.
        assertEquals("QPP104*7001", server.calls().get(server.calls().size() - 1).param("deliveryOrderNo"));
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.listView)).getAdapter().getItemCount());
    }
}
