/*
 * Converts dp to pixels by the screen density, adding 0.5 before truncating to round: 5 dp at
 * density 1.5 gives 7.5 + 0.5, so 8. It also reads the default display's width in pixels.
 */
package com.dorvorix.ui_image_chooser_card_2.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp to pixel conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
