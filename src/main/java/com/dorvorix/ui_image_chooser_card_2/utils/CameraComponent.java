package com.dorvorix.ui_image_chooser_card_2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo through the system camera. The camera writes into a new file of the app's
 * pictures folder, handed over as a content uri of the FileProvider named by the authority.
 * The result comes back through the activity's onActivityResult into onResultPhotoFromCamera.
 */
public class CameraComponent {

    public static final int REQUEST_CODE_TAKE_PHOTO = 272;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 274;

    private Activity mActivity;
    private String mFileProviderAuthority;
    /**
     * The file the camera is writing into; null when no photo is being taken.
     */
    private File mCameraImageFile;

    public CameraComponent(Activity activity, String fileProviderAuthority) {
        mActivity = activity;
        mFileProviderAuthority = fileProviderAuthority;
    }

    /**
     * Opens the camera, or asks for the camera permission first. Once it is granted, the activity's
     * onRequestPermissionsResult calls onOpenCameraWhenPermissionGranted.
     */
    public void toOpenCamera() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(mActivity);
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    public void onOpenCameraWhenPermissionGranted(Activity activity) {
        openCamera(activity);
    }

    private void openCamera(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(activity, "无法创建照片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
        File imageFile = new File(dir, name);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, mFileProviderAuthority, imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            mCameraImageFile = imageFile;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the path of the photo just taken to the listener. Results of other requests, a
     * cancelled camera and an empty file are ignored.
     */
    public void onResultPhotoFromCamera(int requestCode, int resultCode, TakePhotoListener takePhotoListener) {
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) {
            return;
        }
        File imageFile = mCameraImageFile;
        mCameraImageFile = null;
        if (imageFile == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && imageFile.length() > 0) {
            if (takePhotoListener != null) {
                takePhotoListener.onSuccess(imageFile.getAbsolutePath());
            }
        } else {
            imageFile.delete();
        }
    }

    public interface TakePhotoListener {
        void onSuccess(String cameraImagePath);
    }
}
