/*
 * Binds CarsInfoActivity's layout views to its eleven view fields and attaches click handlers for
 * four views, then nulls those fields on unbind. Each view is looked up as required, so bind needs
 * the inflated layout present in source. The activity's own fields and handler methods are the
 * only link between this binder and the rest of the screen.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class CarsInfoActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.CarsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup in turn, so each setOnClickListener call attaches to the view
    // found just before it; a lookup and its listener must stay next to each other.
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_location_num, "field 'tvLocationNum'");
    target.tvLocationNum = finder.castView(view, R.id.tv_location_num, "field 'tvLocationNum'");
    view = finder.findRequiredView(source, R.id.tv_package_num, "field 'tvPackageNum'");
    target.tvPackageNum = finder.castView(view, R.id.tv_package_num, "field 'tvPackageNum'");
    // The description names both the field and the handler, so a missing view is reported with
    // both names.
    view = finder.findRequiredView(source, R.id.btn_refresh_plate_info, "field 'btnRefreshPlateInfo' and method 'btnRefreshPlateInfoClicked'");
    target.btnRefreshPlateInfo = finder.castView(view, R.id.btn_refresh_plate_info, "field 'btnRefreshPlateInfo'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // is processed, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnRefreshPlateInfoClicked();
        }
      });
    // The RecyclerView is only stored here; its layout manager and adapter are set later in the
    // activity's initViews.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBtnConfirmClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onBtnScanClicked'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBtnScanClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_location_list, "field 'llLocationList'");
    target.llLocationList = finder.castView(view, R.id.ll_location_list, "field 'llLocationList'");
    view = finder.findRequiredView(source, R.id.rl_scan_image, "field 'rlScanImage'");
    target.rlScanImage = finder.castView(view, R.id.rl_scan_image, "field 'rlScanImage'");
    // qr_code_ib has no field on the activity, only a handler, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onQrCodeIbClicked();
        }
      });
  }

  /**
   * Unbind nulls only the eleven fields; the click listeners stay on the views, and nothing here
   * checks whether bind ran first.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.scanEdit = null;
    target.tvPlate = null;
    target.tvLocationNum = null;
    target.tvPackageNum = null;
    target.btnRefreshPlateInfo = null;
    target.listView = null;
    target.btnConfirm = null;
    target.btnScan = null;
    target.llLocationList = null;
    target.rlScanImage = null;
  }
}
