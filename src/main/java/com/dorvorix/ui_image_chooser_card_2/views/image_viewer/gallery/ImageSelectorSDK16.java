/*
 * Forwards to View.postOnAnimation, an API 16 call, so the runnable runs on the next frame.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class ImageSelectorSDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
