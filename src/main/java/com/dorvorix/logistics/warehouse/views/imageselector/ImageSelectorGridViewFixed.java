/*
 * Lets a GridView sit inside a scrolling parent by measuring it at the full height of all its
 * rows, so it shows every row and the parent does the scrolling.
 */
package com.dorvorix.logistics.warehouse.views.imageselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 放在 ScrollView 中的 GridView：按全部行的高度测量，不自己滚动
 */
public class ImageSelectorGridViewFixed extends GridView {

    public ImageSelectorGridViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the height spec is replaced; the width passes through. Shifting by 2 keeps the size in
     * the 30 bits a MeasureSpec has for size, the top two bits holding the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes GridView measure every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
