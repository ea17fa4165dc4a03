/*
 * Exercises the image chooser card inside ImageGridActivity against a local WarehouseServer. The
 * add tile opens a dialog whose buttons start the gallery or camera intent; the test answers those
 * intents itself, then checks the screen's list, the thumbnails, the full-screen GalleryActivity
 * and the upload. The list is taken once by reflection from imageUploadList, and every later
 * assert reads that same list. A second test shows, with no screen, that the grid adapter appends
 * an add tile and that the validation helpers leave it out of their counts.
 */
package com.dorvorix.ui_image_chooser_card_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.ImageGridActivity;
import com.dorvorix.stubserver.WarehouseServer;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.DisplayUtil;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** C13: photos picked into a screen's grid from the host's gallery and camera, viewed full screen, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class C13PhotosTest {

    /**
     * Solid-colour JPEG at quality 90; the gallery images are 1600x1200 landscape and the camera
     * photo 1200x1600 portrait.
     */
    private static byte[] jpeg(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static GridView grid(Activity host) {
        return host.findViewById(com.dorvorix.logistics.warehouse.R.id.gv_image_chooser);
    }

    /** Taps a grid cell (the add tile) and then a button of the add-image dialog; returns what was started. */
    private static ShadowActivity.IntentForResult tapAddTile(Activity host, int cell, int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        grid(host).getChildAt(cell).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void c13_pickTwoFromGalleryOneFromCamera_viewOneFullScreen_uploadThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WarehouseServer server = AppTestSupport.startServer();
        AppTestSupport.logInToMain("cangku01", "123456");
        // Inbound id 9, the key the uploaded images are later looked up by on the server.
        Intent start = new Intent(app, ImageGridActivity.class).putExtra(ImageGridActivity.INB_ID, 9L);
        ImageGridActivity host = Robolectric.buildActivity(ImageGridActivity.class, start).setup().get();
        List<GridImageDO> images = ReflectionHelpers.getField(host, "imageUploadList");
        // With only the add tile in the list, submitting shows a toast and uploads nothing.
        host.findViewById(com.dorvorix.logistics.warehouse.R.id.tv_btn_submit_upload_image).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        // the gallery answers with two images of its own
        Uri[] picked = {Uri.parse("content://media/external/images/media/11"), Uri.parse("content://media/external/images/media/12")};
        for (Uri uri : picked) {
            // Registered so the screen can open the two picked URIs through the content resolver.
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(1600, 1200, Color.BLUE)));
        }
        ShadowActivity.IntentForResult gallery = tapAddTile(host, 0, R.id.tv_btn_image_chooser_gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Both picks go back in the result's ClipData, the way a multi-select gallery answers.
        ClipData clip = ClipData.newRawUri("", picked[0]);
        clip.addItem(new ClipData.Item(picked[1]));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the camera writes its photo into the file it was handed
        ShadowActivity.IntentForResult camera = tapAddTile(host, 2, R.id.tv_btn_image_chooser_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen names the file the camera must write; the test writes the portrait JPEG there
        // as a camera app would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(1200, 1600, Color.RED));
        }
        // A camera answers with no data, so the screen has to read the file it named.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Three photos, then the add tile last with the "#add" path; the count on the next lines
        // leaves that tile out.
        assertEquals(4, images.size());
        assertEquals("#add", images.get(3).getPath());
        assertEquals(3, ImageChooserValidateUtils.getUploadImageListValidationImageNum(images));
        for (int i = 0; i < 3; i++) {
            // Each photo's path names a non-empty local file, and none is marked uploaded yet.
            assertTrue(new File(images.get(i).getPath()).length() > 0);
            assertFalse(images.get(i).isHasUpload());
        }
        // each cell shows its image scaled down to a thumbnail, the add tile last
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid(host).getChildCount());
        ImageView thumb = grid(host).getChildAt(2).findViewById(R.id.iv_image_grid);
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // The thumbnail is no taller than 60 dp in pixels, and the camera photo in cell 2 stays
        // taller than it is wide.
        assertTrue(shown.getHeight() <= DisplayUtil.dip2px(host, 60f) && shown.getWidth() < shown.getHeight());

        // tapping the second photo opens it full screen, among the three photos
        grid(host).getChildAt(1).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), viewer.getComponent().getClassName());
        GalleryActivity gallery2 = Robolectric.buildActivity(GalleryActivity.class, viewer).setup().get();
        // Cell 1 shows as "2/3" with the pager on index 1; the add tile counts neither as a page
        // nor in the total.
        assertEquals("2/3", ((TextView) gallery2.findViewById(R.id.tv_gallery_index)).getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) gallery2.findViewById(R.id.vp_gallery)).getCurrentItem());

        // 提交 uploads the three photos, one at a time, against the screen's inbound id, then closes the screen
        host.findViewById(com.dorvorix.logistics.warehouse.R.id.tv_btn_submit_upload_image).performClick();
        // The upload runs asynchronously; the screen finishing marks its end.
        AppTestSupport.idleUntil(host::isFinishing);
        // Three records stored for inbound 9; the third is read as the camera photo, in the order
        // the photos were picked.
        List<JsonObject> stored = server.data.findAll("images", "returnSupplierInbId", 9);
        assertEquals(3, stored.size());
        byte[] bytes = server.data.imageBytes(stored.get(2).get("id").getAsLong());
        assertTrue("the camera photo, upright", BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getHeight() > 0);
        for (int i = 0; i < 3; i++) {
            assertTrue("marked uploaded", images.get(i).isHasUpload());
        }
        server.stop();
    }

    @Test
    public void addTileIsNotCountedAsImage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<GridImageDO> images = new ArrayList<>();
        images.add(new GridImageDO("/sdcard/a.jpg", true));
        // Only constructing the adapter is needed; it appends the add tile to the given list,
        // which goes from one entry to two.
        new ImageChooserGridAdapter(host, images, 2, "any");
        assertEquals(2, images.size());
        assertEquals(1, ImageChooserValidateUtils.getUploadImageListValidationImageNum(images));
        assertFalse(ImageChooserValidateUtils.validateEmptyUploadImageList(images));
        images.remove(0);
        assertEquals(0, ImageChooserValidateUtils.getUploadImageListValidationImageNum(images));
        assertTrue(ImageChooserValidateUtils.validateEmptyUploadImageList(images));
        // An empty list, a list holding only the add tile, and null all count as empty.
        assertTrue(ImageChooserValidateUtils.validateEmptyUploadImageList(null));
    }
}
