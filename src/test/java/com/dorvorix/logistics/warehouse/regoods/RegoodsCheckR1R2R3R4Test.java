/*
 * Robolectric tests for the Returns tab's logistics return check, run against a WarehouseServer
 * that is started and stopped around each test. The static helpers chain together: openScan, then
 * scanToList, then partsOf and openDetail. Each one builds the next activity from the intent the
 * previous screen started. The submit helper drives the check dialog for passing or failing a
 * part. Results are read back from the server's regoods_check_parts rows, image rows and recorded
 * calls. The assertions expect logisticsCheckStatus 200 for a passed check and 299 for a failed
 * one.
 */
package com.dorvorix.logistics.warehouse.regoods;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.pickPhoto;
import static com.dorvorix.logistics.warehouse.AppTestSupport.started;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckDetailActivity_;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckListActivity;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckScanActivity;
import com.dorvorix.stubserver.WarehouseServer;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.stream.IntStream;

/** R1–R4: the Returns tab's 退货物流检查 against the stand-in: find parts, check one, print its tag, upload its photos. */
@RunWith(RobolectricTestRunner.class)
public class RegoodsCheckR1R2R3R4Test {

    private WarehouseServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the menu entry's scan screen, as the user taps it on the Returns tab. */
    static REGoodsCheckScanActivity openScan(int entry) throws Exception {
        // The scan screen is built by hand from the intent the menu started, which consumes that
        // intent.
        Intent scan = shadowOf(AppTestSupport.openMenu("cangku01", R.id.main_regoods, entry)).getNextStartedActivity();
        return Robolectric.buildActivity(REGoodsCheckScanActivity.class, scan).setup().get();
    }

    /** Scans a code into the scan screen's scanner field and opens the list it starts. */
    static REGoodsCheckListActivity scanToList(REGoodsCheckScanActivity scan, String code) {
        ((TextView) scan.findViewById(R.id.et_package_main_page_scanner)).setText(code);
        // Setting the scanner text alone starts the list, so the started intent is taken and
        // turned into a live activity.
        Intent list = shadowOf(scan).getNextStartedActivity();
        return Robolectric.buildActivity(REGoodsCheckListActivity.class, list).setup().get();
    }

    /** Waits for the list's orders and returns the part rows of order i. */
    static LinearLayout partsOf(REGoodsCheckListActivity list, int orders, int i) throws Exception {
        ListView lv = list.findViewById(R.id.regoods_lv);
        // The orders load asynchronously. populateItems then creates the ListView's child views,
        // without which getChildAt would return nothing.
        AppTestSupport.idleUntil(() -> lv.getAdapter().getCount() == orders);
        shadowOf(lv).populateItems();
        return lv.getChildAt(i).findViewById(R.id.reorder_ll);
    }

    /** Opens the check of part row `part` of the scanned order (-1: the order's only part opens by itself), and waits for it. */
    static REGoodsCheckDetailActivity_ openDetail(String code, int part) throws Exception {
        REGoodsCheckListActivity list = scanToList(openScan(R.id.regoods_check), code);
        // With -1, no row is tapped, because an order with a single part opens that part's check
        // by itself.
        if (part >= 0) {
            partsOf(list, 1, 0).getChildAt(part).findViewById(R.id.detail_btn).performClick();
        }
        REGoodsCheckDetailActivity_ detail = next(list, REGoodsCheckDetailActivity_.class);
        // The detail's content block becomes visible only after its data has loaded.
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.layout_ll).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * The key is the detail id field to match on. Return parts and cancelled-order parts are
     * stored under different id fields.
     */
    private JsonObject part(String key, long id) {
        return server.data.find("regoods_check_parts", key, id);
    }

    @Test
    public void r1_scanFindsTheOrderFilterNarrowsItToOnePartWhichOpensDirectly() throws Exception {
        REGoodsCheckScanActivity scan = openScan(R.id.regoods_check);
        assertEquals("退换货扫码", text(scan, R.id.action_bar));
        ((TextView) scan.findViewById(R.id.et_package_main_page_scanner)).setText("ABC123");
        // A code without the return prefix is refused with a toast, and no activity is started.
        assertEquals("请扫描正确的退换货码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // The number after the asterisk is sent as opReturnGoodsDetailId, here 6101, as the
        // recorded call below confirms.
        REGoodsCheckListActivity list = scanToList(scan, "QPP201*6101");
        assertEquals("退换货待验收", text(list, R.id.action_bar));
        LinearLayout parts = partsOf(list, 1, 0);
        View order = ((ListView) list.findViewById(R.id.regoods_lv)).getChildAt(0);
        assertEquals("TH20261201001", text(order, R.id.return_no_tv));
        assertEquals("机构名称：杭州顺达汽修厂", text(order, R.id.org_name_tv));
        assertEquals(2, parts.getChildCount());
        assertEquals("前刹车片", text(parts.getChildAt(0), R.id.part_name_tv));
        assertEquals("待验收", text(parts.getChildAt(0), R.id.check_status_tv));
        assertEquals("验收通过", text(parts.getChildAt(1), R.id.check_status_tv));
        assertTrue(server.calls().stream().anyMatch(c -> c.path.endsWith("/getByOpReturnGoodsDetailId")
                && "6101".equals(c.query.get("opReturnGoodsDetailId"))));

        // 筛选 未验收: one part is left, and its check opens in place of the list
        list.findViewById(R.id.action_bar_right_btn).performClick();
        // Filtering to unchecked parts leaves one part. The list then opens that part's check with
        // detailId 5101 and orderId 7001, and finishes itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_show_uncheck).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(REGoodsCheckDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(5101, detail.getIntExtra("detailId", 0));
        assertEquals(7001, detail.getLongExtra("orderId", 0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void r1_typedNumberAndExpressCodeFindTheirOrders_anUnknownNumberFindsNone() throws Exception {
        REGoodsCheckScanActivity scan = openScan(R.id.regoods_check);
        // An empty search only shows a toast.
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) scan.findViewById(R.id.et_home_fragment_search)).setText("XS20261202001");
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        REGoodsCheckListActivity typed = next(scan, REGoodsCheckListActivity.class);
        // The typed number is carried into the list's own search field.
        assertEquals("XS20261202001", text(typed, R.id.find_et));
        // the cancelled order has one part: its check opens with the refund detail id
        Intent detail = started(typed, REGoodsCheckDetailActivity_.class);
        assertEquals(2, detail.getIntExtra("orderType", 0));
        assertEquals(6201, detail.getIntExtra("detailId", 0));

        // An express code drops its first two digits, so 075566778899 is sent as packageId
        // 5566778899 with packageType 1. The list then finishes by itself.
        REGoodsCheckListActivity express = scanToList(scan, "075566778899");
        AppTestSupport.idleUntil(express::isFinishing);
        assertTrue(server.calls().stream().anyMatch(c -> c.path.endsWith("/scanRefundPackage")
                && "5566778899".equals(c.query.get("packageId")) && "1".equals(c.query.get("packageType"))));

        ((TextView) scan.findViewById(R.id.et_home_fragment_search)).setText("TH404");
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        REGoodsCheckListActivity none = next(scan, REGoodsCheckListActivity.class);
        // An unknown number opens the list, which shows a not-found toast and stays empty.
        AppTestSupport.idleUntil(() -> "没有找到待验收的退换货单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) none.findViewById(R.id.regoods_lv)).getAdapter().getCount());
    }

    /** Taps a button of the detail, picks goods type `goodsType` in the submit dialog (and a department and reason) and submits. */
    private Dialog submit(Activity detail, int button, int goodsType, int depart, int reason) throws Exception {
        detail.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Failing a check with no photos first asks for confirmation. negative_btn carries on to
        // the submit dialog, and the test waits until that dialog is the latest one.
        if (button == R.id.check_not_pass_btn) { // no photos: the app asks first
            assertEquals("检测到您没有可上传的图片，确定不填写备注或不上传图片吗？", text(dialog.getWindow().getDecorView(), R.id.message));
            dialog.findViewById(R.id.negative_btn).performClick();
            AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.goods_type_spn) != null);
            dialog = ShadowDialog.getLatestDialog();
        }
        ((Spinner) dialog.findViewById(R.id.goods_type_spn)).setSelection(goodsType);
        // Picking a department posts a change that reveals the reason row, so the looper is idled
        // before the reason spinner is used.
        if (depart > 0) {
            ((Spinner) dialog.findViewById(R.id.response_depart_spn)).setSelection(depart);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_reason).getVisibility());
            ((Spinner) dialog.findViewById(R.id.reason_spn)).setSelection(reason);
        }
        dialog.findViewById(R.id.positive_btn).performClick();
        return dialog;
    }

    @Test
    public void r2_passAReturnPart_itsCheckIsStoredAndThePageTurnsReadOnly() throws Exception {
        REGoodsCheckDetailActivity_ detail = openDetail("QPP201*6101", 0);
        assertEquals("物流退货验收", text(detail, R.id.action_bar));
        assertEquals("单号：XS20261201001", text(detail, R.id.order_no_tv));
        assertEquals("配件名称：前刹车片", text(detail, R.id.part_name_tv));
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_pricing_status).equals("定价状态：已采购"));
        assertEquals("代理实物：完好无损", text(detail, R.id.tv_agent_entity_status));

        // Goods type 0 is the unselected entry. It is refused with a toast and the dialog stays
        // open, so it can be fixed and submitted again.
        Dialog dialog = submit(detail, R.id.check_pass_btn, 0, 0, 0);
        assertEquals("请选择货物类别", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.goods_type_spn)).setSelection(1);
        dialog.findViewById(R.id.positive_btn).performClick();
        // A pass stores status 200. The product entity defaults to the detail's agent entity text
        // when none was picked.
        AppTestSupport.idleUntil(() -> part("smsReturnGoodsDetailId", 5101).get("logisticsCheckStatus").getAsInt() == 200);
        JsonObject stored = part("smsReturnGoodsDetailId", 5101);
        assertEquals(1, stored.get("goodsType").getAsInt());
        assertEquals("完好无损", stored.get("productEntity").getAsString());
        // Once checked, the page turns read-only. The print button appears, the pass button is
        // hidden, and RESULT_OK is set for the list.
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.print_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.check_pass_btn).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void r2_failAReturnPartWithDepartmentAndReason() throws Exception {
        REGoodsCheckDetailActivity_ detail = openDetail("QPP201*6101", 0);
        // Department entry 1 and reason entry 2 are stored as departId 1 and reasonId 12.
        submit(detail, R.id.check_not_pass_btn, 4, 1, 2);
        AppTestSupport.idleUntil(() -> part("smsReturnGoodsDetailId", 5101).get("logisticsCheckStatus").getAsInt() == 299);
        JsonObject stored = part("smsReturnGoodsDetailId", 5101);
        assertEquals(1, stored.get("departId").getAsInt());
        assertEquals(12, stored.get("reasonId").getAsInt());
        assertEquals(4, stored.get("goodsType").getAsInt());
    }

    @Test
    public void r2_cancelledAndExchangeRefundPartsGoToTheirOwnEndpoints() throws Exception {
        // Cancelled-order parts are stored under opReturnGoodsDetailId and are checked through the
        // refund endpoint.
        REGoodsCheckDetailActivity_ refund = openDetail("QPP202*6201", -1);
        assertEquals("物流取消订单验收", text(refund, R.id.action_bar));
        submit(refund, R.id.check_pass_btn, 1, 0, 0);
        AppTestSupport.idleUntil(() -> part("opReturnGoodsDetailId", 6201).get("logisticsCheckStatus").getAsInt() == 200);

        REGoodsCheckDetailActivity_ exchange = openDetail("QPP203*6301", -1);
        assertEquals("物流取消换货单验收", text(exchange, R.id.action_bar));
        submit(exchange, R.id.check_not_pass_btn, 6, 0, 0);
        AppTestSupport.idleUntil(() -> part("smsReturnGoodsDetailId", 5301).get("logisticsCheckStatus").getAsInt() == 299);
        assertTrue(server.calls().stream().anyMatch(c -> c.path.endsWith("/checkRefundPackage")));
        assertTrue(server.calls().stream().anyMatch(c -> c.path.endsWith("/checkREPackage")));
        // Neither kind of cancelled part uses the generic submit endpoint.
        assertTrue(server.calls().stream().noneMatch(c -> c.path.endsWith("/check/submit")));
    }

    @Test
    public void r3_aPassedCheckPrintsItsInStoreTag_aCheckedPartReprintsOnceThePrinterAnswers() throws Exception {
        // The printer is paired before the check, because passing it prints the in-store tag at
        // once.
        PipedInputStream sink = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        REGoodsCheckDetailActivity_ detail = openDetail("QPP201*6101", 0);
        submit(detail, R.id.check_pass_btn, 1, 0, 0);
        String label = AppTestSupport.printed(sink);
        JsonObject inb = server.data.find("regoods_check_inbs", "smsReturnGoodsDetailId", 5101);
        // The new inbound id 3002 appears on the label both after "RS_" and after the "QPP104*"
        // tag prefix.
        assertEquals(3002, inb.get("returnSupplierInbId").getAsInt());
        for (String line : new String[]{"逆向入库码", "RS_3002", "QPP104*3002", "单据号:TH20261201001", "订单号:XS20261201001",
                "流水号:TH20261201001-1-1", "THA-01", "上海博世汽配", "BM-0451", "前刹车片", "博世"}) {
            assertTrue(line + " in " + label, label.contains(line));
        }

        // an already checked part offers 打印标签; a printer that does not answer prints nothing
        REGoodsCheckDetailActivity_ checked = openDetail("QPP201*6101", 1);
        assertEquals(View.GONE, checked.findViewById(R.id.check_pass_btn).getVisibility());
        // With a printer of another type paired, the print only shows a not-connected toast. After
        // the expected type is paired again, the same tap prints.
        AppTestSupport.pairPrinter(PrinterTypeEnum.TSC30B.getBlueToothName());
        checked.findViewById(R.id.print_btn).performClick();
        AppTestSupport.idleUntil(() -> "未连接打印机".equals(ShadowToast.getTextOfLatestToast()));
        sink = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        checked.findViewById(R.id.print_btn).performClick();
        label = AppTestSupport.printed(sink);
        assertTrue(label, label.contains("RS_3001") && label.contains("机油滤清器"));
    }

    @Test
    public void r3_aCancelledOrderPartPrintsOneTagAPiece() throws Exception {
        PipedInputStream sink = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        submit(openDetail("QPP202*6201", -1), R.id.check_pass_btn, 1, 0, 0);
        String label = AppTestSupport.printed(sink);
        // One passed cancelled-order part prints one tag per piece. Here that is two tags, 3002
        // and 3003, and the second carries serial -1-2.
        assertTrue(label, label.contains("RS_3002") && label.contains("RS_3003") && label.contains("流水号:TQ20261202001-1-2"));
    }

    @Test
    public void r4_theCheckPhotosAreUploadedAfterTheSubmit_aPhotoAddedLaterGoesUpWithReupload() throws Exception {
        REGoodsCheckDetailActivity_ detail = openDetail("QPP201*6101", 0);
        detail.findViewById(R.id.check_not_pass_btn).performClick();
        // With no photos, the confirmation's positive button returns to the page, and the reasons
        // are never queried.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick(); // 返回: no photos yet
        assertTrue(server.calls().stream().noneMatch(c -> c.path.endsWith("/queryAllReason")));

        GridView grid = detail.findViewById(R.id.images_gv);
        pickPhoto(detail, grid, Color.RED);
        pickPhoto(detail, grid, Color.BLUE);
        submit(detail, R.id.check_pass_btn, 2, 0, 0);
        // The photos go up only after the submit. Each is stored with the part's id 5101 and
        // bizType 200.
        AppTestSupport.idleUntil(() -> server.data.findAll("images", "bizId", 5101).size() == 2);
        assertEquals(200, server.data.find("images", "bizId", 5101).get("bizType").getAsInt());
        ImageChooserGridAdapter photos = (ImageChooserGridAdapter) grid.getAdapter(); // the screen has read both answers
        // Every grid item is marked as uploaded once the screen has read both upload answers.
        AppTestSupport.idleUntil(() -> IntStream.range(0, photos.getCount()).allMatch(i -> photos.getItem(i).isHasUpload()));

        pickPhoto(detail, grid, Color.GREEN);
        detail.findViewById(R.id.reupload_image_btn).performClick();
        // Reupload sends only the photo not yet uploaded. Two earlier uploads plus this one make
        // three upload calls, not four.
        AppTestSupport.idleUntil(() -> server.data.findAll("images", "bizId", 5101).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.calls().stream().filter(c -> c.path.equals("/upload/picture")).count());
    }

    @Test
    public void checkRules_otherRemarkIsRequired_chosenRemarksEntitiesAndPackStatesAreSubmitted_theListSearchesAgain() throws Exception {
        REGoodsCheckListActivity list = scanToList(openScan(R.id.regoods_check), "QPP201*6101");
        partsOf(list, 1, 0).getChildAt(0).findViewById(R.id.detail_btn).performClick();
        // The started intent is kept so that the detail's result can be fed back to the list at
        // the end.
        Intent open = started(list, REGoodsCheckDetailActivity_.class);
        REGoodsCheckDetailActivity_ detail = Robolectric.buildActivity(REGoodsCheckDetailActivity_.class, open).setup().get();
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.layout_ll).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btn_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        // With "other" ticked and its text empty, confirming shows a toast and the dialog stays
        // open.
        remark.findViewById(R.id.cb_other).performClick();
        remark.findViewById(R.id.cb_goods_damage).performClick();
        remark.findViewById(R.id.btn_one).performClick();
        assertEquals("若选择了'其它'，则下方的其它备注为必填项", ShadowToast.getTextOfLatestToast());
        assertTrue(remark.isShowing());
        ((TextView) remark.findViewById(R.id.et_other_remark)).setText("缺少螺丝");
        remark.findViewById(R.id.btn_one).performClick();
        // The button shows the chosen remarks with the other text appended after a colon.
        assertEquals("货物损坏 其它:缺少螺丝", text(detail, R.id.btn_remark));

        detail.findViewById(R.id.btn_product_entity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_scratch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one).performClick();
        // The picked scratch is added after the default entity, separated by a comma.
        assertEquals("完好无损,划痕", text(detail, R.id.btn_product_entity));
        ((Spinner) detail.findViewById(R.id.spn_outer_pack)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        submit(detail, R.id.check_pass_btn, 5, 0, 0);
        AppTestSupport.idleUntil(() -> part("smsReturnGoodsDetailId", 5101).get("logisticsCheckStatus").getAsInt() == 200);
        JsonObject stored = part("smsReturnGoodsDetailId", 5101);
        // The other text is stored in its own otherRemark field, and the remark keeps only the
        // chosen labels.
        assertEquals("货物损坏 其它", stored.get("remark").getAsString());
        assertEquals("缺少螺丝", stored.get("otherRemark").getAsString());
        assertEquals("完好无损,划痕", stored.get("productEntity").getAsString());
        assertEquals(3, stored.get("outerPack").getAsInt());

        // back on the scanned list, the submitted check is searched again and shown
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        ListView lv = list.findViewById(R.id.regoods_lv);
        AppTestSupport.idleUntil(() -> {
            shadowOf(lv).populateItems();
            return lv.getChildCount() == 1 && "验收通过".equals(text(((LinearLayout) lv.getChildAt(0).findViewById(R.id.reorder_ll)).getChildAt(0), R.id.check_status_tv));
        });
        // The repeated search reuses the scanned code, so the empty-search toast never appears.
        assertTrue(!"请输入要搜索的单号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
