/*
 * Binds the receipt-detail screen's title, list and five summary text views to the activity's
 * fields, and connects the print button to onBtnPrintClicked. Each view is looked up as required,
 * so a layout missing any of these ids fails during bind rather than later through a null field.
 * unbind clears the seven stored fields.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ElectronicReceiptDetailActivity$$ViewBinder<T extends ElectronicReceiptDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_express_time, "field 'tvExpressTime'");
    target.tvExpressTime = finder.castView(view, R.id.tv_express_time, "field 'tvExpressTime'");
    view = finder.findRequiredView(source, R.id.tv_location_num, "field 'tvLocationNum'");
    target.tvLocationNum = finder.castView(view, R.id.tv_location_num, "field 'tvLocationNum'");
    view = finder.findRequiredView(source, R.id.tv_package_num, "field 'tvPackageNum'");
    target.tvPackageNum = finder.castView(view, R.id.tv_package_num, "field 'tvPackageNum'");
    // The print button is given a listener but is not stored on the activity, so unbind has
    // nothing to clear for it. The debouncing listener filters rapid repeated taps, so a fast
    // double tap starts only one print.
    view = finder.findRequiredView(source, R.id.btn_print, "method 'onBtnPrintClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnPrintClicked();
      }
    });
  }

  /**
   * Listeners set during bind stay on their views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listView = null;
    target.tvBatchNo = null;
    target.tvPlate = null;
    target.tvExpressTime = null;
    target.tvLocationNum = null;
    target.tvPackageNum = null;
  }
}
