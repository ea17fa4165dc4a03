/*
 * Wires the supplier-list screen's views into the activity's fields and routes taps on the search
 * button to the activity's onViewClicked. bind must run after the layout is set so the ids can be
 * found, and unbind releases the same four fields so the activity stops holding the views.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class AlreadyExpressedSupplierListActivity$$ViewBinder<T extends AlreadyExpressedSupplierListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // findBtn is both stored and given a listener. ButterKnife's DebouncingOnClickListener filters
    // rapid repeated taps, so one press triggers a single search.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onViewClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.listView = null;
  }
}
