/*
 * Connects the list activity's annotated fields and its search-button handler to views in its
 * layout. bind looks up each view by id, casts it into the matching field, and routes the button's
 * clicks to onViewClicked. unbind clears the fields again.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class ReturnSupplierInstoreListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.returnsupply.instore.list.ReturnSupplierInstoreListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the text names the field for
    // that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts at most one
    // search.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.listView = null;
  }
}
