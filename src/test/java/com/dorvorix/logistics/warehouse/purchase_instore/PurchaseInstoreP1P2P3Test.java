/*
 * Robolectric tests that drive the purchase in-store screens end to end against a WarehouseServer,
 * which is started before each test and stopped after it. Each test opens the batch-scan screen
 * through the menu and types codes into its scan or search fields. It follows each started
 * activity with `next`, finds dialogs by title and checks toasts along the way. It then reads the
 * server's tables and recorded calls to confirm what the app sent and stored. Tests that print
 * pair a Bluetooth printer first, tap the print button, and then read the label from the returned
 * piped stream.
 */
package com.dorvorix.logistics.warehouse.purchase_instore;

import static com.dorvorix.logistics.warehouse.AppTestSupport.dialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.purchase_instore.change_order_tag.PurchaseInstoreChangeOrderTagActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_detail.PurchaseInstoreHistoryDetailActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.PurchaseInstoreHistoryActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.PurchaseInstoreScanBatchNoActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.PurchaseInstoreScanPartsActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.PrintInstoreTagResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.ScanPartsResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScannedPartsListResultDO;
import com.dorvorix.logistics.warehouse.home.MainActivity_;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PipedInputStream;

/** P1 purchase in-store, P2 change an order's tag, P3 in-store history and reprint, from the Returns tab's 采购入库. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInstoreP1P2P3Test {

    private WarehouseServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Pairs a printer whose name wraps the printer type's Bluetooth name in a prefix and a
     * numbered suffix. It returns the stream the printed label arrives on. Each test calls it just
     * before the tap that prints, so the label has somewhere to go.
     */
    public static PipedInputStream printer() throws Exception {
        return AppTestSupport.pairPrinter("Printer_" + PrinterTypeEnum.GP9134T.getBlueToothName() + "_01");
    }

    /**
     * Logs in as the given account and taps the Returns tab's purchase in-store entry. It returns
     * the batch-scan activity that this tap starts.
     */
    private PurchaseInstoreScanBatchNoActivity openBatchScreen() throws Exception {
        MainActivity_ main = AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.purchase_in_store);
        return next(main, PurchaseInstoreScanBatchNoActivity.class);
    }

    /**
     * Looks up a row of the server's table by one field's value, so tests can check what a confirm
     * or tag change wrote.
     */
    private JsonObject row(String table, String field, Object value) {
        return server.data.find(table, field, value);
    }

    @Test
    public void p1_scanBatch_scanPartsOneOfAnotherBatch_confirmWithSupplier_printInstoreTag() throws Exception {
        PurchaseInstoreScanBatchNoActivity batch = openBatchScreen();
        assertEquals("采购入库", text(batch, R.id.action_bar));
        TextView scan = batch.findViewById(R.id.scan_edit);
        // A code without the expected batch prefix is refused with a toast before any lookup.
        scan.setText("AB20261201001");
        toast("请扫描正确的批次码");
        // A well-formed batch number that the server does not know gets a different toast, so
        // shape and existence are checked separately.
        scan.setText("TS20269999999");
        toast("批次码不存在");
        scan.setText("TS20261201001");
        // A known batch of this company opens the parts screen directly. The counts start at one
        // stored and one waiting.
        PurchaseInstoreScanPartsActivity parts = next(batch, PurchaseInstoreScanPartsActivity.class);
        assertEquals("批次号：TS20261201001", text(parts, R.id.tv_batch_no));
        assertEquals("折扣：85", text(parts, R.id.tv_discount));
        assertEquals("已入库数量：1", text(parts, R.id.tv_already_instore_num));
        assertEquals("未入库数量：1", text(parts, R.id.tv_uninstore_num));
        // The part detail block stays hidden until a part has been scanned and loaded.
        assertEquals(View.GONE, parts.findViewById(R.id.layout_detail).getVisibility());

        scan = parts.findViewById(R.id.scan_edit);
        // This part belongs to another batch, so the app shows a prompt naming that batch instead
        // of loading it. btn_one only dismisses the prompt.
        scan.setText("QPP104*88003");
        Dialog other = dialog("提示");
        assertEquals("退换货码所属公司：上海星河汽配\n是否生成销售批次：是\n所属批次：TS20261201002\n", text(other.findViewById(R.id.content_fl), R.id.tv));
        other.findViewById(R.id.btn_one).performClick();
        // A part that was already taken in is refused with a toast.
        scan.setText("QPP104*88002");
        toast("此配件已入库");

        scan.setText("QPP103*7001"); // an old return-goods tag: translated to part 88001 first
        // The detail loads asynchronously after the tag translation, so the test waits for the
        // block to appear before reading it.
        AppTestSupport.idleUntil(() -> parts.findViewById(R.id.layout_detail).getVisibility() == View.VISIBLE);
        assertEquals("配件名称：左前大灯总成", text(parts, R.id.tv_part_name));
        assertEquals("退换单号：TH20261128001", text(parts, R.id.tv_return_code));
        assertEquals("货主：上海星河汽配", text(parts, R.id.tv_company));
        assertEquals("品质：原厂原装", text(parts, R.id.tv_quality));
        // While a loaded part is still waiting to be taken in, any further scan is refused until
        // it is confirmed.
        scan.setText("QPP104*88002");
        toast("请先将当前的配件操作入库！");

        parts.findViewById(R.id.btn_confirm_instore).performClick();
        Dialog supplier = dialog("选择供应商");
        ((Spinner) supplier.findViewById(R.id.spn_supplier_list)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州顺风配件", text(supplier.findViewById(R.id.content_fl), R.id.et_supplier));
        // btn_two confirms the supplier and creates the in-store record, and the completion dialog
        // follows.
        supplier.findViewById(R.id.btn_two).performClick();
        Dialog done = dialog("入库完成");
        // The new detail row is keyed by 88001, the id the old tag was translated to, and it
        // records the chosen supplier's name.
        JsonObject in = row("purchase_inb_details", "oldReturnSupplierInbId", 88001);
        assertEquals("杭州顺风配件", in.get("supplierName").getAsString());
        // returnSupplierInbId points at a new sales_parts row, which belongs to company 1.
        assertEquals(1, row("sales_parts", "id", in.get("returnSupplierInbId").getAsLong()).get("companyId").getAsInt());
        // The counts refresh asynchronously. After the confirm, one stored plus this part gives
        // two stored and none waiting.
        AppTestSupport.idleUntil(() -> text(parts, R.id.tv_already_instore_num).equals("已入库数量：2"));
        assertEquals("未入库数量：0", text(parts, R.id.tv_uninstore_num));

        PipedInputStream sink = printer();
        // btn_two on the completion dialog prints the in-store tag for the new record.
        done.findViewById(R.id.btn_two).performClick();
        String out = AppTestSupport.printed(sink);
        String id = in.get("returnSupplierInbId").getAsString();
        // The label carries the new id twice: once after "RS_" and once after the "QPP104*" tag
        // prefix.
        assertTrue(out, out.contains("采购入库码") && out.contains("RS_" + id) && out.contains("QPP104*" + id));
        assertTrue(out, out.contains("单据号:TH20261128001") && out.contains("订单号:DD20261128001") && out.contains("HZ-CG-01"));
    }

    @Test
    public void p2_batchOfAnotherCompany_changeOrderTag_printTheBatchTag_thenTakeItIn() throws Exception {
        PurchaseInstoreScanBatchNoActivity batch = openBatchScreen();
        TextView scan = batch.findViewById(R.id.scan_edit);
        // This batch was taken in by another company, so the app asks before continuing. The
        // prompt names both the batch's company and the logged-in account's company.
        scan.setText("TS20261201002");
        Dialog ask = dialog("提示");
        String msg = text(ask.findViewById(R.id.content_fl), R.id.tv);
        assertTrue(msg, msg.contains("批次入库公司：苏州星河汽配") && msg.contains("登录账户所属公司：杭州星河汽配"));
        ask.findViewById(R.id.btn_two).performClick();
        // The intent is peeked, not consumed, so it stays available for `next` and can also build
        // a second change screen later in the test.
        Intent change = shadowOf(batch).peekNextStartedActivity();
        PurchaseInstoreChangeOrderTagActivity screen = next(batch, PurchaseInstoreChangeOrderTagActivity.class);
        assertEquals("原批次号：TS20261201002", text(screen, R.id.tv_origin_batch_no));
        assertEquals("入库公司：苏州星河汽配", text(screen, R.id.tv_instore_company));
        assertEquals("扫描公司：杭州星河汽配", text(screen, R.id.tv_scan_company));

        // Confirming the change moves the inbound record with outId 302 to company 1 and offers to
        // print the changed batch's tag.
        screen.findViewById(R.id.btn_confirm).performClick();
        Dialog printDialog = dialog("打印换单批次");
        assertTrue(text(printDialog.findViewById(R.id.content_fl), R.id.tv).endsWith("换单公司1：杭州星河汽配\n"));
        assertEquals(1, row("purchase_inbs", "outId", 302).get("inbCompanyId").getAsInt());
        PipedInputStream sink = printer();
        printDialog.findViewById(R.id.btn_two).performClick();
        String out = AppTestSupport.printed(sink);
        assertTrue(out, out.contains("采购入库码") && out.contains("(上海星河汽配)") && out.contains("TS20261201002"));
        assertTrue(out, out.contains("换单1：杭州星河汽配") && out.contains("公司:苏州星河汽配") && out.contains("TH20261129003"));
        // btn_one on the print dialog closes it, and the change screen finishes with it.
        printDialog.findViewById(R.id.btn_one).performClick();
        assertTrue(screen.isFinishing());

        // the same batch confirmed again from a second screen: it is this company's now
        PurchaseInstoreChangeOrderTagActivity again = Robolectric.buildActivity(PurchaseInstoreChangeOrderTagActivity.class, change).setup().get();
        again.findViewById(R.id.btn_confirm).performClick();
        toast("此批次属于本公司入库，无需换单");
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_confirm).getVisibility());
        // Only one sales_replaces row exists, so the repeated confirm wrote no second change.
        assertEquals(1, server.data.table("sales_replaces").size());

        // Scanned again, the batch now goes straight to the parts screen with its one part still
        // waiting.
        scan.setText("TS20261201002");
        PurchaseInstoreScanPartsActivity parts = next(batch, PurchaseInstoreScanPartsActivity.class);
        assertEquals("未入库数量：1", text(parts, R.id.tv_uninstore_num));
    }

    @Test
    public void p3_historyFindsTheBatch_detailReprintsItsInstoreTag() throws Exception {
        PurchaseInstoreScanBatchNoActivity batch = openBatchScreen();
        // The action bar's right button opens the in-store history list.
        batch.findViewById(R.id.action_bar_right_btn).performClick();
        PurchaseInstoreHistoryActivity history = next(batch, PurchaseInstoreHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.listView);
        // The history loads asynchronously and holds one batch.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View first = AppTestSupport.row(list, 0);
        assertEquals("批次号：TS20261201001", text(first, R.id.tv_batch_no));
        assertEquals("公司：上海星河汽配", text(first, R.id.tv_company));
        assertEquals("类型：销售出库", text(first, R.id.tv_type));
        assertTrue(text(first, R.id.tv_outstore_time).startsWith("出库时间：2026年12月01日"));

        ((TextView) history.findViewById(R.id.find_et)).setText("TS2099");
        // A search that matches nothing shows a toast and empties the list. The recorded call
        // shows the typed text was sent as outBatchNo.
        history.findViewById(R.id.find_btn).performClick();
        toast("未获取到数据");
        assertEquals("TS2099", server.calls().get(server.calls().size() - 1).query.get("outBatchNo"));
        assertEquals(0, list.getAdapter().getItemCount());

        ((TextView) history.findViewById(R.id.find_et)).setText("TS20261201001");
        history.findViewById(R.id.find_btn).performClick();
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The detail button of the found row opens that batch's history detail, whose part row can
        // reprint its tag.
        AppTestSupport.row(list, 0).findViewById(R.id.btn_detail).performClick();
        PurchaseInstoreHistoryDetailActivity detail = next(history, PurchaseInstoreHistoryDetailActivity.class);
        assertEquals("入库公司：杭州星河汽配", text(detail, R.id.tv_instore_company));
        View part = AppTestSupport.row(detail.findViewById(R.id.listView), 0);
        assertEquals("配件名称：右后视镜", text(part, R.id.tv_part_name));
        assertEquals("品质：国内品牌", text(part, R.id.tv_quality));
        PipedInputStream sink = printer();
        part.findViewById(R.id.btn_print).performClick();
        String out = AppTestSupport.printed(sink);
        // The reprinted label uses the stored id 88101 in both the RS_ code and the QPP104* tag,
        // together with the return order number.
        assertTrue(out, out.contains("RS_88101") && out.contains("QPP104*88101") && out.contains("单据号:TH20261128002"));
    }

    @Test
    public void purchaseRules_supplierTypedByNameOrNone_qualityAndSourceTexts() throws Exception {
        PurchaseInstoreScanBatchNoActivity batch = openBatchScreen();
        ((TextView) batch.findViewById(R.id.find_et)).setText("TS20261201001");
        batch.findViewById(R.id.find_btn).performClick();
        PurchaseInstoreScanPartsActivity parts = next(batch, PurchaseInstoreScanPartsActivity.class);
        ((TextView) parts.findViewById(R.id.scan_edit)).setText("QPP104*88001");
        AppTestSupport.idleUntil(() -> parts.findViewById(R.id.layout_detail).getVisibility() == View.VISIBLE);
        parts.findViewById(R.id.btn_confirm_instore).performClick();
        Dialog supplier = dialog("选择供应商");
        // The looper is idled so that the supplier list is loaded before a name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = supplier.findViewById(R.id.et_supplier);
        // A typed name that matches no supplier in the list is refused with a toast, and the
        // dialog stays open.
        name.setText("杭州远航");
        supplier.findViewById(R.id.btn_two).performClick();
        toast("输入的供应商名称不正确");
        // This literal text is accepted as "no supplier" and lets the confirm go through.
        name.setText("不选");
        supplier.findViewById(R.id.btn_two).performClick();
        dialog("入库完成");
        // The first recorded call to the create endpoint holds the body the app sent for this
        // confirm.
        WarehouseServer.Call confirm = server.calls().stream().filter(c -> c.path.equals("/sell/inb/createSellInbRecord")).findFirst().get();
        JsonObject body = confirm.json.getAsJsonObject();
        // The four values are joined so one assertion checks them all. isSupplier is 1, the old id
        // is 88001 and masterId is 501, and the body has no supplierId key at all.
        assertEquals("1 88001 501 false", body.get("isSupplier") + " " + body.get("oldReturnSupplierInbId") + " " + body.get("masterId")
                + " " + body.has("supplierId"));
        assertEquals("上海远航汽配", row("purchase_inb_details", "oldReturnSupplierInbId", 88001).get("supplierName").getAsString());

        // Quality tags 0 to 5 have texts, and tag 6, one past the end, gives an empty string. All
        // four result classes must agree on every index.
        String[] quality = {"未知", "国内品牌", "国外品牌", "原厂原装", "原厂无包装", "旧件", ""};
        for (int tag = 0; tag < quality.length; tag++) {
            assertEquals(quality[tag], ScanPartsResultDO.Model.getQualityTagDesc(tag));
            assertEquals(quality[tag], PrintInstoreTagResultDO.Model.getQualityTagDesc(tag));
            assertEquals(quality[tag], HistoryListResultDO.RSSellInbDetailDTO.getQualityTagDesc(tag));
            assertEquals(quality[tag], ScannedPartsListResultDO.Model.getQualityTagDesc(tag));
        }
        // Source 1 and source 2 have texts, while source 0 gives an empty string, so the joined
        // result ends with a bare separator.
        assertEquals("销售出库|换单出库|", HistoryListResultDO.Model.getSourceDesc(1) + "|" + HistoryListResultDO.Model.getSourceDesc(2)
                + "|" + HistoryListResultDO.Model.getSourceDesc(0));
    }
}
