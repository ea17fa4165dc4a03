/*
 * Wires the plate-scanning activity to its layout. bind looks up each view by id on the source,
 * casts it into the matching field of the target, and attaches debounced click listeners that call
 * the activity's handler methods. unbind nulls the three fields again.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_plate_no;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class TakeOverTransScanPlateNoActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_plate_no.TakeOverTransScanPlateNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method that needed this view, so a missing view can be
    // traced back to its use.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // One view serves both as the actionBarRightBtn field and as the trigger for
    // onActionBarRightBtnClicked, so it is cast and given a listener from the same lookup.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    // qr_code_ib only gets a click listener and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeIbClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.scanEdit = null;
  }
}
