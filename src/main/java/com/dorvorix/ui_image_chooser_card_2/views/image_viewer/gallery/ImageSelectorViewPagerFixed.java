/*
 * A ViewPager whose touch handling catches IllegalArgumentException thrown by the base class and
 * prints its stack trace instead of letting it propagate.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageSelectorViewPagerFixed extends ViewPager {

    public ImageSelectorViewPagerFixed(Context context) {
        super(context);
    }

    public ImageSelectorViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the base call throws, false is returned, so the event counts as not handled.
        boolean handled = false;
        try {
            handled = super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On an exception the pager returns false here and does not take the gesture from its
        // children.
        boolean handled = false;
        try {
            handled = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return handled;
    }

}
