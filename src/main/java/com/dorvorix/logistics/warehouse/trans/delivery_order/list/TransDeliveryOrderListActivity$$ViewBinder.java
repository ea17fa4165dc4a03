/*
 * Binds the list activity's action bar, search field, find button and recycler view to its fields
 * by resource id. It also sets the find button to call onFindBtnClicked through a debouncing click
 * listener. unbind clears the four field references.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class TransDeliveryOrderListActivity$$ViewBinder<T extends TransDeliveryOrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description strings are used only to name the field or method in the error raised
   * when a required view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps starts one
    // search, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.listView = null;
  }
}
