/*
 * Walks the resell flow from scan to edit. scan waits out the scanner field's pause before each
 * code, and the add screen then submits a part with a photo; the printer stream and server data
 * confirm the tag and the stored part. The printed QPP104 code is scanned next to open the edit
 * screen, where price, location and name are changed through dialogs and one more photo is added
 * through ImageGridActivity. pickPhoto is shared with other tests: it writes a real JPEG into the
 * screen's cache dir and puts it into the screen's imageUploadList field by reflection, so any
 * screen passed to it must have that field.
 */
package com.dorvorix.logistics.warehouse.return_to_resell;

import static com.dorvorix.logistics.warehouse.AppTestSupport.idleUntil;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.return_to_resell.add_resell.AddResellActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.EditResellActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.ImageGridActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedInputStream;
import java.time.Duration;
import java.util.List;

/** P6 resell: look a returned part up by scan, put it on sale with a photo, print its tag, then edit it. */
@RunWith(RobolectricTestRunner.class)
public class ResellP6Test {

    /** A photo the user picked: a JPEG file put into the screen's grid list ahead of the add tile. */
    public static void pickPhoto(Activity screen) throws Exception {
        File file = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        // A 64×48 bitmap compressed to JPEG at quality 90 gives a real image file for the upload
        // to send.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // getField reads the private field by name and returns the screen's own list, so adding to
        // it changes what the screen will upload.
        List<GridImageDO> images = ReflectionHelpers.getField(screen, "imageUploadList");
        images.add(0, new GridImageDO(file.getPath(), false));
    }

    private static void scan(Activity screen, String code) {
        // Without this wait, two codes set one right after the other would not both be handled as
        // scans.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the scanner field's pause between scans
        ((TextView) screen.findViewById(R.id.et_scanner)).setText(code);
    }

    @Test
    public void p6_scanAddWithPhotoPrintThenEditPriceShelfInfoAndPhotos() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.GP9134T.getBlueToothName());
        ResellMainActivity resell = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_to_resell), ResellMainActivity.class);
        scan(resell, "QPP05*880101");
        // The QPP05 prefix is refused at once with no idling; QPP103*880199 goes to the server and
        // comes back not found, so only QPP103*880101 opens the add screen.
        assertEquals("旧的退换货码已不支持", ShadowToast.getTextOfLatestToast());
        scan(resell, "QPP103*880199");
        toast("未找到该退换货配件");
        scan(resell, "QPP103*880101");
        AddResellActivity add = next(resell, AddResellActivity.class);
        // The add screen is filled from the found part: its self-run number and its name.
        assertEquals("ZYP5501", text(add, R.id.tv_add_resell_sell_id));
        assertEquals("后牌照灯", text(add, R.id.et_add_resell_parts_name));
        assertEquals("原厂编码(需要再核实)", text(add, R.id.tv_origin_code_title));
        add.findViewById(R.id.tv_add_resell_factory_id_confirm).performClick(); // the origin code is checked
        pickPhoto(add);
        add.findViewById(R.id.tv_btn_submit).performClick(); // no stock count typed
        toast("请填写入库数量");
        ((TextView) add.findViewById(R.id.et_add_resell_warehouse_num)).setText("2");
        ((TextView) add.findViewById(R.id.et_add_resell_price)).setText("150");
        // The earlier submit was refused; this gap of 1100 ms of looper time lets the button take
        // a second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        add.findViewById(R.id.tv_btn_submit).performClick();
        toast("上架成功，自营编号：ZYP5501");
        // The part is found by returnSupplierInbId 5501, the number after '*' in the QPP104*5501
        // tag; unlike a hand-entered part it is stored with audit true.
        JsonObject part = server.data.find("resell_parts", "returnSupplierInbId", 5501);
        assertTrue(part.get("onSale").getAsBoolean() && part.get("audit").getAsBoolean());
        assertEquals(2, part.get("stockNum").getAsInt());
        assertEquals(150f, part.get("salesPrice").getAsFloat(), 0);
        // imageUrl holds one local upload URL followed by ';'.
        assertTrue(part.get("imageUrl").getAsString().matches("http://127.0.0.1:\\d+/upload/images/\\d+\\.jpg;"));
        String tag = AppTestSupport.printed(printer);
        // The tag holds the code with a leading double quote, the self-run number and the origin
        // code.
        assertTrue(tag, tag.contains("\"QPP104*5501") && tag.contains("ZYP5501") && tag.contains("8K0945695"));
        assertEquals("打印自编码", text(ShadowDialog.getLatestDialog(), R.id.title));

        // the printed tag, scanned, opens the part on sale for editing
        scan(resell, "QPP104*5501");
        // Scanning the QPP104 code of a part already on sale opens the edit screen instead of the
        // add screen.
        EditResellActivity edit = next(resell, EditResellActivity.class);
        assertEquals("150.0", text(edit, R.id.tv_edit_resell_price));
        // Once the origin code was confirmed at add time, the title no longer carries the recheck
        // note.
        assertEquals("原厂编码", text(edit, R.id.tv_origin_code_title));
        edit.findViewById(R.id.tv_btn_edit_good_price).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("150.0", text(dialog, R.id.tv_edit_resell_price_current_price));
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        // An empty new price is refused on the device with a toast, and the dialog stays open.
        assertEquals("请输入新的售价", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_edit_resell_price_new_place)).setText("0");
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        toast("售价必须大于0"); // the server refuses it, the dialog stays open for another try
        ((TextView) dialog.findViewById(R.id.et_edit_resell_price_new_place)).setText("138.5");
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        // After the server accepts 138.5, the edit screen shows the new price.
        idleUntil(() -> text(edit, R.id.tv_edit_resell_price).equals("138.5"));
        edit.findViewById(R.id.tv_btn_edit_warehouse_place).performClick();
        // Each edit button opens a new dialog, so the latest dialog is read again.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        assertEquals("请输入或扫描调拨仓位的仓位码", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_edit_resell_new_place)).setText("ZY-C-07");
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        idleUntil(() -> text(edit, R.id.tv_edit_resell_warehouse_place).equals("ZY-C-07"));
        edit.findViewById(R.id.tv_btn_edit_good_info).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_edit_good_info_name)).setText("后牌照灯总成");
        dialog.findViewById(R.id.tv_btn_confirm).performClick();
        idleUntil(() -> text(edit, R.id.tv_edit_resell_name).equals("后牌照灯总成"));
        // The new location is saved on the server's part record.
        assertEquals("ZY-C-07", part.get("locationCode").getAsString());

        // one more photo through the photo screen; back on the edit screen both show
        edit.findViewById(R.id.tv_btn_edit_add_image).performClick();
        ShadowActivity.IntentForResult photos = shadowOf(edit).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, photos.intent).setup().get();
        pickPhoto(grid);
        grid.findViewById(R.id.tv_btn_submit_upload_image).performClick();
        idleUntil(grid::isFinishing);
        // The photo screen was started for a result; after it uploads and finishes, the edit
        // screen is handed RESULT_CANCELED and still shows two images in its grid.
        shadowOf(edit).receiveResult(photos.intent, Activity.RESULT_CANCELED, null);
        idleUntil(() -> ((GridView) edit.findViewById(R.id.gv_image)).getAdapter() != null
                && ((GridView) edit.findViewById(R.id.gv_image)).getAdapter().getCount() == 2);
        assertEquals(2, server.data.findAll("images", "returnSupplierInbId", 5501).size());

        edit.findViewById(R.id.view_topbar_right).performClick(); // 打码
        // The reprinted tag carries the edited name.
        tag = AppTestSupport.printed(printer);
        assertTrue(tag, tag.contains("后牌照灯总成") && tag.contains("\"QPP104*5501"));
        server.stop();
    }
}
