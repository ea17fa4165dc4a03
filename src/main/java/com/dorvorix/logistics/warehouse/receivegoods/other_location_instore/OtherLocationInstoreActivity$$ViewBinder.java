/*
 * Connects OtherLocationInstoreActivity to its views through ButterKnife. For each id, bind looks
 * the view up in source, casts it to the type of the matching field and assigns it. It also
 * attaches debounced click listeners that call the confirm and reprint handlers. unbind clears the
 * same eleven fields so the activity stops holding the views. bind must run before the activity
 * touches any of these fields. The ids and field names here must match the @Bind and @OnClick
 * annotations in the activity, or binding fails.
 */
package com.dorvorix.logistics.warehouse.receivegoods.other_location_instore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class OtherLocationInstoreActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.receivegoods.other_location_instore.OtherLocationInstoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each result is used only by the cast that
    // follows it and, for the two buttons, by the listener attached next.
    View view;
    // findRequiredView throws an error naming the given description when the id is absent from
    // source. A layout missing any of these ids therefore stops binding instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_package_no, "field 'tvPackageNo'");
    target.tvPackageNo = finder.castView(view, R.id.tv_package_no, "field 'tvPackageNo'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'");
    target.tvLocationName = finder.castView(view, R.id.tv_location_name, "field 'tvLocationName'");
    view = finder.findRequiredView(source, R.id.tv_receive_point, "field 'tvReceivePoint'");
    target.tvReceivePoint = finder.castView(view, R.id.tv_receive_point, "field 'tvReceivePoint'");
    view = finder.findRequiredView(source, R.id.tv_pre_sorting_location, "field 'tvPreSortingLocation'");
    target.tvPreSortingLocation = finder.castView(view, R.id.tv_pre_sorting_location, "field 'tvPreSortingLocation'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The listener goes on the same view that was just cast to btnConfirm.
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after the
    // first click, so a fast double tap calls onBtnConfirmClicked once.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnConfirmClicked();
      }
    });
    // Same pattern as btn_confirm: the debounced listener on btn_reprint forwards a single click
    // to onBtnReprintClicked.
    view = finder.findRequiredView(source, R.id.btn_reprint, "field 'btnReprint' and method 'onBtnReprintClicked'");
    target.btnReprint = finder.castView(view, R.id.btn_reprint, "field 'btnReprint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnReprintClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvPackageNo = null;
    target.tvSupplierName = null;
    target.tvLocationName = null;
    target.tvReceivePoint = null;
    target.tvPreSortingLocation = null;
    target.listview = null;
    target.btnConfirm = null;
    target.btnReprint = null;
  }
}
