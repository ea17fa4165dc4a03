/*
 * Connects the views of the scan package screen's layout to fields and click handlers on a
 * ScanPackageActivity. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target. Four of the thirteen views also get a click listener that calls the
 * matching target method. unbind later sets the same thirteen fields back to null, so the target
 * no longer holds those views.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class ScanPackageActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.ScanPackageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is set. Every view referenced here must already exist in source, so this
   * cannot run before the content view is inflated.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // layout. castView then fails the same way when the view does not fit the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // This view fills a field and also receives a click handler, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread, so a rapid double tap on reset runs onActionBarRightBtnClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_express_location, "field 'tvExpressLocation'");
    target.tvExpressLocation = finder.castView(view, R.id.tv_express_location, "field 'tvExpressLocation'");
    view = finder.findRequiredView(source, R.id.tv_receive_point, "field 'tvReceivePoint'");
    target.tvReceivePoint = finder.castView(view, R.id.tv_receive_point, "field 'tvReceivePoint'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_package_no, "field 'tvPackageNo'");
    target.tvPackageNo = finder.castView(view, R.id.tv_package_no, "field 'tvPackageNo'");
    view = finder.findRequiredView(source, R.id.tv_parts_num, "field 'tvPartsNum'");
    target.tvPartsNum = finder.castView(view, R.id.tv_parts_num, "field 'tvPartsNum'");
    view = finder.findRequiredView(source, R.id.tv_wait_express_package_num, "field 'tvWaitExpressPackageNum'");
    target.tvWaitExpressPackageNum = finder.castView(view, R.id.tv_wait_express_package_num, "field 'tvWaitExpressPackageNum'");
    // The refresh, confirm and scan buttons below follow the same pattern: a field assignment,
    // then a debounced listener forwarding to the target's handler.
    view = finder.findRequiredView(source, R.id.btn_refresh_package_num, "field 'btnRefreshPackageNum' and method 'onBtnRefreshPackageNumClicked'");
    target.btnRefreshPackageNum = finder.castView(view, R.id.btn_refresh_package_num, "field 'btnRefreshPackageNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRefreshPackageNumClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onBtnScanClicked'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnScanClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay on the views, and each
    // still holds a reference to the target.
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.scanEdit = null;
    target.tvExpressLocation = null;
    target.tvReceivePoint = null;
    target.tvPlate = null;
    target.tvOrderNo = null;
    target.tvPackageNo = null;
    target.tvPartsNum = null;
    target.tvWaitExpressPackageNum = null;
    target.btnRefreshPackageNum = null;
    target.btnConfirm = null;
    target.btnScan = null;
  }
}
