/*
 * Binds the scan screen's layout views to the fields of InventoryScanActivity and wires its
 * clickable views to that activity's onClick. bind looks up each view by id, casts it to the
 * field's type and stores it; unbind later sets the same fields back to null. The binder writes
 * the activity's fields directly, so it needs them to be package-private and in this package. Each
 * id used here must exist in the layout that the activity sets.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * Is typed on any subclass of InventoryScanActivity, so one binder also fills the fields that a
 * subclass inherits.
 */
public class InventoryScanActivity$$ViewBinder<T extends InventoryScanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence over 18 views and reuses the single view variable for
   * each one. Four of them, the search box, continue-scan, finish and the action bar back button,
   * also get a click listener. The search box is both a text field and a click target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source. castView fails if the view is not
    // the field's type. In both cases the quoted text names the field in the error message.
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_num, "field 'mTvAlreadyCheckNum'");
    target.mTvAlreadyCheckNum = (TextView) finder.castView(view, R.id.tv_inventory_scan_num, "field 'mTvAlreadyCheckNum'");
    // The description mentions both the field and 'onClick' because this one view is stored and
    // also gets the click listener below.
    view = finder.findRequiredView(source, R.id.et_inventory_scan_no_to_search, "field 'mEtNoToSearch' and method 'onClick'");
    target.mEtNoToSearch = (EditText) finder.castView(view, R.id.et_inventory_scan_no_to_search, "field 'mEtNoToSearch'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled. A fast double tap therefore reaches target.onClick only once. onClick then
    // picks its action from the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = (TextView) finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_good_regood_no, "field 'mTvGoodRegoodNo'");
    target.mTvGoodRegoodNo = (TextView) finder.castView(view, R.id.tv_inventory_scan_good_regood_no, "field 'mTvGoodRegoodNo'");
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_good_order_no, "field 'mTvGoodOrderNo'");
    target.mTvGoodOrderNo = (TextView) finder.castView(view, R.id.tv_inventory_scan_good_order_no, "field 'mTvGoodOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_good_num, "field 'mTvGoodNum'");
    target.mTvGoodNum = (TextView) finder.castView(view, R.id.tv_inventory_scan_good_num, "field 'mTvGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_good_supplier, "field 'mTvGoodSupplier'");
    target.mTvGoodSupplier = (TextView) finder.castView(view, R.id.tv_inventory_scan_good_supplier, "field 'mTvGoodSupplier'");
    view = finder.findRequiredView(source, R.id.tv_inventory_scan_good_status, "field 'mTvGoodStatus'");
    target.mTvGoodStatus = (TextView) finder.castView(view, R.id.tv_inventory_scan_good_status, "field 'mTvGoodStatus'");
    // The button row that the activity hides while a finish request is pending and shows again if
    // the request fails.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_btn_inventory_scan_continue_scan, "field 'mTvBtnContinueScan' and method 'onClick'");
    target.mTvBtnContinueScan = (TextView) finder.castView(view, R.id.tv_btn_inventory_scan_continue_scan, "field 'mTvBtnContinueScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_btn_inventory_scan_finish, "field 'mTvBtnFinish' and method 'onClick'");
    target.mTvBtnFinish = (TextView) finder.castView(view, R.id.tv_btn_inventory_scan_finish, "field 'mTvBtnFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vg_inventory_scan_good, "field 'mVgInventoryScanGood'");
    target.mVgInventoryScanGood = (LinearLayout) finder.castView(view, R.id.vg_inventory_scan_good, "field 'mVgInventoryScanGood'");
    view = finder.findRequiredView(source, R.id.vg_warning, "field 'mVgWarning'");
    target.mVgWarning = (RelativeLayout) finder.castView(view, R.id.vg_warning, "field 'mVgWarning'");
    // The hidden scanner input. The activity attaches its scan-result listener to this view in
    // initScanner.
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = (ForceFocusEditText) finder.castView(view, R.id.et_scanner, "field 'etScanner'");
    view = finder.findRequiredView(source, R.id.iv_warning, "field 'mIvWarning'");
    target.mIvWarning = (ImageView) finder.castView(view, R.id.iv_warning, "field 'mIvWarning'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'mTvWarning'");
    target.mTvWarning = (TextView) finder.castView(view, R.id.tv_warning, "field 'mTvWarning'");
    view = finder.findRequiredView(source, R.id.action_bar_left_btn, "field 'mActionBarLeftBtn' and method 'onClick'");
    target.mActionBarLeftBtn = (Button) finder.castView(view, R.id.action_bar_left_btn, "field 'mActionBarLeftBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'mActionBar'");
  }

  /**
   * Clears every reference that bind stored, all 18 fields. Afterwards the activity holds no
   * views, so any code that touches these fields after unbind finds them null.
   */
  @Override
  public void unbind(T target) {
    target.mTvAlreadyCheckNum = null;
    target.mEtNoToSearch = null;
    target.mTvGoodName = null;
    target.mTvGoodRegoodNo = null;
    target.mTvGoodOrderNo = null;
    target.mTvGoodNum = null;
    target.mTvGoodSupplier = null;
    target.mTvGoodStatus = null;
    target.llBtn = null;
    target.mTvBtnContinueScan = null;
    target.mTvBtnFinish = null;
    target.mVgInventoryScanGood = null;
    target.mVgWarning = null;
    target.etScanner = null;
    target.mIvWarning = null;
    target.mTvWarning = null;
    target.mActionBarLeftBtn = null;
    target.mActionBar = null;
  }
}
