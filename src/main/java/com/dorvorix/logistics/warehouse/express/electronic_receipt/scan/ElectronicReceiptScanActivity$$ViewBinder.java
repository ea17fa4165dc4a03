/*
 * Binds the scan activity's three view fields and attaches debouncing click listeners that send
 * find_btn and qr_code_ib clicks to the activity's handler methods. The debouncing listener
 * suppresses repeated clicks that arrive in quick succession.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ElectronicReceiptScanActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.express.electronic_receipt.scan.ElectronicReceiptScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    // The variable view is reused here only to attach a listener. These buttons are not stored in
    // fields, so the description names the handler method instead.
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onQrCodeIbClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.scanEdit = null;
  }
}
