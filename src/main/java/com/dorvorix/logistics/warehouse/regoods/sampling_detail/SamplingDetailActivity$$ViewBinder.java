/*
 * Connects a SamplingDetailActivity to its layout. bind looks up the action_bar and list_view
 * views in source, casts them to TextView and RecyclerView, and writes them straight into the
 * target's fields; unbind nulls both fields again.
 */
package com.dorvorix.logistics.warehouse.regoods.sampling_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class SamplingDetailActivity$$ViewBinder<T extends SamplingDetailActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (RecyclerView) finder.castView(view, R.id.list_view, "field 'listView'");
    }

    /**
     * Clears the references so the target no longer holds the views after unbinding.
     */
    public void unbind(T target) {
        target.actionBar = null;
        target.listView = null;
    }
}
