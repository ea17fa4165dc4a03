/*
 * Looks up each view the detail activity needs by its resource id, casts it to the field's type
 * and stores it on the activity. It also wires the confirm and print buttons to the activity's
 * click handlers. unbind clears the same fields, so bind must run before any of them is read, and
 * after unbind every field is null again.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ReturnSupplierInstoreDetailActivity$$ViewBinder<T extends ReturnSupplierInstoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field in turn. findRequiredView fails with the quoted description if an id
   * is missing from the layout, and castView fails with it if the view is not of the field's type.
   * A layout change that drops or retypes a view therefore shows up here rather than later as a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener call below attaches to the view that
    // was just found.
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_return_no, "field 'tvReturnNo'");
    target.tvReturnNo = finder.castView(view, R.id.tv_return_no, "field 'tvReturnNo'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_settle_method, "field 'tvSettleMethod'");
    target.tvSettleMethod = finder.castView(view, R.id.tv_settle_method, "field 'tvSettleMethod'");
    view = finder.findRequiredView(source, R.id.spn_settle_method, "field 'spnSettleMethod'");
    target.spnSettleMethod = finder.castView(view, R.id.spn_settle_method, "field 'spnSettleMethod'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.tv_reverse_instore_time, "field 'tvReverseInstoreTime'");
    target.tvReverseInstoreTime = finder.castView(view, R.id.tv_reverse_instore_time, "field 'tvReverseInstoreTime'");
    view = finder.findRequiredView(source, R.id.tv_back_status, "field 'tvBackStatus'");
    target.tvBackStatus = finder.castView(view, R.id.tv_back_status, "field 'tvBackStatus'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The description names both the field and the handler because this one view serves as both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched, so
    // a quick double tap reaches the confirm handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it; the tap goes to the activity's
        // confirm handler.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'printBtnClick'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
    // Same debounced wiring as the confirm button, routed to the print handler instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printBtnClick();
      }
    });
  }

  /**
   * Sets each field bound in bind back to null, one line per field; a field added to bind but not
   * cleared here would keep its view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvSupplierName = null;
    target.tvBatchNo = null;
    target.tvStatus = null;
    target.tvReturnNo = null;
    target.tvPartName = null;
    target.tvQuality = null;
    target.tvSettleMethod = null;
    target.spnSettleMethod = null;
    target.etReason = null;
    target.tvReverseInstoreTime = null;
    target.tvBackStatus = null;
    target.tvOperator = null;
    target.tvUpdateTime = null;
    target.llBtn = null;
    target.btnConfirm = null;
    target.btnPrint = null;
  }
}
