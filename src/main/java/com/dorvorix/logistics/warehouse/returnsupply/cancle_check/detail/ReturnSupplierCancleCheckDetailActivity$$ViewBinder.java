/*
 * Binds every widget of the cancel-check detail screen to its field on the activity and wires the
 * confirm button's click to the activity. bind has to run before the activity touches any of these
 * fields. unbind clears the same eleven fields again afterwards.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ReturnSupplierCancleCheckDetailActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.ReturnSupplierCancleCheckDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in the source, casts the view to the field's type, and assigns it to the
   * target. The description string names the field in any lookup error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the source, so
    // every one of these views must be in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_return_no, "field 'tvReturnNo'");
    target.tvReturnNo = finder.castView(view, R.id.tv_return_no, "field 'tvReturnNo'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'");
    target.tvBrandName = finder.castView(view, R.id.tv_brand_name, "field 'tvBrandName'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.spn_settle_method, "field 'spnSettleMethod'");
    target.spnSettleMethod = finder.castView(view, R.id.spn_settle_method, "field 'spnSettleMethod'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The confirm button both fills its field and gets a listener. DebouncingOnClickListener drops
    // rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds references to the
   * views once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvSupplierName = null;
    target.tvBatchNo = null;
    target.tvReturnNo = null;
    target.tvPartName = null;
    target.tvBrandName = null;
    target.tvOperator = null;
    target.tvCreateTime = null;
    target.spnSettleMethod = null;
    target.etReason = null;
    target.btnConfirm = null;
  }
}
