/*
 * Connects the list activity's four annotated view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * missing id fails during binding instead of leaving a null field. The quoted field name is the
 * description the finder uses when that happens.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class ElectronicReceiptListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.express.electronic_receipt.list.ElectronicReceiptListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_query_time, "field 'tvQueryTime'");
    target.tvQueryTime = finder.castView(view, R.id.tv_query_time, "field 'tvQueryTime'");
  }

  /**
   * Nulls every bound field so the activity stops holding view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.listView = null;
    target.tvPlate = null;
    target.tvQueryTime = null;
  }
}
