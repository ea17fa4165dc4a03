package com.dorvorix.logistics.warehouse.sampling;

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
import android.widget.GridView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.detail.SamplingDetailActivity;
import com.dorvorix.logistics.warehouse.sampling.scan.SamplingScanActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;

/** S1–S4: spot checks, exception feedback, error registration and the unqualified hand-over, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SamplingS1S2S3S4Test {

    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Shared with the return-to-supplier tests: waits for the screen from started and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent[] started = new Intent[1];
        AppTestSupport.idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Clicks a view of the screen once the main looper is idle (ButterKnife's clicks wait for it between taps). */
    public static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a button of the dialog shown last. */
    public static void dialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The text of the dialog shown last (a plain-text TwoBtnDialog or OneBtnDialog). */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString();
    }

    /** Picks one JPEG from the gallery into the photo grid of a part view. */
    private static void addPhoto(Activity host, View part, String uri) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(host.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = part.findViewById(R.id.images_gv);
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 200);
        grid.getChildAt(0).performClick();
        dialogButton(com.dorvorix.ui_image_chooser_card_2.R.id.tv_btn_image_chooser_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void s1_scanAPackage_markItsParts_submit_uploadAPhoto_printTheReturnTag() throws Exception {
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        Activity main = AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.samping);
        SamplingScanActivity scan = next(main, SamplingScanActivity.class);
        TextView scanner = scan.findViewById(R.id.et_scanner);
        scanner.setText("QPP102*3101");
        assertEquals("请扫描正确的发货码/包裹码", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP04*3101");
        SamplingDetailActivity detail = next(scan, SamplingDetailActivity.class);
        assertEquals("包裹号：BG3101", text(detail, R.id.package_no_tv));
        assertEquals("供应商：宁波明辉配件", text(detail, R.id.supplier_tv));
        ViewGroup parts = detail.findViewById(R.id.parts_ll);
        assertEquals(2, parts.getChildCount());
        View bumper = parts.getChildAt(0), lamp = parts.getChildAt(1);
        assertEquals("配件名称：左前大灯", text(lamp, R.id.part_name_tv));

        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("请检查第1个配件是否勾选了抽检状态", ShadowToast.getTextOfLatestToast());
        bumper.findViewById(R.id.sampling_pass).performClick();
        bumper.findViewById(R.id.package_status_pass).performClick();
        lamp.findViewById(R.id.sampling_fail).performClick();
        lamp.findViewById(R.id.package_status_not_pass).performClick();
        lamp.findViewById(R.id.error_status_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_crack).performClick();
        dialogButton(R.id.btn_one);
        assertEquals("开裂", text(lamp, R.id.error_status_btn));
        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("第2个配件为抽检不通过，必须选择不合格程度", ShadowToast.getTextOfLatestToast());
        lamp.findViewById(R.id.tv_unqualified_degree_medium).performClick();
        ((TextView) lamp.findViewById(R.id.remark_et)).setText("灯罩有裂纹");
        addPhoto(detail, lamp, "content://media/external/images/media/31");

        tap(detail, R.id.comfirm_samping_btn);
        assertEquals("是否确认该1个配件为抽检不通过？", dialogText());
        dialogButton(R.id.btn_two);
        String label = AppTestSupport.printed(printer);
        assertTrue(label, label.contains("BARCODE 128 1 1 104 16 0 CJ9007") && label.contains("配件名:左前大灯") && label.contains("供应商:宁波明辉配件")
                && label.contains("包裹号：BG3101") && label.contains("入库前抽检不通过"));
        AppTestSupport.idleUntil(detail::isFinishing);

        JsonObject row = server.data.find("sampling_parts", "packageDetailId", 41012);
        assertEquals("开裂", row.get("quality").getAsString());
        assertEquals(-1, row.get("inspectionState").getAsInt());
        assertEquals(2, row.get("unqualified").getAsInt());
        assertEquals("灯罩有裂纹", row.get("inspectionRemark").getAsString());
        assertEquals(0, server.data.find("sampling_parts", "packageDetailId", 41011).get("inspectionState").getAsInt());
        assertEquals(300, server.data.find("images", "bizId", 41012).get("bizType").getAsInt());
        assertTrue(server.data.find("sampling_packages", "packageId", 3101).get("inspected").getAsBoolean());
    }
}
