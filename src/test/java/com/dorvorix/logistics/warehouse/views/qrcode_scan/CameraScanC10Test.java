/*
 * Runs the camera scan chain: startScanCode on a caller activity starts BridgeActivity, which
 * starts CaptureActivity for a result. The test pushes NV21 preview frames through the shadow
 * camera and passes CaptureActivity's result back to the bridge itself, since Robolectric does not
 * deliver results between activities. The listener given to startScanCode stores the decoded text
 * in scanned.
 */
package com.dorvorix.logistics.warehouse.views.qrcode_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** C10 camera scan: ScanQRCodeUtils -> BridgeActivity -> CaptureActivity fed camera preview frames (NV21, 640x480). */
@RunWith(RobolectricTestRunner.class)
public class CameraScanC10Test {
    /**
     * Preview size; an NV21 frame is W*H luma bytes followed by W*H/2 chroma bytes, 460800 bytes
     * in all.
     */
    private static final int W = 640, H = 480;
    private String scanned;
    private BridgeActivity bridge;
    private ShadowActivity.IntentForResult scanRequest;
    private CaptureActivity capture;

    @Before
    public void startScan() {
        // Clears a listener left in ScanQRCodeUtils's static state by an earlier test.
        ScanQRCodeUtils.setmListener(null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanQRCodeUtils.startScanCode(caller, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanned = result;
            }
        });
        bridge = Robolectric.buildActivity(BridgeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        scanRequest = shadowOf(bridge).getNextStartedActivityForResult();
        // Granted before CaptureActivity is created, so it has a camera to take preview frames
        // from.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        capture = Robolectric.buildActivity(CaptureActivity.class, scanRequest.intent).setup().get();
    }

    /** Feeds one frame to the camera's preview callback and hands CaptureActivity's result back to the bridge if it ended. */
    private void feed(byte[] frame) {
        shadowOf(capture.camera).invokePreviewCallback(frame);
        if (capture.isFinishing()) {
            shadowOf(bridge).receiveResult(scanRequest.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        }
    }

    private static byte[] grayFrame() {
        byte[] frame = new byte[W * H * 3 / 2];
        // 128 gives mid-grey luma and neutral chroma.
        Arrays.fill(frame, (byte) 128);
        return frame;
    }

    @Test
    public void qrCodeInFrameReachesListener() throws Exception {
        byte[] frame = grayFrame();
        BitMatrix qr = new QRCodeWriter().encode("WD2024061800017", BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Writes the 300x300 code into the luma plane only, centred at x 170 and y 90
                // ((640-300)/2 and (480-300)/2), with dark modules as 0 and light ones as 255.
                frame[(y + 90) * W + x + 170] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        // A frame with no code gives no result and leaves the capture screen open.
        feed(grayFrame());
        assertNull(scanned);
        assertFalse(capture.isFinishing());

        feed(frame);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("WD2024061800017", scanned);
        assertTrue(bridge.isFinishing());
    }
}
