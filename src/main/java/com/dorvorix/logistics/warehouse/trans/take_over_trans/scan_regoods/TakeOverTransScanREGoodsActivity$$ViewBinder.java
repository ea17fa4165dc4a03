/*
 * Binds the views of the activity's scan-and-take-over layout into its fields and routes three
 * button clicks to its handler methods. `bind` must run before the activity touches any bound
 * field. `unbind` clears only the view fields. The click listeners stay attached to their views.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

/**
 * Works for the activity or any subclass of it, so the same binder serves both.
 */
public class TakeOverTransScanREGoodsActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.TakeOverTransScanREGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in `source` and then cast to the field's declared type. The
   * quoted text names the field or method for the error raised when a required view is missing or
   * has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` does not allow a missing id. A layout without `action_bar` makes binding
    // fail here, before any later field is set.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_scan, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.et_scan, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    target.tvWarehouseName = finder.castView(view, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_delivery_order_no, "field 'tvDeliveryOrderNo'");
    target.tvDeliveryOrderNo = finder.castView(view, R.id.tv_delivery_order_no, "field 'tvDeliveryOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_plate_no, "field 'tvPlateNo'");
    target.tvPlateNo = finder.castView(view, R.id.tv_plate_no, "field 'tvPlateNo'");
    view = finder.findRequiredView(source, R.id.tv_scanned_package_num, "field 'tvScannedPackageNum'");
    target.tvScannedPackageNum = finder.castView(view, R.id.tv_scanned_package_num, "field 'tvScannedPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_take_over_package_num, "field 'tvTakeOverPackageNum'");
    target.tvTakeOverPackageNum = finder.castView(view, R.id.tv_take_over_package_num, "field 'tvTakeOverPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_scanned_supplier_num, "field 'tvScannedSupplierNum'");
    target.tvScannedSupplierNum = finder.castView(view, R.id.tv_scanned_supplier_num, "field 'tvScannedSupplierNum'");
    view = finder.findRequiredView(source, R.id.tv_take_over_supplier_num, "field 'tvTakeOverSupplierNum'");
    target.tvTakeOverSupplierNum = finder.castView(view, R.id.tv_take_over_supplier_num, "field 'tvTakeOverSupplierNum'");
    view = finder.findRequiredView(source, R.id.rl_scan_view, "field 'rlScanView'");
    target.rlScanView = finder.castView(view, R.id.rl_scan_view, "field 'rlScanView'");
    view = finder.findRequiredView(source, R.id.ll_list_view, "field 'llListView'");
    target.llListView = finder.castView(view, R.id.ll_list_view, "field 'llListView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The QR button gets no field. Only its click is wired to `onQrCodeIbClicked`, so `unbind` has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    // `DebouncingOnClickListener` ignores a repeat click that arrives before the previous one has
    // been handled. This keeps a double tap from opening the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onQrCodeIbClicked();
      }
    });
    // A double tap on the confirm button is debounced the same way, so the confirmation dialog is
    // not stacked twice.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnConfirmClicked();
      }
    });
    // The scan button goes through the same debounce as the QR button.
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onBtnScanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnScanClicked();
      }
    });
  }

  /**
   * Clears every field set in `bind`, so the activity no longer holds the views. The listeners set
   * in `bind` are left on the views and still refer to `target`.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.scanEdit = null;
    target.tvArea = null;
    target.tvWarehouseName = null;
    target.tvCreateTime = null;
    target.tvDeliveryOrderNo = null;
    target.tvPlateNo = null;
    target.tvScannedPackageNum = null;
    target.tvTakeOverPackageNum = null;
    target.tvScannedSupplierNum = null;
    target.tvTakeOverSupplierNum = null;
    target.rlScanView = null;
    target.llListView = null;
    target.listView = null;
  }
}
