/*
 * Connects the re-goods scan screen's layout to its activity. It assigns ten view fields (header
 * labels, the scan box, the list container and the RecyclerView) and routes clicks on the QR-code,
 * confirm and scan buttons to the activity's handlers. The field scanEdit is taken from the
 * et_scan ID, not scan_edit. The three buttons are bound only for their clicks, so unbind nulls
 * the ten fields and nothing else.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class FerryTransScanREGoodsActivity$$ViewBinder<T extends FerryTransScanREGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description string names scanEdit, so a missing et_scan view is reported under the field
    // name, not the ID.
    view = finder.findRequiredView(source, R.id.et_scan, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.et_scan, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    target.tvWarehouseName = finder.castView(view, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    view = finder.findRequiredView(source, R.id.tv_plate_no, "field 'tvPlateNo'");
    target.tvPlateNo = finder.castView(view, R.id.tv_plate_no, "field 'tvPlateNo'");
    view = finder.findRequiredView(source, R.id.tv_scanned_package_num, "field 'tvScannedPackageNum'");
    target.tvScannedPackageNum = finder.castView(view, R.id.tv_scanned_package_num, "field 'tvScannedPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_scanned_supplier_num, "field 'tvScannedSupplierNum'");
    target.tvScannedSupplierNum = finder.castView(view, R.id.tv_scanned_supplier_num, "field 'tvScannedSupplierNum'");
    // rlScanView and llListView are the two panels the activity toggles depending on whether the
    // loaded package list has rows.
    view = finder.findRequiredView(source, R.id.rl_scan_view, "field 'rlScanView'");
    target.rlScanView = finder.castView(view, R.id.rl_scan_view, "field 'rlScanView'");
    view = finder.findRequiredView(source, R.id.ll_list_view, "field 'llListView'");
    target.llListView = finder.castView(view, R.id.ll_list_view, "field 'llListView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // qr_code_ib and btn_scan both lead to handlers that open the camera scanner, giving the
    // screen two entry points to the same flow.
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeIbClicked();
      }
    });
    // Confirm is bound for its click only; the activity decides whether there is anything to
    // confirm.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onBtnScanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnScanClicked();
      }
    });
  }

  /**
   * Nulling the fields lets the activity release its views; listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.scanEdit = null;
    target.tvArea = null;
    target.tvWarehouseName = null;
    target.tvPlateNo = null;
    target.tvScannedPackageNum = null;
    target.tvScannedSupplierNum = null;
    target.rlScanView = null;
    target.llListView = null;
    target.listView = null;
  }
}
