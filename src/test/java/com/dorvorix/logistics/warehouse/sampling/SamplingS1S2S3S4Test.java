/*
 * Robolectric tests for the spot-check screens, each run against its own fresh local server. A
 * scanned code leads either to the detail screen, where parts are marked passed or failed, or to
 * the exception feedback screen, for a package that is already in store. Tests mark parts, pick
 * options from dialogs, attach a generated photo and submit. They then check the server records in
 * server.data, the requests in server.calls(), and the label text captured from a paired printer.
 * The static helpers open, printed and dialogText are public so other test classes can use them;
 * tests that print pair the printer before acting.
 */
package com.dorvorix.logistics.warehouse.sampling;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.started;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tapDialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.detail.SamplingDetailActivity;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.SamplingErrorRegisterActivity;
import com.dorvorix.logistics.warehouse.sampling.error_register.list.SamplingErrorListActivity;
import com.dorvorix.logistics.warehouse.sampling.exception_feedback.SamplingExceptionFeedbackActivity;
import com.dorvorix.logistics.warehouse.sampling.list.SamplingListActivity;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.SamplingUnqualifiedListActivity;
import com.dorvorix.logistics.warehouse.sampling.scan.SamplingScanActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;

/** S1–S4: spot checks, exception feedback, error registration and the unqualified hand-over, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SamplingS1S2S3S4Test {

    /**
     * Started before and stopped after each test, so records written by one test never reach
     * another.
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

    /** Like next, but returns the screen's controller. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        // started(from, screen) yields the intent that from launched; building the activity from
        // it and calling setup runs it to resumed, and the returned controller lets a test drive
        // its lifecycle afterwards.
        return Robolectric.buildActivity(screen, started(from, screen)).setup();
    }

    /** Marks the bumper (part 1) passed and the lamp (part 2) failed as 开裂, both with their packing state. */
    private static void passBumperFailLamp(View bumper, View lamp) {
        // Each part needs both its check result and its packing state set; the lamp also gets its
        // error kind through a dialog, where btn_one applies the ticked box.
        bumper.findViewById(R.id.sampling_pass).performClick();
        bumper.findViewById(R.id.package_status_pass).performClick();
        lamp.findViewById(R.id.sampling_fail).performClick();
        lamp.findViewById(R.id.package_status_not_pass).performClick();
        lamp.findViewById(R.id.error_status_btn).performClick();
        // The latest dialog is the error-kind dialog the previous click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_crack).performClick();
        tapDialog(R.id.btn_one);
    }

    /** What the printer has been sent once it holds count labels, each starting with first. */
    public static String printed(PipedInputStream sink, String first, int count) throws Exception {
        // Label text can arrive over several reads, so each poll appends whatever is available and
        // the count is taken over everything read so far.
        StringBuilder out = new StringBuilder();
        AppTestSupport.idleUntil(() -> {
            try {
                if (sink.available() > 0) {
                    out.append(AppTestSupport.printed(sink));
                }
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a read failure surfaces as a
                // test failure.
                throw new AssertionError(e);
            }
            // Splitting with limit -1 keeps trailing empty pieces, so an occurrence at the very
            // end still counts. For example, "AxA" split on "A" gives three pieces, which means
            // two occurrences. first is used as a regular expression.
            return out.toString().split(first, -1).length - 1 >= count;
        });
        return out.toString();
    }

    /** The text of the dialog shown last (a plain-text TwoBtnDialog or OneBtnDialog). */
    public static String dialogText() {
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tv);
        // Returns an empty string when the latest dialog has no view with this id.
        return tv == null ? "" : tv.getText().toString();
    }

    /** Picks one JPEG from the gallery into the photo grid of a part view. */
    private static void addPhoto(Activity host, View part, String uri) {
        // A real 640×480 JPEG (quality 90) is encoded so the app reads valid image bytes from the
        // uri.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The content resolver now returns these bytes for the uri; a ByteArrayInputStream can be
        // read only once, so each call should use its own uri.
        shadowOf(host.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(jpeg.toByteArray()));
        // Runs pending main-thread work so the grid's adapter is in place before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = part.findViewById(R.id.images_gv);
        // Robolectric gives the grid no real layout, so measuring and laying it out by hand
        // creates the cells; the first cell's click opens the image chooser dialog.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 200);
        grid.getChildAt(0).performClick();
        tapDialog(com.dorvorix.ui_image_chooser_card_2.R.id.tv_btn_image_chooser_gallery);
        // The gallery choice starts an activity for result; answering it with RESULT_OK and the
        // uri hands the photo back to the part view.
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void s1_scanAPackage_markItsParts_submit_uploadAPhoto_printTheReturnTag() throws Exception {
        // The printer is paired by its Bluetooth name before any screen prints.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        Activity main = AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping);
        SamplingScanActivity scan = next(main, SamplingScanActivity.class);
        TextView scanner = scan.findViewById(R.id.et_scanner);
        // A code with the wrong prefix is refused at once, with no server call, so the toast can
        // be read without waiting.
        scanner.setText("QPP102*3101");
        assertEquals("请扫描正确的发货码/包裹码", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP04*4294970397"); // 2^32 + 3101: an id past int range is not package 3101
        AppTestSupport.idleUntil(() -> "包裹不存在".equals(ShadowToast.getTextOfLatestToast()));
        scanner.setText("QPP04*3101");
        SamplingDetailActivity detail = next(scan, SamplingDetailActivity.class);
        assertEquals("包裹号：BG3101", text(detail, R.id.package_no_tv));
        assertEquals("供应商：宁波明辉配件", text(detail, R.id.supplier_tv));
        ViewGroup parts = detail.findViewById(R.id.parts_ll);
        assertEquals(2, parts.getChildCount());
        View bumper = parts.getChildAt(0), lamp = parts.getChildAt(1);
        assertEquals("配件名称：左前大灯", text(lamp, R.id.part_name_tv));

        // Submitting with nothing marked is refused, naming the first part that lacks a check
        // state.
        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("请检查第1个配件是否勾选了抽检状态", ShadowToast.getTextOfLatestToast());
        passBumperFailLamp(bumper, lamp);
        assertEquals("开裂", text(lamp, R.id.error_status_btn));
        // A failed part also needs a severity; medium is stored as unqualified 2 (light gives 1 in
        // the last test, serious gives 3 in s2).
        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("第2个配件为抽检不通过，必须选择不合格程度", ShadowToast.getTextOfLatestToast());
        lamp.findViewById(R.id.tv_unqualified_degree_medium).performClick();
        ((TextView) lamp.findViewById(R.id.remark_et)).setText("灯罩有裂纹");
        addPhoto(detail, lamp, "content://media/external/images/media/31");

        tap(detail, R.id.comfirm_samping_btn);
        // The confirmation counts only failed parts, here the lamp alone.
        assertEquals("是否确认该1个配件为抽检不通过？", dialogText());
        tapDialog(R.id.btn_two);
        // The return label is printed after confirmation, and the screen closes afterwards.
        String label = AppTestSupport.printed(printer);
        assertTrue(label, label.contains("BARCODE 128 1 1 104 16 0 CJ9007") && label.contains("配件名:左前大灯") && label.contains("供应商:宁波明辉配件")
                && label.contains("包裹号：BG3101") && label.contains("入库前抽检不通过"));
        AppTestSupport.idleUntil(detail::isFinishing);

        // Rows are found by packageDetailId: 41012 is the failed lamp (state -1) and 41011 the
        // passed bumper (state 0).
        JsonObject row = server.data.find("sampling_parts", "packageDetailId", 41012);
        assertEquals("开裂", row.get("quality").getAsString());
        assertEquals(-1, row.get("inspectionState").getAsInt());
        assertEquals(2, row.get("unqualified").getAsInt());
        assertEquals("灯罩有裂纹", row.get("inspectionRemark").getAsString());
        assertEquals(0, server.data.find("sampling_parts", "packageDetailId", 41011).get("inspectionState").getAsInt());
        // The uploaded photo is stored against the failed part's id, with a different bizType here
        // than on the feedback screen in s2.
        assertEquals(300, server.data.find("images", "bizId", 41012).get("bizType").getAsInt());
        assertTrue(server.data.find("sampling_packages", "packageId", 3101).get("inspected").getAsBoolean());
    }

    @Test
    public void s2_exceptionFeedbackOnASampledPart_withAPhoto_andItsTagReprinted() throws Exception {
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        SamplingScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping), SamplingScanActivity.class);
        ((TextView) scan.findViewById(R.id.et_scanner)).setText("QPP04*3201");
        SamplingExceptionFeedbackActivity feedback = next(scan, SamplingExceptionFeedbackActivity.class);
        assertEquals("已入库", text(feedback, R.id.tv_instore_status));
        View lamp = ((ViewGroup) feedback.findViewById(R.id.parts_ll)).getChildAt(0);
        // A part's tag can be reprinted before any feedback is entered.
        lamp.findViewById(R.id.btn_print).performClick();
        String label = AppTestSupport.printed(printer);
        assertTrue(label, label.contains(" CJ9002\r\n") && label.contains("配件名:后尾灯") && label.contains("入库后抽检不通过"));

        tap(feedback, R.id.comfirm_exception_btn);
        // Submitting is refused until each part has an exception type chosen.
        assertEquals("请检查第1个配件必是否选择了异常类型", ShadowToast.getTextOfLatestToast());
        lamp.findViewById(R.id.status_error).performClick();
        lamp.findViewById(R.id.error_status_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_wrong_part).performClick();
        tapDialog(R.id.btn_one);
        // serious is stored as unqualified 3, the supplier type as exceptionType 1, and no_label
        // as haveTag -1.
        lamp.findViewById(R.id.tv_unqualified_degree_serious).performClick();
        lamp.findViewById(R.id.tv_exception_type_supplier).performClick();
        lamp.findViewById(R.id.no_label).performClick();
        addPhoto(feedback, lamp, "content://media/external/images/media/32");
        tap(feedback, R.id.comfirm_exception_btn);
        assertEquals("是否确认提交异常反馈信息？", dialogText());
        tapDialog(R.id.btn_two);
        // Records are read only after the screen finishes, so the submit request has already
        // reached the server.
        AppTestSupport.idleUntil(feedback::isFinishing);

        JsonObject row = server.data.find("sampling_parts", "packageDetailId", 42011);
        assertEquals("给错配件", row.get("quality").getAsString());
        assertEquals(1, row.get("exceptionType").getAsInt());
        assertEquals(3, row.get("unqualified").getAsInt());
        assertEquals(-1, row.get("haveTag").getAsInt());
        assertTrue(row.get("feedback").getAsBoolean());
        assertEquals(310, server.data.find("images", "bizId", 42011).get("bizType").getAsInt());
    }

    @Test
    public void s3_registerErrorInformationForAnOrder_andListIt() throws Exception {
        SamplingScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping), SamplingScanActivity.class);
        ((TextView) scan.findViewById(R.id.find_et)).setText("O2026120199");
        tap(scan, R.id.find_btn);
        SamplingListActivity missing = next(scan, SamplingListActivity.class);
        AppTestSupport.idleUntil(missing::isFinishing);
        assertEquals("没有找到该订单的包裹", ShadowToast.getTextOfLatestToast());
        ((TextView) scan.findViewById(R.id.find_et)).setText("O2026120101");
        tap(scan, R.id.find_btn);
        SamplingListActivity list = next(scan, SamplingListActivity.class);
        ListView packages = list.findViewById(R.id.lv_sampling_package);
        // The adapter is set once the server answers; populateItems then creates the row views,
        // which Robolectric does not lay out by itself.
        AppTestSupport.idleUntil(() -> packages.getAdapter() != null);
        shadowOf(packages).populateItems();
        assertEquals("详情", text(packages.getChildAt(1), R.id.btn_operate));
        packages.getChildAt(1).findViewById(R.id.btn_operate).performClick();
        SamplingDetailActivity detail = next(list, SamplingDetailActivity.class);
        View wiper = ((ViewGroup) detail.findViewById(R.id.parts_ll)).getChildAt(0);
        // On this package's detail screen, reupload_image_btn is visible and its first part's
        // remark reads 无备注.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reupload_image_btn).getVisibility());
        assertEquals("无备注", text(wiper, R.id.remark_et));

        tap(detail, R.id.action_bar_right_btn);
        // The error list is built from the started intent rather than with next, so the test keeps
        // its controller for the pause and resume below.
        Intent toList = shadowOf(detail).getNextStartedActivity();
        ActivityController<SamplingErrorListActivity> errors = Robolectric.buildActivity(SamplingErrorListActivity.class, toList).setup();
        RecyclerView rows = errors.get().findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(errors.get(), R.id.action_bar_right_btn);
        SamplingErrorRegisterActivity register = next(errors.get(), SamplingErrorRegisterActivity.class);
        // The confirm button appears only once the screen has loaded its choices, so spinner
        // selections before this would be lost.
        AppTestSupport.idleUntil(() -> register.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        ((Spinner) register.findViewById(R.id.spn_choose_part)).setSelection(1);
        ((Spinner) register.findViewById(R.id.spn_error_classify)).setSelection(3);
        ((Spinner) register.findViewById(R.id.spn_choose_status)).setSelection(2);
        ((TextView) register.findViewById(R.id.et_contect_mobile)).setText("13911112222");
        tap(register, R.id.btn_confirm);
        // Saving without a communication record is refused.
        AppTestSupport.idleUntil(() -> "请填写沟通记录".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) register.findViewById(R.id.et_contract_record)).setText("已联系供应商补发");
        tap(register, R.id.btn_confirm);
        AppTestSupport.idleUntil(register::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the list reload, which is how the new entry appears.
        errors.pause().resume();
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        View added = row(rows, 1);
        assertEquals("配件名称：左前大灯", text(added, R.id.tv_partname));
        assertEquals("品质不齐全", text(added, R.id.et_error_classify));
        assertEquals("处理成功", text(added, R.id.tv_status));
        assertEquals("角色：物流", text(added, R.id.tv_role));
        assertEquals("操作者：张仓管", text(added, R.id.tv_operator));
        JsonObject row = server.data.find("sampling_errors", "content", "已联系供应商补发");
        assertEquals(51012, row.get("orderDetailId").getAsInt());
        assertEquals(501, row.get("orderId").getAsInt());
    }

    @Test
    public void s4_handOverUnqualifiedParts_overAWiderDateRange_printTagsPerSupplier() throws Exception {
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        SamplingUnqualifiedListActivity list = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.sampling_unqualified),
                SamplingUnqualifiedListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_view);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The list starts with a two-day range shown on the action-bar button.
        assertEquals("2天", text(list, R.id.action_bar_right_btn));
        tap(list, R.id.btn_print);
        assertEquals("请先勾选要打印的配件", ShadowToast.getTextOfLatestToast());

        tap(list, R.id.action_bar_right_btn);
        TextView days = ShadowDialog.getLatestDialog().findViewById(R.id.et_input_days);
        // A day count of zero is refused before any request is sent.
        days.setText("0");
        tapDialog(R.id.btn_two);
        assertEquals("输入的天数必须大于0", ShadowToast.getTextOfLatestToast());
        days.setText("5");
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("5天", text(list, R.id.action_bar_right_btn));
        // Loading more asks for page 2 with the same 5-day range; the toast shows that page is
        // empty.
        list.onLoadmore();
        AppTestSupport.idleUntil(() -> "没有找到对应数据".equals(ShadowToast.getTextOfLatestToast()));
        // The last recorded call is the load-more request, so its body shows the page and day
        // count sent.
        JsonObject asked = JsonParser.parseString(server.calls().get(server.calls().size() - 1).body).getAsJsonObject();
        assertEquals(2, asked.getAsJsonObject("page").get("current").getAsInt());
        assertEquals(5, asked.get("queryDays").getAsInt());

        View first = row(rows, 0), second = row(rows, 1);
        assertEquals("配件数量：3", text(first, R.id.tv_parts_num));
        // Ticking a package's box selects all three of its parts; the second package is expanded
        // and one part ticked, giving the four labels waited for below.
        first.findViewById(R.id.cb_package_item).performClick();
        second.findViewById(R.id.ll_package_item).performClick();
        View tailLamp = ((ViewGroup) second.findViewById(R.id.ll_parts)).getChildAt(0);
        assertEquals("不合格原因：表面刮花", text(tailLamp, R.id.tv_unqualified_reason));
        tailLamp.findViewById(R.id.cb_part_item).performClick();
        tap(list, R.id.btn_print);
        String labels = printed(printer, "不合格配件交接", 4);
        // Printed parts are removed from the list once the hand-over succeeds.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(labels, labels.contains("发动机盖") && labels.contains("FDJ301") && labels.contains("宁波明辉配件")
                && labels.contains("温州光明车灯") && labels.contains("张仓管"));
        for (int recordId : new int[]{9003, 9004, 9005}) {
            assertEquals(1, server.data.find("sampling_parts", "recordId", recordId).get("takeState").getAsInt());
        }
    }

    @Test
    public void detailRules_aFailedPartMarkedNormalIsRefused_unsampledInstoreSubmitsEveryPartUnchecked() throws Exception {
        SamplingScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping), SamplingScanActivity.class);
        ((TextView) scan.findViewById(R.id.find_et)).setText("QPP04*3101");
        assertEquals("the search box hands QPP codes to the scanner", "", text(scan, R.id.find_et));
        SamplingDetailActivity detail = next(scan, SamplingDetailActivity.class);
        View lamp = ((ViewGroup) detail.findViewById(R.id.parts_ll)).getChildAt(1);
        // A part marked failed but with status 无异常 is refused with a dialog, not a toast.
        lamp.findViewById(R.id.sampling_fail).performClick();
        lamp.findViewById(R.id.status_normal).performClick();
        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("该配件状态为：无异常\n无法提交抽检不通过！", dialogText());
        tapDialog(R.id.btn_one);

        // Entering in store without checks sets every part of the package to state 2, and with no
        // failed part no print data is requested.
        tap(detail, R.id.btn_unsampling_instore);
        assertEquals("确定该包裹下的所有配件都免检入库吗？", dialogText());
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(detail::isFinishing);
        for (JsonObject part : server.data.findAll("sampling_parts", "packageId", 3101)) {
            assertEquals(2, part.get("inspectionState").getAsInt());
        }
        assertTrue("no failed part, no tag", server.calls().stream().noneMatch(c -> c.path.endsWith("/queryPrintData")));
    }

    @Test
    public void s1_withoutPhotos_theTagStillPrintsOnceTheScreenHasClosed() throws Exception {
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        SamplingScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping), SamplingScanActivity.class);
        ((TextView) scan.findViewById(R.id.et_scanner)).setText("QPP04*3101");
        // open keeps the controller so the finished screen can be destroyed below.
        ActivityController<SamplingDetailActivity> detail = open(scan, SamplingDetailActivity.class);
        ViewGroup parts = detail.get().findViewById(R.id.parts_ll);
        passBumperFailLamp(parts.getChildAt(0), parts.getChildAt(1));
        parts.getChildAt(1).findViewById(R.id.tv_unqualified_degree_light).performClick();
        tap(detail.get(), R.id.comfirm_samping_btn);
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(detail.get()::isFinishing);
        // The label still prints after the screen is destroyed, so printing does not depend on the
        // screen staying alive.
        detail.pause().stop().destroy(); // as the system does with a finished screen
        String label = AppTestSupport.printed(printer);
        assertTrue(label, label.contains("0 CJ9007\r\n") && label.contains("配件名:左前大灯"));
        // The light severity chosen above is stored as unqualified 1.
        assertEquals(1, server.data.find("sampling_parts", "packageDetailId", 41012).get("unqualified").getAsInt());
    }
}
