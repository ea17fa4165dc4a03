/*
 * Connects the plate-number scan screen's layout to the activity. It fills the three view fields
 * and sends clicks on the right action-bar button and the QR-code button to the activity's
 * handlers. unbind clears those fields so the activity stops referring to the views.
 * findRequiredView fails when an ID is missing from the layout, and the quoted description names
 * the field or method involved.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_plate_no;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class FerryTransScanPlateNoActivity$$ViewBinder<T extends FerryTransScanPlateNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // One view serves as both a field and a click target, so a single lookup feeds the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one tap opens the order list
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    // This view is looked up only to attach a click listener and is never stored, so unbind has
    // nothing to clear for it.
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
