/*
 * Starts the system content picker for images and turns its answer into file paths.
 * openImageChooserGallery keeps the request code, the limit and the application context in static
 * fields, and onResult uses them later to match the answer and copy the images. onResult does
 * nothing until a chooser has been opened in this process. toFilePath copies each content uri into
 * the cache folder image_chooser and passes file uris through as their path.
 */
package com.dorvorix.ui_image_chooser_card_2.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxNum images from the system gallery. The gallery answers with content uris; each
 * picked image is copied into the app's cache so the grid gets a file path it can read and upload.
 */
public class GalleryChooserComponent {

    /**
     * These fields are static, so each call to openImageChooserGallery replaces the previous
     * request's code, limit and context, and onResult matches only the latest request.
     */
    private static int sRequestCode = -1;
    private static int sMaxNum;
    private static Context sAppContext;

    public static void openImageChooserGallery(Activity activity, int maxNum, int requestCode) {
        sRequestCode = requestCode;
        sMaxNum = maxNum;
        // The application context is kept so that the static field does not hold on to the
        // activity.
        sAppContext = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the paths of the picked images, at most maxNum, to the listener. Results of other
     * requests and a cancelled gallery are ignored.
     */
    public static void onResult(int requestCode, int resultCode, Intent data, GalleryListener galleryListener) {
        if (requestCode != sRequestCode || resultCode != Activity.RESULT_OK || data == null || sAppContext == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData, while one pick may arrive as the intent's data uri.
        // ClipData is used whenever it is present.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Only copied images count toward the limit. With sMaxNum 2 and three uris whose first
            // copy fails, the paths of the second and third are returned.
            if (paths.size() >= sMaxNum) {
                break;
            }
            // The running count goes into the file name, so one batch gets IMG_<time>_0.jpg,
            // IMG_<time>_1.jpg and so on, even within one millisecond.
            String path = toFilePath(sAppContext, uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        if (!paths.isEmpty() && galleryListener != null) {
            galleryListener.onChoosePhotos(paths);
        }
    }

    private static String toFilePath(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        // File uris are not copied, and their path is returned as is.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "image_chooser");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // A partly written copy is deleted. SecurityException covers a uri the app may not
            // read.
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    public interface GalleryListener {
        void onChoosePhotos(List<String> photosAdd);
    }
}
