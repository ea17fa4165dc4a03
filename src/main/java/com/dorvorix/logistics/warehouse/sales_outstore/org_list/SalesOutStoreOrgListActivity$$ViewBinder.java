/*
 * Connects the org list screen's title, right-hand action bar button and list to the activity's
 * fields. bind attaches a debounced click listener to the button that calls
 * onActionBarRightBtnClicked. unbind clears the three fields.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.org_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class SalesOutStoreOrgListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.sales_outstore.org_list.SalesOutStoreOrgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description names both the field and the click method, so a missing id reports both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onActionBarRightBtnClicked();
        }
      });
    // This layout uses the id list_view, unlike the history screen's listView; each binder has to
    // match the ids of its own layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.listView = null;
  }
}
