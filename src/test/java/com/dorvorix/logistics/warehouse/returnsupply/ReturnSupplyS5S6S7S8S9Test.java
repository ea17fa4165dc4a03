/*
 * Tests the return-to-supplier screens: listing suppliers and their parts, picking parts by scan
 * into a batch, returning a batch part to the warehouse with a printed label, auditing parts sent
 * back, cancelling an outbound, and the rules of the search fields. A server is started before
 * each test and stopped after it, and status reads a part's status number from the server's
 * return_supply_parts data by returnSupplierInbId. supplierList opens the check list and waits for
 * its two suppliers; dialogs are read with dialogText and tapped with tapDialog. Assertions check
 * both the screen text and what the server stored or was sent.
 */
package com.dorvorix.logistics.warehouse.returnsupply;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tapDialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.ReturnSupplyDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.ReturnSupplierListActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.ReturnSupplierPickActivity;
import com.dorvorix.logistics.warehouse.returnsupply.audit.ReturnSupplierAuditActivity;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.ReturnSupplierCancleCheckDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan.ReturnSupplierCancleCheckScanActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.ReturnSupplierInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.ReturnSupplierInstoreListActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.ReturnSupplierInstoreScanActivity;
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

/** S5–S9: returns to suppliers, against the stand-in (screen helpers shared with SamplingS1S2S3S4Test). */
@RunWith(RobolectricTestRunner.class)
public class ReturnSupplyS5S6S7S8S9Test {

    /**
     * Started anew by start before each test and stopped by stop after it.
     */
    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private int status(long inbId) {
        // Reads the stored record on every call, so it reflects the latest change the app made.
        return server.data.find("return_supply_parts", "returnSupplierInbId", inbId).get("status").getAsInt();
    }

    private ReturnSupplierListActivity supplierList() throws Exception {
        ReturnSupplierListActivity list = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_supply_check),
                ReturnSupplierListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_return_supplier_list);
        // Waiting for both rows means later taps land on rows that are already loaded.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void s5_listTheSuppliersToReturnTo_andSeeASuppliersParts() throws Exception {
        ReturnSupplierListActivity list = supplierList();
        RecyclerView rows = list.findViewById(R.id.rv_return_supplier_list);
        assertEquals("供应商：宁波明辉配件", text(row(rows, 0), R.id.supply_name_tv));
        // The button label differs by row: the first supplier offers a new outbound, the second a
        // continued scan.
        assertEquals("新出库 >", text(row(rows, 0), R.id.check_btn));
        assertEquals("继续扫描 >", text(row(rows, 1), R.id.check_btn));
        ((TextView) list.findViewById(R.id.find_et)).setText("台州");
        tap(list, R.id.find_btn);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        // The search text is sent as supplierName in the request body; 台州 matches no supplier.
        assertTrue(server.calls().get(server.calls().size() - 1).body.contains("\"supplierName\":\"台州\""));
        ((TextView) list.findViewById(R.id.find_et)).setText("宁波");
        tap(list, R.id.find_btn);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        // After the 宁波 search, row 0 is the single match.
        row(rows, 0).findViewById(R.id.detail_btn).performClick();
        ReturnSupplyDetailActivity detail = next(list, ReturnSupplyDetailActivity.class);
        assertEquals("联系人名称：陈经理", text(detail, R.id.contect_name_tv));
        RecyclerView parts = detail.findViewById(R.id.rv_parts);
        AppTestSupport.idleUntil(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("配件名称：前保险杠", text(row(parts, 0), R.id.tv_part_name));
        assertEquals("原退货单号：RG2026110001", text(row(parts, 0), R.id.original_return_no_tv));
        assertEquals("原订单号：O2026110002", text(row(parts, 1), R.id.original_order_no_tv));
    }

    @Test
    public void s6_pickPartsForAReturnByScanning_removeOne_confirmThePick() throws Exception {
        ReturnSupplierListActivity list = supplierList();
        row(list.findViewById(R.id.rv_return_supplier_list), 0).findViewById(R.id.check_btn).performClick();
        ReturnSupplierPickActivity pick = next(list, ReturnSupplierPickActivity.class);
        // The bottom buttons become visible once the pick screen has loaded, so scanning waits for
        // them.
        AppTestSupport.idleUntil(() -> pick.findViewById(R.id.btn_ll).getVisibility() == View.VISIBLE);
        TextView scanner = pick.findViewById(R.id.scan_edit);
        scanner.setText("ABC123");
        // A code without an accepted prefix is refused on the device at once.
        assertEquals("请扫描正确的退换货码或逆向入库码", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP104*6003");
        AppTestSupport.idleUntil(() -> "该商品不属于当前退供供应商".equals(dialogText()));
        // A part belonging to another supplier raises a one-button dialog, closed with btn_one,
        // and is not added; the count stays 0 until 88001.
        tapDialog(R.id.btn_one);
        scanner.setText("QPP103*88001");
        RecyclerView rows = pick.findViewById(R.id.rv_scanned_parts);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        scanner.setText("QPP104*6002");
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // QPP103 and QPP104 codes are both accepted, each adds a row, and the title counts them;
        // picking 6002 sets its status to 10.
        assertEquals("已扫描配件列表(共2个)", text(pick, R.id.tv_scanned_parts_title));
        assertEquals("仓位：A-01-03", text(row(rows, 1), R.id.tv_location_code));
        assertEquals(10, status(6002));

        row(rows, 1).findViewById(R.id.delete_ib).performClick();
        // Deleting a scanned row asks first; btn_two confirms, and the part's status goes back to
        // 0.
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(0, status(6002));
        tap(pick, R.id.check_done_btn);
        // The summary dialog lists the supplier's contact and, for each location, the picked
        // count; only 6001 is left, at A-01-02 with count 1.
        assertTrue(dialogText(), dialogText().startsWith("供应商名称：宁波明辉配件\n联系人：陈经理\n联系电话：0574-88880001")
                && dialogText().contains("仓位货架：A-01-02\n分拣数量：1"));
        tapDialog(R.id.btn_two);
        // Confirming creates batch RS202612107004 and shows its details; closing that dialog
        // finishes the pick screen, leaves 6001 at status 45 and marks batch 7004 confirmed.
        AppTestSupport.idleUntil(() -> dialogText().startsWith("批次号：RS202612107004\n操作人：张仓管\n"));
        tapDialog(R.id.btn_one);
        assertTrue(pick.isFinishing());
        assertEquals(45, status(6001));
        assertTrue(server.data.find("return_supply_batches", "returnSupplierId", 7004).get("confirmed").getAsBoolean());
    }

    @Test
    public void s7_returnToWarehouse_fromTheBatchList_confirmInStore_printsItsTag() throws Exception {
        // The in-store screens print to a printer paired under the XT423 model's Bluetooth name.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        ReturnSupplierInstoreScanActivity scan = next(AppTestSupport.openMenu("usa", R.id.main_regoods, R.id.return_supply_instore),
                ReturnSupplierInstoreScanActivity.class);
        RecyclerView batches = scan.findViewById(R.id.list_view);
        AppTestSupport.idleUntil(() -> batches.getAdapter().getItemCount() == 1);
        assertEquals("批次号：RS202612107001", text(row(batches, 0), R.id.tv_batch_no));
        ((TextView) scan.findViewById(R.id.scan_edit)).setText("RS7001");
        // A batch number typed into the scanner field is not a part code, so it is refused.
        assertEquals("请扫描正确的退换货码或逆向入库码", ShadowToast.getTextOfLatestToast());
        row(batches, 0).findViewById(R.id.detail_btn).performClick();
        ReturnSupplierInstoreListActivity list = next(scan, ReturnSupplierInstoreListActivity.class);
        RecyclerView parts = list.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 1);
        assertEquals("入库>", text(row(parts, 0), R.id.btn_instore));
        row(parts, 0).findViewById(R.id.btn_instore).performClick();
        ReturnSupplierInstoreDetailActivity detail = next(list, ReturnSupplierInstoreDetailActivity.class);
        // Confirm becomes visible only after the details have loaded.
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        assertEquals("状态：待返仓", text(detail, R.id.tv_status));
        assertEquals("配件名称：发动机盖", text(detail, R.id.tv_part_name));
        tap(detail, R.id.btn_confirm);
        // Confirm needs a handling method; spinner position 3 is shown later as 自营.
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        ((Spinner) detail.findViewById(R.id.spn_settle_method)).setSelection(3);
        ((TextView) detail.findViewById(R.id.et_reason)).setText("外观完好");
        tap(detail, R.id.btn_confirm);
        String label = AppTestSupport.printed(printer);
        // The label holds the part id, the document number, the part code, the location and the
        // supplier.
        assertTrue(label, label.contains("RS_6005") && label.contains("单据号:RE2026110005") && label.contains("LA,QPP104*6005")
                && label.contains("C-03-01") && label.contains("温州光明车灯"));
        // Searches every dialog shown, not only the latest, for one whose tv text names the
        // location.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv) != null
                && ((TextView) d.findViewById(R.id.tv)).getText().toString().contains("仓位货架：C-03-01")));
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_status).equals("状态：确认返仓"));
        assertEquals("处理方式：自营", text(detail, R.id.tv_settle_method));
        JsonObject row = server.data.find("return_supply_parts", "returnSupplierInbId", 6005);
        // The server record moves to status 60 and keeps the typed reason.
        assertEquals(60, row.get("status").getAsInt());
        assertEquals("外观完好", row.get("reason").getAsString());
    }

    @Test
    public void s8_auditPartsSentBack_approveAndStoreOne_resetAnother() throws Exception {
        ReturnSupplierAuditActivity audit = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_supply_audit),
                ReturnSupplierAuditActivity.class);
        RecyclerView rows = audit.findViewById(R.id.list_view);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("不可退原因分类：包装破损", text(row(rows, 0), R.id.tv_reason_type));
        ((TextView) audit.findViewById(R.id.scan_edit)).setText("QPP104*6001");
        // 6001 is refused because it is not waiting for audit, while scanning 6007 filters the
        // list down to that part.
        AppTestSupport.idleUntil(() -> "该配件不是待审核状态".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) audit.findViewById(R.id.scan_edit)).setText("QPP104*6007");
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.btn_audit).performClick();
        // The dialog's view is looked up through its window's decor view.
        assertEquals("客户申请退货货物原因：质量问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_customer_apply_return_goods_reason));
        // Audit is a chain of dialogs, each advanced with btn_two: the reason view, the remark,
        // then the method dialog, which refuses btn_two until a method is chosen; position 1
        // stores 重新退供.
        tapDialog(R.id.btn_two);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_remark)).setText("同意返仓");
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spn_settle_method) != null);
        tapDialog(R.id.btn_two);
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spn_settle_method)).setSelection(1);
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject approved = server.data.find("return_supply_parts", "returnSupplierInbId", 6007);
        assertEquals(60, approved.get("status").getAsInt());
        assertEquals("重新退供", approved.get("settleMethodStr").getAsString());
        assertEquals("同意返仓", approved.get("auditRemark").getAsString());

        // After the approval the list refreshes to the other pending part, 6008.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && text(row(rows, 0), R.id.tv_part_name).equals("配件名称：轮毂盖"));
        row(rows, 0).findViewById(R.id.btn_reset).performClick();
        tapDialog(R.id.btn_two);
        // Reset is confirmed with btn_two and sets 6008 back to status 0.
        AppTestSupport.idleUntil(() -> status(6008) == 0 && ShadowToast.showedToast("重置成功"));
    }

    @Test
    public void s9_cancelAnOutbound_withAReason() throws Exception {
        ReturnSupplierCancleCheckScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_supply_cancle_check),
                ReturnSupplierCancleCheckScanActivity.class);
        TextView scanner = scan.findViewById(R.id.et_scanner);
        scanner.setText("6009");
        // A bare number without a prefix is refused.
        assertEquals("请扫描正确的退换货码或逆向入库码", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP104*6009");
        ReturnSupplierCancleCheckDetailActivity detail = next(scan, ReturnSupplierCancleCheckDetailActivity.class);
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        assertEquals("批次号：RS202612107003", text(detail, R.id.tv_batch_no));
        assertEquals("配件名称：后视镜", text(detail, R.id.tv_part_name));
        tap(detail, R.id.btn_confirm);
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        ((Spinner) detail.findViewById(R.id.spn_settle_method)).setSelection(2);
        ((TextView) detail.findViewById(R.id.et_reason)).setText("客户取消退货");
        tap(detail, R.id.btn_confirm);
        // Confirm finishes the screen; the part gets status 70, method position 2 stored as 报废,
        // and the reason as cancelReason.
        AppTestSupport.idleUntil(detail::isFinishing);
        assertEquals("取消出库成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.data.find("return_supply_parts", "returnSupplierInbId", 6009);
        assertEquals(70, row.get("status").getAsInt());
        assertEquals("报废", row.get("settleMethodStr").getAsString());
        assertEquals("客户取消退货", row.get("cancelReason").getAsString());
    }

    @Test
    public void searchRules_auditByBatchOrderOrReturnNo_inStoreBySupplierOrReturnNo_andTheReturnedList() throws Exception {
        ReturnSupplierAuditActivity audit = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_supply_audit),
                ReturnSupplierAuditActivity.class);
        RecyclerView rows = audit.findViewById(R.id.list_view);
        // Each entry is {text, body field expected, row count expected}; the first three send the
        // text as returnSupplierNo, orderNo and returnCode according to its form.
        String[][] searches = {{"RS202612107001", "returnSupplierNo", "2"}, {"O2026110008", "orderNo", "1"}, {"RF2026110007", "returnCode", "1"},
                {"E", "supplyName", "0"}}; // one letter: a supplier name, though E also starts a return code
        for (String[] q : searches) {
            ((TextView) audit.findViewById(R.id.find_et)).setText(q[0]);
            tap(audit, R.id.find_btn);
            // The wait needs both the expected field in the last request body and the row count,
            // so a count left over from the previous search cannot pass early.
            AppTestSupport.idleUntil(() -> server.calls().get(server.calls().size() - 1).body.contains("\"" + q[1] + "\":\"" + q[0] + "\"")
                    && rows.getAdapter().getItemCount() == Integer.parseInt(q[2]));
        }

        ReturnSupplierInstoreScanActivity scan = next(AppTestSupport.openMenu("usa", R.id.main_regoods, R.id.return_supply_instore),
                ReturnSupplierInstoreScanActivity.class);
        ((TextView) scan.findViewById(R.id.find_et)).setText("光明");
        tap(scan, R.id.find_btn);
        AppTestSupport.idleUntil(() -> server.calls().get(server.calls().size() - 1).body.contains("\"supplierName\":\"光明\""));
        // The action bar's right button opens the same scan activity again, this time titled for
        // batches already returned.
        tap(scan, R.id.action_bar_right_btn);
        ReturnSupplierInstoreScanActivity returned = next(scan, ReturnSupplierInstoreScanActivity.class);
        assertEquals("已返仓入库", text(returned, R.id.action_bar));
        AppTestSupport.idleUntil(() -> ((RecyclerView) returned.findViewById(R.id.list_view)).getAdapter().getItemCount() == 1);
        ((TextView) scan.findViewById(R.id.find_et)).setText("RE2026110006");
        tap(scan, R.id.find_btn);
        ReturnSupplierInstoreListActivity list = next(scan, ReturnSupplierInstoreListActivity.class);
        RecyclerView parts = list.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 1);
        // Here the row's button reads 详情>, where the part in s7 read 入库>.
        assertEquals("详情>", text(row(parts, 0), R.id.btn_instore));
    }
}
