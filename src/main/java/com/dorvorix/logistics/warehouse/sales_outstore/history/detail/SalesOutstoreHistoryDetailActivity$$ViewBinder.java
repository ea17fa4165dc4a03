/*
 * Binds the three annotated views of the history detail screen onto the activity's package-private
 * fields by resource id, and clears them in unbind. findRequiredView throws when an id is missing
 * from the inflated layout, and the quoted field name goes into that error message.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class SalesOutstoreHistoryDetailActivity$$ViewBinder<T extends SalesOutstoreHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_out_company, "field 'tvOutCompany'");
    target.tvOutCompany = finder.castView(view, R.id.tv_out_company, "field 'tvOutCompany'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbind runs.
    target.actionBar = null;
    target.listView = null;
    target.tvOutCompany = null;
  }
}
