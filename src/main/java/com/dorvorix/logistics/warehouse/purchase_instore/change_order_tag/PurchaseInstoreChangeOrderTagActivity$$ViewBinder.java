/*
 * Binds the views of PurchaseInstoreChangeOrderTagActivity. bind looks up every view it needs in
 * source by id, casts it to the field's type, stores it on the target and wires the confirm
 * button's click to target.onViewClicked. unbind clears the same fields afterwards, so bind must
 * run first.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.change_order_tag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class PurchaseInstoreChangeOrderTagActivity$$ViewBinder<T extends PurchaseInstoreChangeOrderTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_origin_batch_no, "field 'tvOriginBatchNo'");
    target.tvOriginBatchNo = finder.castView(view, R.id.tv_origin_batch_no, "field 'tvOriginBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_outstore_company, "field 'tvOutstoreCompany'");
    target.tvOutstoreCompany = finder.castView(view, R.id.tv_outstore_company, "field 'tvOutstoreCompany'");
    view = finder.findRequiredView(source, R.id.tv_instore_company, "field 'tvInstoreCompany'");
    target.tvInstoreCompany = finder.castView(view, R.id.tv_instore_company, "field 'tvInstoreCompany'");
    view = finder.findRequiredView(source, R.id.tv_batch_type, "field 'tvBatchType'");
    target.tvBatchType = finder.castView(view, R.id.tv_batch_type, "field 'tvBatchType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_scan_company, "field 'tvScanCompany'");
    target.tvScanCompany = finder.castView(view, R.id.tv_scan_company, "field 'tvScanCompany'");
    // The same confirm-button view is both stored and given the click listener.
    // DebouncingOnClickListener drops a repeat click that comes before the previous one is
    // released, so a quick double tap calls onViewClicked only once.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvOriginBatchNo = null;
    target.tvOutstoreCompany = null;
    target.tvInstoreCompany = null;
    target.tvBatchType = null;
    target.tvNum = null;
    target.tvDiscount = null;
    target.tvScanCompany = null;
    target.btnConfirm = null;
  }
}
