/*
 * Connects the scan activity to its layout. bind looks up each view by id on the source, stores it
 * in the matching field of the target, and wires click listeners that call the activity's handler
 * methods; unbind clears those fields again. bind must run after the layout is set, because every
 * lookup is required.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ReturnSupplierInstoreScanActivity$$ViewBinder<T extends ReturnSupplierInstoreScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so
    // binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // Debouncing listeners drop a click that arrives before the previous one has been released on
    // the main thread, so a double tap opens one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onActionBarRightBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // Only a listener is attached here; the scan button has no field on the target.
    view = finder.findRequiredView(source, R.id.btn_scan_qrcode, "method 'onScanQRCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onScanQRCode();
        }
      });
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFindBtnClicked();
        }
      });
  }

  /**
   * Clears only the view fields; the click listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.findEt = null;
    target.scanEdit = null;
    target.springView = null;
    target.listView = null;
  }
}
