/*
 * Drives the express shipping screens, E1 to E5, through the UI against a new WarehouseServer that
 * start creates before each test. Small helpers hide the repeated steps: typing a code as a scan,
 * opening a position's shipping screen, reading server rows, listing RecyclerView rows, and
 * working the date, upload and error dialogs. Tests check screen texts, the label text sent to a
 * paired printer, the server's stored rows and the calls it recorded. Waits are on texts, counts
 * or row states because the app loads and saves asynchronously. Some steps also change server rows
 * in place to set up a case.
 */
package com.dorvorix.logistics.warehouse.express;

import static com.dorvorix.logistics.warehouse.AppTestSupport.dialogWith;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.AlreadyExpressedOrderListActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.package_list.AlreadyExpressedPackageListActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.scan.AlreadyExpressedScanActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.AlreadyExpressedSupplierListActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.detail.ElectronicReceiptDetailActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.list.ElectronicReceiptListActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.scan.ElectronicReceiptScanActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.CarsInfoActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.ScanPackageActivity;
import com.dorvorix.logistics.warehouse.express.scan.HZExpressGoodsRecycleScanActivity_;
import com.dorvorix.logistics.warehouse.express.scan.HZExpressGoodsScanWareHouseActivity_;
import com.dorvorix.logistics.warehouse.express.wait_to_express.HZExpressGoodsWaitToExpressPackageDetailActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.List;

/** E1-E5 shipping, from the Home tab's entries against the stand-in's express_* rows. */
@RunWith(RobolectricTestRunner.class)
public class ExpressShippingE1E2E3E4E5Test {

    /**
     * Set again by start before every test method, so each test sees freshly seeded data.
     */
    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    /**
     * A scan is simulated by setting the field's text; the screens act on the text change, so no
     * key or button press is needed.
     */
    private static void scan(Activity a, int id, String code) {
        ((TextView) a.findViewById(id)).setText(code);
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Looks up one row of the server's data by a single field. The JsonObject returned is used
     * both to read stored values and, in e1_rules, to change the server's row in place.
     */
    private JsonObject row(String table, String field, Object value) {
        return server.data.find(table, field, value);
    }

    /**
     * Reads an express package's deliveryState. The tests wait for it to become 2 after a package
     * is shipped and expect 0 when one is not.
     */
    private int state(long packageId) {
        return row("express_packages", "packageId", packageId).get("deliveryState").getAsInt();
    }

    private HZExpressGoodsScanWareHouseActivity_ openExpress() throws Exception {
        return next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.express), HZExpressGoodsScanWareHouseActivity_.class);
    }

    /**
     * Waits until the waiting-count text is longer than four characters, which happens once a
     * number follows its label (for example "待发货：4" has five), or until that count row is GONE, in
     * which case no number will ever appear.
     */
    private static HZExpressGoodsRecycleScanActivity_ position(Activity pos, String code) throws Exception {
        scan(pos, R.id.scan_edit, code);
        HZExpressGoodsRecycleScanActivity_ ship = next(pos, HZExpressGoodsRecycleScanActivity_.class);
        AppTestSupport.idleUntil(() -> text(ship, R.id.wait_to_express_package_num_tv).length() > 4
                || ship.findViewById(R.id.rl_wait_to_express_package_num).getVisibility() == View.GONE);
        return ship;
    }

    @Test
    public void e1_shipByPosition_scanPackagesOneShipsThePrevious_confirmWithLogisticsDialog() throws Exception {
        HZExpressGoodsScanWareHouseActivity_ pos = openExpress();
        // An unknown position gives only a toast, so the test waits for the toast instead of for a
        // new screen.
        scan(pos, R.id.scan_edit, "9999");
        AppTestSupport.idleUntil(() -> "仓位9999不存在".equals(ShadowToast.getTextOfLatestToast()));
        HZExpressGoodsRecycleScanActivity_ ship = position(pos, "3101");
        assertEquals("收货点：西湖收货点", text(ship, R.id.receive_point_name_tv));
        assertEquals("发货仓位：杭州西湖", text(ship, R.id.city_name_tv));
        // The counts agree: 4 waiting plus 1 shipped gives the 5 to ship.
        assertEquals("待发货：4", text(ship, R.id.wait_to_express_package_num_tv));
        assertEquals("已发货：1", text(ship, R.id.already_express_package_num_tv));
        assertEquals("应发货：5", text(ship, R.id.should_express_package_num_tv));

        scan(ship, R.id.scan_edit, "QPP102*880001");
        AppTestSupport.idleUntil(() -> text(ship, R.id.package_no_tv).equals("包裹号：P880001"));
        assertEquals("订单号：SO7001", text(ship, R.id.order_no_tv));
        assertEquals("班次：早班", text(ship, R.id.classes_name_tv));
        assertEquals("服务商：西湖修理厂", text(ship, R.id.service_name_tv));

        // a TTX code finds the package with refunds: confirming the refund ships the package before it
        scan(ship, R.id.scan_edit, "BTL880002");
        Dialog refund = dialogWith(R.id.tip);
        // The refund dialog lists each refunded part with its count; 1 plus 2 gives the 3 shown
        // later as the refund total.
        assertTrue(dialogText(refund, R.id.message), dialogText(refund, R.id.message).contains("[刹车片] 退 1个\n[机油滤芯] 退 2个"));
        refund.findViewById(R.id.positive_btn).performClick();
        // Confirming the refund ships the package that was shown before it; the BTL code's package
        // is then shown in its place.
        AppTestSupport.idleUntil(() -> state(880001) == 2);
        AppTestSupport.idleUntil(() -> text(ship, R.id.package_no_tv).equals("包裹号：P880002"));
        assertEquals("(退款3个)", text(ship, R.id.refund_num_tv));
        // The package shipped by the refund confirmation has a deliveryExpress filled in from the
        // server's data, with no logistics dialog in between.
        JsonObject express = row("express_packages", "packageId", 880001).getAsJsonObject("deliveryExpress");
        assertEquals("顺丰物流", express.get("companyName").getAsString());
        assertEquals("13900000001", express.get("contactPhone").getAsString());

        // confirm the shown package: the phone may not be empty
        ship.findViewById(R.id.confirm_express_btn).performClick();
        Dialog logistics = dialogWith(R.id.logistics_mobile_et);
        assertEquals("承运商：顺丰物流", dialogText(logistics, R.id.carrier_cust_tv));
        ((TextView) logistics.findViewById(R.id.logistics_mobile_et)).setText("");
        logistics.findViewById(R.id.positive_btn).performClick();
        assertEquals("请填写联系电话", ((TextView) logistics.findViewById(R.id.logistics_mobile_et)).getError());
        ((TextView) logistics.findViewById(R.id.logistics_no_et)).setText("SF123456");
        ((TextView) logistics.findViewById(R.id.logistics_mobile_et)).setText("13700000000");
        ((TextView) logistics.findViewById(R.id.remark_et)).setText("下午送达");
        logistics.findViewById(R.id.positive_btn).performClick();
        AppTestSupport.idleUntil(() -> state(880002) == 2);
        express = row("express_packages", "packageId", 880002).getAsJsonObject("deliveryExpress");
        // All three entries from the dialog are stored on the package's deliveryExpress.
        assertEquals("SF123456 13700000000 下午送达", express.get("expressNo").getAsString() + " "
                + express.get("contactPhone").getAsString() + " " + express.get("memo").getAsString());
        // The two refunded part lines are stored with the package as returnPartsVoList.
        assertEquals(2, row("express_packages", "packageId", 880002).getAsJsonArray("returnPartsVoList").size());
        // the screen starts over on the same position, with the counts as they now are
        HZExpressGoodsRecycleScanActivity_ again = next(ship, HZExpressGoodsRecycleScanActivity_.class);
        assertEquals("发货仓位：杭州西湖", text(again, R.id.city_name_tv));
        AppTestSupport.idleUntil(() -> text(again, R.id.already_express_package_num_tv).equals("已发货：3"));
        assertEquals("待发货：2", text(again, R.id.wait_to_express_package_num_tv));
    }

    @Test
    public void e2_waitingList_withPartsAndQualityTags() throws Exception {
        HZExpressGoodsScanWareHouseActivity_ pos = openExpress();
        // nothing waits at this position: its count opens no list
        HZExpressGoodsRecycleScanActivity_ empty = position(pos, "3103");
        assertEquals("待发货：0", text(empty, R.id.wait_to_express_package_num_tv));
        empty.findViewById(R.id.wait_to_express_package_num_tv).performClick();
        // No activity was started, so tapping a zero count opened nothing.
        assertEquals(null, shadowOf(empty).getNextStartedActivity());

        HZExpressGoodsRecycleScanActivity_ ship = position(pos, "3101");
        ship.findViewById(R.id.wait_to_express_package_num_tv).performClick();
        HZExpressGoodsWaitToExpressPackageDetailActivity list = next(ship, HZExpressGoodsWaitToExpressPackageDetailActivity.class);
        RecyclerView rv = list.findViewById(R.id.packages_rv);
        // The wait covers both the adapter count and the second row being bound with its tag
        // VISIBLE, because rows get view holders only after layout and binding.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4 && rv.findViewHolderForAdapterPosition(1) != null
                && rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sampling_tv).getVisibility() == View.VISIBLE);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1 包裹编号/箱号：P880001 仓位：杭州西湖 配送点：西湖收货点", text(first, R.id.index_tv) + " "
                + text(first, R.id.package_no_tv) + " " + text(first, R.id.city_tv) + " " + text(first, R.id.service_point_tv));
        // The first package shows its two parts and only the nail box tag.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.ll_part_detail)).getChildCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.nail_box_tv).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.sampling_tv).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.quering_tv).getVisibility());
        // Only laid-out rows have view holders, so row 3 is scrolled into place and waited for
        // before it is looked up.
        rv.scrollToPosition(3);
        AppTestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(3) != null);
        View collection = rv.findViewHolderForAdapterPosition(3).itemView;
        // The last row is a collection code, shown without a part detail section.
        assertEquals("包裹编号/箱号：2026121760001", text(collection, R.id.package_no_tv));
        assertEquals(View.GONE, collection.findViewById(R.id.ll_part_detail).getVisibility());
    }

    /** The rows a RecyclerView shows, each as the texts of the given views joined by spaces. */
    private static String rows(RecyclerView rv, int... ids) {
        // A measure spec of 0 is UNSPECIFIED. The layout is made 2000 pixels tall so that, for the
        // short lists used here, every row gets a view holder and findViewHolderForAdapterPosition
        // does not return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // A row's texts are joined by spaces and the last id ends the row with a newline. For
            // example, tv_location and tv_package_num give "杭州西湖 0\n" for one row.
            for (int id : ids) b.append(text(row, id)).append(id == ids[ids.length - 1] ? "\n" : " ");
        }
        return b.toString();
    }

    @Test
    public void e3_shipByCarAndBatch_addRemoveCities_scanPackages_generateAndPrintReceipt() throws Exception {
        PipedInputStream sink = AppTestSupport.pairPrinter(PrinterTypeEnum.TSC30B.getBlueToothName(), 0x00);
        HZExpressGoodsScanWareHouseActivity_ pos = openExpress();
        scan(pos, R.id.scan_edit, "v99");
        // An unknown plate code still opens the car screen, which then finishes itself after
        // showing a toast.
        CarsInfoActivity unknown = next(pos, CarsInfoActivity.class);
        AppTestSupport.idleUntil(unknown::isFinishing);
        assertEquals("车牌码v99不存在", ShadowToast.getTextOfLatestToast());

        scan(pos, R.id.scan_edit, "v11");
        CarsInfoActivity car = next(pos, CarsInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_plate).equals("车牌：浙A12345"));
        RecyclerView cities = car.findViewById(R.id.listView);
        // Each position scanned on the car screen adds it to the batch, and the count label goes
        // from 1 to 2.
        scan(car, R.id.scan_edit, "3101");
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_location_num).equals("仓位数量：1"));
        scan(car, R.id.scan_edit, "3102");
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_location_num).equals("仓位数量：2"));
        assertEquals("杭州西湖 0\n杭州滨江 0\n", rows(cities, R.id.tv_location, R.id.tv_package_num));
        // Deleting row 1 removes the second position and brings the count back to 1.
        cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_location_num).equals("仓位数量：1"));

        // a package code opens the package screen, which looks it up in the batch; the next scan ships it
        scan(car, R.id.scan_edit, "QPP102*880001");
        ScanPackageActivity pack = next(car, ScanPackageActivity.class);
        AppTestSupport.idleUntil(() -> text(pack, R.id.tv_package_no).equals("包裹号：P880001"));
        assertEquals("发货仓位：杭州西湖 车牌：浙A12345 订单号：SO7001", text(pack, R.id.tv_express_location) + " "
                + text(pack, R.id.tv_plate) + " " + text(pack, R.id.tv_order_no));
        scan(pack, R.id.scan_edit, "BTL880002");
        AppTestSupport.idleUntil(() -> text(pack, R.id.tv_package_no).equals("包裹号：P880002"));
        JsonObject first = row("express_packages", "packageId", 880001);
        // The first package, shipped by scanning the next one, is stored in batch 2 with the
        // contactPhone value checked here.
        assertEquals(2, first.get("deliveryState").getAsInt());
        assertEquals(2, first.get("batchId").getAsInt());
        assertEquals("1", first.getAsJsonObject("deliveryExpress").get("contactPhone").getAsString());
        AppTestSupport.idleUntil(() -> text(pack, R.id.tv_wait_express_package_num).equals("本批次包裹数：1"));
        pack.findViewById(R.id.btn_confirm).performClick();
        // Confirming the shown package goes through the logistics dialog; pressing positive with
        // its fields as they are ships it, and the package screen finishes.
        dialogWith(R.id.logistics_mobile_et).findViewById(R.id.positive_btn).performClick();
        AppTestSupport.idleUntil(pack::isFinishing);
        assertEquals(2, state(880002));
        // a WD code scanned on the car screen is handed on and shipped once the batch has loaded
        scan(car, R.id.scan_edit, "WD20261217004");
        next(car, ScanPackageActivity.class);
        AppTestSupport.idleUntil(() -> state(880004) == 2);

        car.findViewById(R.id.btn_refresh_plate_info).performClick();
        // Refreshing reloads the plate info: three packages are now in the batch, two shipped by
        // scan and confirm and one by the WD code, all at the remaining position.
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_package_num).equals("包裹数量：3"));
        assertEquals("杭州西湖 3\n", rows(cities, R.id.tv_location, R.id.tv_package_num));
        // Now that the position holds packages, its delete button is INVISIBLE, while the delete
        // earlier was pressed when the count was 0.
        assertEquals(View.INVISIBLE, cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).getVisibility());
        car.findViewById(R.id.btn_confirm).performClick();
        Dialog done = dialogWith(R.id.btn_two);
        JsonObject batch = row("express_batches", "id", 2);
        String batchNo = batch.get("batchNo").getAsString();
        // The confirmation dialog shows the batch number read from the server's batch row and the
        // plate.
        assertEquals("发货批次：" + batchNo + "\n车牌码：浙A12345\n", dialogText(done, R.id.tv));
        // btn_two confirms and the receipt is printed. The label must hold the QR code, the batch
        // number, plate, package count, driver and the printTime stored on the batch row.
        done.findViewById(R.id.btn_two).performClick();
        String label = AppTestSupport.printed(sink);
        assertTrue(label, label.contains("QRCODE 0,40,L,7,A,0,M2,S7,\"2\"") && label.contains("\"" + batchNo + "\"")
                && label.contains("\"车牌:浙A12345\"") && label.contains("\"包裹数量:3\"") && label.contains("\"司机:王师傅\"")
                && label.contains("\"" + batch.get("printTime").getAsString() + "\""));
    }

    @Test
    public void e4_electronicReceipt_byPlateAndByBatchNo_print() throws Exception {
        PipedInputStream sink = AppTestSupport.pairPrinter(PrinterTypeEnum.TSC30B.getBlueToothName(), 0x00, 0x00);
        ElectronicReceiptScanActivity find = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.btn_electronic_receipt),
                ElectronicReceiptScanActivity.class);
        scan(find, R.id.find_et, "SO7001");
        find.findViewById(R.id.find_btn).performClick();
        // An order number typed into the batch field is refused with a toast.
        assertEquals("请输入正确的批次码", ShadowToast.getTextOfLatestToast());

        // A plate code opens the list of that plate's batches.
        scan(find, R.id.scan_edit, "v12");
        ElectronicReceiptListActivity list = next(find, ElectronicReceiptListActivity.class);
        AppTestSupport.idleUntil(() -> text(list, R.id.tv_plate).equals("浙A67890"));
        RecyclerView batches = list.findViewById(R.id.listView);
        assertEquals("批次号：202612160001\n", rows(batches, R.id.tv_batch_no));
        // Printing from a list row sends that batch's label; the same printer stream is read again
        // below for the second print.
        batches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_print).performClick();
        String label = AppTestSupport.printed(sink);
        assertTrue(label, label.contains("\"202612160001\"") && label.contains("\"车牌:浙A67890\"")
                && label.contains("\"包裹数量:1\"") && label.contains("\"司机:刘师傅\"") && label.contains("\"2026-12-16 17:30:00\""));

        // A batch number that is found opens the batch's detail directly.
        scan(find, R.id.find_et, "202612160001");
        find.findViewById(R.id.find_btn).performClick();
        ElectronicReceiptDetailActivity detail = next(find, ElectronicReceiptDetailActivity.class);
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_batch_no).equals("批次号：202612160001"));
        assertEquals("车牌：浙A67890 发货时间：2026-12-16 17:30:00 仓位数量：1 包裹数量：1", text(detail, R.id.tv_plate) + " "
                + text(detail, R.id.tv_express_time) + " " + text(detail, R.id.tv_location_num) + " " + text(detail, R.id.tv_package_num));
        assertEquals("杭州滨江 1\n", rows(detail.findViewById(R.id.listView), R.id.tv_location, R.id.tv_package_num));
        detail.findViewById(R.id.btn_print).performClick();
        label = AppTestSupport.printed(sink);
        // On the second label only the QR code content and the batch number are checked.
        assertTrue(label, label.contains("QRCODE 0,40,L,7,A,0,M2,S7,\"1\"") && label.contains("\"202612160001\""));
    }

    /**
     * Collects every NumberPicker in the tree into found, parent before children, and returns it.
     * The loop condition ends at once for a view that is not a ViewGroup.
     */
    private static List<NumberPicker> pickers(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    /** Opens the date-range dialog, turns its start wheels to 2026-12-12 (the seed's shipping day) and confirms. */
    private static void startRangeOn12Dec(Activity host, int opener) throws Exception {
        // The order matters. The range dialog opens first, and its start field opens a second
        // dialog with wheels. That dialog must be confirmed and the looper idled before the range
        // dialog's btn_two applies the range.
        host.findViewById(opener).performClick();
        Dialog range = dialogWith(R.id.tv_start_daytime);
        range.findViewById(R.id.tv_start_daytime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the latest dialog shown is the wheel dialog.
        AlertDialog wheels = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = pickers(wheels.getWindow().getDecorView(), new ArrayList<>());
        int[] day = {2026, 12, 12};
        // The first three pickers, in tree order, are set to the year, month and day values.
        for (int i = 0; i < 3; i++) pickers.get(i).setValue(day[i]);
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        range.findViewById(R.id.btn_two).performClick();
        range.dismiss();
    }

    /** Picks one photo from the host's gallery into the upload dialog's grid and taps 确认上传. */
    private static void uploadOnePhoto(Activity host) throws Exception {
        Dialog upload = dialogWith(R.id.gv_upload_image);
        // Confirming before any photo is chosen gives the refusal toast checked next.
        upload.findViewById(R.id.btn_two).performClick();
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        // An 800x600 bitmap is encoded as JPEG at quality 90 and registered with the content
        // resolver under a fixed media URI, so the app can read those bytes when it opens the URI.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://media/external/images/media/31");
        shadowOf(host.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) upload.findViewById(R.id.gv_upload_image)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dorvorix.ui_image_chooser_card_2.R.id.tv_btn_image_chooser_gallery).performClick();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", photo));
        // The gallery request just started is answered with RESULT_OK and the photo's URI as clip
        // data, as a picker returning one image would.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Confirms the upload with the photo now in the grid.
        upload.findViewById(R.id.btn_two).performClick();
    }

    /**
     * Checks a package's pictureUploaded flag. When it is true, the first id in
     * logisticsCheckPicIds is also looked up in the images table and must have bizType 9. The
     * package id is the assertion message, so a failure names the package.
     */
    private void assertUploaded(long packageId, boolean uploaded) {
        JsonObject p = row("express_packages", "packageId", packageId);
        assertEquals(packageId + "", uploaded, p.get("pictureUploaded").getAsBoolean());
        if (uploaded) {
            JsonObject image = row("images", "id", p.getAsJsonArray("logisticsCheckPicIds").get(0).getAsLong());
            assertEquals(9, image.get("bizType").getAsInt());
        }
    }

    @Test
    public void e5_handoverPhotosByPackage_withTheDateFilter() throws Exception {
        AlreadyExpressedScanActivity find = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.already_express),
                AlreadyExpressedScanActivity.class);
        scan(find, R.id.scan_edit, "SO7001");
        // An order number is refused on this screen; the BTL package code that follows opens the
        // list.
        assertEquals("请扫描正确的包裹码", ShadowToast.getTextOfLatestToast());
        scan(find, R.id.scan_edit, "BTL880011");
        AlreadyExpressedPackageListActivity list = next(find, AlreadyExpressedPackageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.listView);
        // today shows only what is still waiting to ship
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The regex removes a space and the bracketed part after each package number. Since "."
        // does not match a newline, each row loses only its own bracket.
        assertEquals("包裹号：BTL880013 未发货\n", rows(rv, R.id.tv_package_no, R.id.tv_express_status).replaceAll(" \\(.*\\)", ""));

        // Once the range is set, the header shows the scanned package and the list shows three
        // packages, where the middle one, not shipped, has no checkbox.
        startRangeOn12Dec(list, R.id.btn_filter);
        AppTestSupport.idleUntil(() -> text(list, R.id.tv_supplier_name).equals("供应商：台州车灯"));
        assertTrue(text(list, R.id.tv_search_time), text(list, R.id.tv_search_time).startsWith("查询时间：2026-12-12至"));
        assertTrue(text(list, R.id.tv_package_no).startsWith("包裹号：BTL880011 (2026年12月"));
        assertEquals("客户名称：滨江车服 仓位：杭州滨江", text(list, R.id.tv_customer_name) + " " + text(list, R.id.tv_location));
        assertTrue(((CheckBox) list.findViewById(R.id.cb_current_package)).isChecked());
        assertEquals("包裹号：BTL880012 已发货\n包裹号：BTL880013 未发货\n包裹号：BTL880014 已发货\n",
                rows(rv, R.id.tv_package_no, R.id.tv_express_status).replaceAll(" \\(.*\\)", ""));
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb).getVisibility());
        // Tapping row 0 selects it alongside the scanned package, whose box is already checked. So
        // the upload below marks 880011 and 880012 and leaves 880014.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        list.findViewById(R.id.btn_upload_image).performClick();
        uploadOnePhoto(list);
        // The list finishes once the upload succeeds.
        AppTestSupport.idleUntil(list::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertUploaded(880011, true);
        assertUploaded(880012, true);
        assertUploaded(880014, false);
    }

    @Test
    public void e5_handoverPhotosBySupplier_filteredByOfflineOrder() throws Exception {
        AlreadyExpressedScanActivity find = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.already_express),
                AlreadyExpressedScanActivity.class);
        // The action bar's right button opens the supplier list.
        find.findViewById(R.id.action_bar_right_btn).performClick();
        AlreadyExpressedSupplierListActivity suppliers = next(find, AlreadyExpressedSupplierListActivity.class);
        RecyclerView rv = suppliers.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Filtering by a name fragment leaves one supplier, with three packages not yet uploaded.
        scan(suppliers, R.id.find_et, "台州");
        suppliers.findViewById(R.id.find_btn).performClick();
        assertEquals("供应商名称：台州车灯 未上传包裹：3个\n", rows(rv, R.id.tv_supplier_name, R.id.tv_unupload_order_num));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_upload).performClick();

        AlreadyExpressedOrderListActivity orders = next(suppliers, AlreadyExpressedOrderListActivity.class);
        assertEquals("供应商：台州车灯", text(orders, R.id.tv_supplier_name));
        Spinner cities = orders.findViewById(R.id.spn_location);
        // Waits for the city spinner to fill with its five entries before the range is set.
        AppTestSupport.idleUntil(() -> cities.getCount() == 5);
        startRangeOn12Dec(orders, R.id.action_bar_right_btn);
        RecyclerView list = orders.findViewById(R.id.listView);
        // the first city (全部) is selected and the range is set, each a look-up: let both answer
        AppTestSupport.idleUntil(() -> server.calls().stream().filter(c -> c.path.endsWith("queryNoUploadExpressOrderList")
                && c.body.contains("\"beginTime\":\"2026-12-12 00:00:00\"")).count() > 0);
        // Once the matching request is seen, the looper is idled 50 times with 10 ms sleeps,
        // giving the answers of both look-ups time to reach the main thread and the list.
        for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        scan(orders, R.id.scan_edit, "QPP102*880011");
        // A QPP code is refused here; only an offline-order package code filters the list.
        assertEquals("请扫描正确的线下单包裹码", ShadowToast.getTextOfLatestToast());
        scan(orders, R.id.scan_edit, "BTL880011");
        // The scanned code narrows the three rows to two.
        assertEquals("包裹号：BTL880011 客户名称：滨江车服\n包裹号：BTL880012 客户名称：长河汽修\n", rows(list, R.id.tv_package_no, R.id.tv_org_name));
        orders.findViewById(R.id.btn_check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        orders.findViewById(R.id.btn_upload).performClick();
        uploadOnePhoto(orders);
        // Waits for the second checked package to be stored as uploaded, then checks the first and
        // that 880014, which was filtered out, was left alone.
        AppTestSupport.idleUntil(() -> row("express_packages", "packageId", 880012).get("pictureUploaded").getAsBoolean());
        assertUploaded(880011, true);
        assertUploaded(880014, false);
        // the list reloads, still filtered by the scanned package, which no longer waits; the supplier list is told to reload
        AppTestSupport.idleUntil(() -> "找不到对应仓位的包裹码的信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(orders).getResultCode());
    }

    /** Closes the error dialog (OneBtnDialog) that shows this message. */
    private static void closeError(String message) throws Exception {
        // Finds the shown dialog that has btn_one and checks that its tv holds the message before
        // closing it.
        Dialog error = dialogWith(R.id.btn_one);
        assertEquals(message, dialogText(error, R.id.tv));
        error.findViewById(R.id.btn_one).performClick();
    }

    @Test
    public void e1_rules_codeKinds_positionKinds_collectionAndWd() throws Exception {
        HZExpressGoodsScanWareHouseActivity_ pos = openExpress();
        // a third-party code at its position; an unpacked collection is refused; a package of another
        // position ships only when insisted on, and then the one before it (without a carrier) goes
        HZExpressGoodsRecycleScanActivity_ binjiang = position(pos, "3102");
        // The third-party QPP07 code is accepted at its own position.
        scan(binjiang, R.id.scan_edit, "QPP07*880003");
        AppTestSupport.idleUntil(() -> text(binjiang, R.id.package_no_tv).equals("包裹号：P880003"));
        // A collection that was already unpacked gives an error dialog, which must be closed
        // before the next scan.
        scan(binjiang, R.id.scan_edit, "2026121760002");
        closeError("集包码已经拆包，不能发货！");
        scan(binjiang, R.id.scan_edit, "QPP102*880001");
        // A package of another position asks for confirmation in a dialog naming its place.
        Dialog other = dialogWith(R.id.tip);
        assertEquals("友情提示: 包裹 P880001 属于杭州-西湖收货点", dialogText(other, R.id.tip));
        other.findViewById(R.id.positive_btn).performClick();
        // Pressing positive ships 880003, the package shown before, through the
        // deliveryOrderPackage call, while 880001 stays at state 0.
        AppTestSupport.idleUntil(() -> state(880003) == 2);
        assertEquals("1", row("express_packages", "packageId", 880003).getAsJsonObject("deliveryExpress").get("contactPhone").getAsString());
        assertTrue(server.calls().stream().anyMatch(c -> c.path.equals("/orderPackageDelivery/deliveryOrderPackage")));
        assertEquals(0, state(880001));

        // a ferry position does not ship a package whose order was closed
        row("express_packages", "packageId", 880005).addProperty("isTransactionClosed", 1);
        HZExpressGoodsRecycleScanActivity_ closed = position(pos, "3105");
        scan(closed, R.id.scan_edit, "QPP102*880005");
        AppTestSupport.idleUntil(() -> text(closed, R.id.delevery_status_tv).equals("交易关闭"));
        closed.findViewById(R.id.confirm_express_btn).performClick();
        // With no state to wait for, the looper is idled 50 times with 10 ms sleeps to give any
        // shipping request time to appear. Then the absence of a deliveryOfflineBdOrderPackage
        // call is checked.
        for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.calls().stream().filter(c -> c.path.endsWith("deliveryOfflineBdOrderPackage")).count());
        assertEquals(0, state(880005));
        row("express_packages", "packageId", 880005).addProperty("isTransactionClosed", 0);

        // a ferry position takes only its ferry packages, and ships them without the logistics dialog
        HZExpressGoodsRecycleScanActivity_ ferry = position(pos, "3105");
        // A ferry position shows its own title, which the restarted screen keeps as well.
        assertEquals("摆渡连续扫码发货", text(ferry, R.id.action_bar));
        scan(ferry, R.id.scan_edit, "QPP102*880001");
        closeError("本仓位为摆渡仓位，不能发非摆渡的订单");
        scan(ferry, R.id.scan_edit, "QPP102*880005");
        AppTestSupport.idleUntil(() -> text(ferry, R.id.classes_name_tv).equals("班次：摆渡早班"));
        ferry.findViewById(R.id.confirm_express_btn).performClick();
        AppTestSupport.idleUntil(() -> state(880005) == 2);
        // Ferry shipping sends only the package id list as the body, without a logistics dialog.
        assertTrue(server.calls().stream().anyMatch(c -> c.body.equals("{\"packageIds\":[880005]}")));
        assertEquals("摆渡连续扫码发货", text(next(ferry, HZExpressGoodsRecycleScanActivity_.class), R.id.action_bar));

        // a collection shows as such; a WD code ships at once; the collection ships through its dialog
        HZExpressGoodsRecycleScanActivity_ xihu = position(pos, "3101");
        scan(xihu, R.id.scan_edit, "2026121760001");
        AppTestSupport.idleUntil(() -> text(xihu, R.id.package_no_tv).equals("集包码：2026121760001"));
        // The collection shows as one code holding two packages.
        assertEquals("包裹数：2", text(xihu, R.id.parts_num_tv));
        // A WD code ships at once, without a dialog, and the screen starts again, so the
        // collection has to be scanned again on the new screen.
        scan(xihu, R.id.scan_edit, "WD20261217004");
        AppTestSupport.idleUntil(() -> state(880004) == 2);
        HZExpressGoodsRecycleScanActivity_ again = next(xihu, HZExpressGoodsRecycleScanActivity_.class);
        scan(again, R.id.scan_edit, "2026121760001");
        AppTestSupport.idleUntil(() -> text(again, R.id.package_no_tv).equals("集包码：2026121760001"));
        again.findViewById(R.id.confirm_express_btn).performClick();
        Dialog logistics = dialogWith(R.id.logistics_mobile_et);
        // For a collection the logistics dialog hides the remark field.
        assertEquals(View.GONE, logistics.findViewById(R.id.remark_et).getVisibility());
        logistics.findViewById(R.id.positive_btn).performClick();
        // The collection is stored in express_collections with its own deliveryState and carrier.
        AppTestSupport.idleUntil(() -> row("express_collections", "id", 6001).get("deliveryState").getAsInt() == 2);
        assertEquals("德邦物流", row("express_collections", "id", 6001).getAsJsonObject("deliveryExpress").get("companyName").getAsString());
    }

    @Test
    public void e3_rules_wdWhileAPackageIsPending_shipsEachOnce() throws Exception {
        HZExpressGoodsScanWareHouseActivity_ pos = openExpress();
        scan(pos, R.id.scan_edit, "v11");
        CarsInfoActivity car = next(pos, CarsInfoActivity.class);
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_plate).equals("车牌：浙A12345"));
        // A package whose position is not in the batch still opens the package screen, which shows
        // the error; the test closes that screen itself before going on.
        scan(car, R.id.scan_edit, "QPP07*880003");
        ScanPackageActivity refused = next(car, ScanPackageActivity.class);
        closeError("包裹的仓位3102不在本批次中，请先扫描仓位码");
        refused.finish();
        scan(car, R.id.scan_edit, "3101");
        AppTestSupport.idleUntil(() -> text(car, R.id.tv_location_num).equals("仓位数量：1"));
        scan(car, R.id.scan_edit, "QPP102*880001");
        ScanPackageActivity pack = next(car, ScanPackageActivity.class);
        AppTestSupport.idleUntil(() -> text(pack, R.id.tv_package_no).equals("包裹号：P880001")
                && text(pack, R.id.tv_wait_express_package_num).equals("本批次包裹数：0"));
        scan(pack, R.id.scan_edit, "WD20261217004");
        // The WD scan ships both the pending package and the WD package.
        AppTestSupport.idleUntil(() -> state(880001) == 2 && state(880004) == 2);
        // More idling gives any repeated request time to appear before the calls are counted. Each
        // delivery call must have been made exactly once, the pending package's by its packageId
        // query.
        for (int i = 0; i < 30; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.calls().stream().filter(c -> c.path.endsWith("deliveryWDOrderPackage")).count());
        assertEquals(1, server.calls().stream().filter(c -> c.path.endsWith("scanPackageDeliveryCode")
                && "880001".equals(c.query.get("packageId"))).count());
        // The WD package is stored in batch 2, the same batch as the pending package.
        assertEquals(2, row("express_packages", "packageId", 880004).get("batchId").getAsInt());
    }
}
