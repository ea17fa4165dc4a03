/*
 * Drives the app's HTTP helper and its upload presenter against a WarehouseServer that each test
 * starts in setup and stops afterwards. Every callback lands in the shared answers list: a success
 * object, a failure message or a finished image list. await pops these oldest first, so a test
 * reads outcomes in arrival order. The session test expects a jump to the login screen with no
 * callback at all. The upload test writes a real JPEG, uploads it twice, then reads the server's
 * stored records and bytes back.
 */
package com.dorvorix.logistics.warehouse.sp_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.stubserver.WarehouseServer;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's own network path (CommonHttpUtil, SpApiInfo, UserUtil) against the stand-in server: C12 dropped
 * session, C13 photo upload to the warehouse endpoint (UploadImagePresenter; the ERP upload goes through its
 * screen in C13PhotosTest). Logging in through the screen: StartAndLoginC1C2C3C5Test. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPathC12C13Test {

    private WarehouseServer server;
    private CommonHttpUtil http;
    /**
     * Holds mixed entries (CommonResultDO, String and List), hence Object. It is synchronized so
     * that writes from callbacks and the test's reads and removals do not race if they run on
     * different threads.
     */
    private final List<Object> answers = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppTestSupport.startServer();
        // Each test gets a fresh CommonHttpUtil, bound to a bare Activity that setup() has taken
        // through create, start and resume.
        http = new CommonHttpUtil(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Keeps each answer: the result, or the failure message. */
    private final CommonRequestListener listener = new CommonRequestListener() {
        @Override
        protected void onSuccess(CommonResultDO commonResultDO) {
            answers.add(commonResultDO);
        }

        @Override
        protected void onFail(int errorCode, String errorMessage) {
            // Only the message is kept and errorCode is dropped, so success and failure are told
            // apart by the element's type.
            answers.add(errorMessage);
        }

    };

    private Object await() throws InterruptedException {
        AppTestSupport.idleUntil(() -> !answers.isEmpty());
        // Takes the oldest answer. If idleUntil returned with the list still empty, remove(0)
        // would throw IndexOutOfBoundsException rather than yield null.
        return answers.remove(0);
    }

    @Test
    public void c12_droppedSessionGoesBackToLogin() throws InterruptedException {
        // A session cookie the server does not recognise, so the config request below is answered
        // as a dropped session.
        UserUtil.getInstance().cookie = "JSESSIONID=EXPIRED";
        ShadowApplication app = shadowOf((Application) MyApplication.getAppContext());
        http.doGetRequest(SpApiInfo.SP_GET_CONFIG, Collections.<String, Object>singletonMap("version", "1.0.0"), listener);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the Intent it found, because a lambda may
        // only capture effectively final locals. getNextStartedActivity removes each intent it
        // returns, so the captured one is the only copy.
        AppTestSupport.idleUntil(() -> (started[0] = app.getNextStartedActivity()) != null);
        assertEquals("com.dorvorix.logistics.warehouse.login.LoginActivity", started[0].getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue("the caller gets no callback", answers.isEmpty());
    }

    @Test
    public void c13_photosUploadedByThePresenterAreStoredByTheServer() throws Exception {
        AppTestSupport.logInToMain("cangku01", "123456");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File photo = new File(MyApplication.getAppContext().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IBaseView view = new IBaseView() {
            public void showLoadingIndicator() {
            }

            public void hideLoadingIndicator() {
            }
        };
        // The instance initializer runs after the superclass constructor. It therefore sets
        // mAPIComponent on an already built presenter, pointing it at a BaseAPIComponent bound to
        // the same activity.
        UploadImagePresenter<IBaseView, BaseAPIComponent> presenter = new UploadImagePresenter<IBaseView, BaseAPIComponent>(view, activity) {
            {
                mAPIComponent = new BaseAPIComponent(activity);
            }
        };
        List<CommonUploadImageResultDO.Data> uploaded = new ArrayList<>();
        // Per-image successes go to uploaded in callback order. Overall outcomes and single
        // failures go to answers, so await returns either the finished list or a failure reason.
        IUploadImageResultListener results = new IUploadImageResultListener() {
            public void onSingleImageUploadSuccess(GridImageDO image, CommonUploadImageResultDO.Data data) {
                uploaded.add(data);
            }

            public void onSingleImageUploadFail(String reason) {
                answers.add(reason);
            }

            public void onAllImageUploadSuccess(List<GridImageDO> images) {
                answers.add(images);
            }

            public void onAllImageUploadFail(String reason) {
                answers.add(reason);
            }
        };

        // One file is listed twice, so a good run stores two server records from one photo. The
        // list is a new ArrayList so the assertSame below checks this exact object.
        List<GridImageDO> images = new ArrayList<>(Arrays.asList(new GridImageDO(photo.getPath(), false), new GridImageDO(photo.getPath(), false)));
        presenter.uploadImage(images, 7, 200, 1, results);
        // The all-success callback must hand back the very list that was passed in; a failure
        // reason string would fail this identity check.
        assertSame(images, await());
        assertTrue("each photo is marked uploaded", images.get(0).isHasUpload() && images.get(1).isHasUpload());
        List<JsonObject> stored = server.data.findAll("images", "bizId", 7);
        assertEquals(2, stored.size());
        // Records are looked up by bizId 7, the second argument of uploadImage. The second
        // record's url must match the second per-image result, so upload order has to be kept.
        assertEquals(stored.get(1).get("url").getAsString(), uploaded.get(1).getUrl());
        byte[] bytes = server.data.imageBytes(stored.get(0).get("id").getAsLong());
        // Decoding the stored bytes back to width 64, as drawn above, shows the image content
        // itself reached the server, not just a record.
        assertEquals(64, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }
}
