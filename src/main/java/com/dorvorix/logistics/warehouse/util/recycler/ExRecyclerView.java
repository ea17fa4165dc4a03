/*
 * RecyclerView subclass that adds only the constructor used when inflating from a layout with
 * attributes.
 */
package com.dorvorix.logistics.warehouse.util.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 布局中使用的 RecyclerView，行为与 RecyclerView 相同
 */
public class ExRecyclerView extends RecyclerView {

    public ExRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
