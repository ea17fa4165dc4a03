/*
 * Scans a QR code or barcode from the camera preview and returns its text. onCreate sets the
 * reader's formats and asks for camera permission if needed; onResume or the permission result
 * opens the camera, and the preview starts once both camera and surface exist. Each frame comes
 * through a one-shot callback: onPreviewFrame decodes it as shot, then turned 90 degrees, and
 * either returns the text or asks for the next frame. onPause closes the camera, so it is opened
 * again on each resume.
 */
package com.dorvorix.logistics.warehouse.views.qrcode_scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.dorvorix.logistics.warehouse.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫码页面：打开相机预览，逐帧识别二维码/条码，识别成功后以 RESULT_OK 返回，结果放在 String extra "result" 中。
 * 没有识别出码的帧不返回任何东西，继续等下一帧。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Null whenever no camera is open; openCamera and closeCamera both rely on this.
     */
    Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set by the surface callbacks; the preview can only start while it is true.
     */
    private boolean hasSurface;
    private int previewWidth;
    private int previewHeight;
    /**
     * One reader serves every frame; the hints are set once in onCreate and the reader is reset
     * after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceHolder = ((SurfaceView) findViewById(R.id.sv_capture_preview)).getHolder();
        surfaceHolder.addCallback(this);

        // Decoding is limited to the listed formats, and text in codes is read as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
                BarcodeFormat.ITF, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        if (!cameraPermitted()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraPermitted()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera on pause frees it for other apps; onResume opens it again.
        closeCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result, as when the request is cancelled, counts as denied and closes the page.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "没有相机权限，无法扫码", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private boolean cameraPermitted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        // onResume and the permission result can both call this, so a camera that is already open
        // is kept.
        if (camera != null || isFinishing()) {
            return;
        }
        try {
            // Camera.open() gives the first back-facing camera, or null when there is none, which
            // the next check handles.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 页面固定竖屏，预览画面转 90 度
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        // Continuous focus is set only where the camera lists it; other cameras keep their default
        // focus.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size is read after the parameters are applied, so it matches the frames that
        // arrive.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // One-shot means one frame is delivered; onPreviewFrame sets it again after each miss.
        camera.setOneShotPreviewCallback(this);
        startPreview();
    }

    private void startPreview() {
        // When the surface is not ready yet, surfaceCreated calls this again later.
        if (camera == null || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Clearing the callback first keeps frames from reaching onPreviewFrame after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** One frame (NV21) at a time: a found code ends the page, otherwise the next frame is asked for. */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // A frame that arrives after the camera closed or the page began finishing is dropped.
        if (camera == null || isFinishing()) {
            return;
        }
        String code = decode(data, previewWidth, previewHeight);
        if (code == null) {
            // 竖屏拿着的一维码在相机画面里是竖的，转过来再试一次
            code = decode(rotate(data, previewWidth, previewHeight), previewHeight, previewWidth);
        }
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", code));
            finish();
        } else {
            // Each miss asks for exactly one more frame, so frames are decoded one at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private String decode(byte[] data, int width, int height) {
        // Only the first width*height bytes are read: in NV21 they are the luminance plane, which
        // is all decoding needs.
        if (data == null || data.length < width * height || width <= 0 || height <= 0) {
            return null;
        }
        // The whole frame is used, with no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset runs on success and failure alike, so no state from this frame carries into
            // the next.
            reader.reset();
        }
    }

    /** The luminance plane turned 90 degrees clockwise. */
    private static byte[] rotate(byte[] data, int width, int height) {
        // A short or null frame gives null, which decode then turns into no result.
        if (data == null || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return rotated;
    }
}
