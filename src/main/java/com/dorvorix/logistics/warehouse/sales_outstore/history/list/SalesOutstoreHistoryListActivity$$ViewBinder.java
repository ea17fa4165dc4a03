/*
 * Connects the history list screen's views to the activity's fields. bind finds each view by id in
 * the source and casts it into the matching field. It also puts a debounced click listener on the
 * search button that calls onViewClicked. unbind clears the four fields, so the activity can use
 * them only between bind and unbind.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class SalesOutstoreHistoryListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.sales_outstore.history.list.SalesOutstoreHistoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onViewClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so quick repeated taps start one refresh rather than several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listener set in
    // bind stays on the view.
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.listView = null;
  }
}
