/*
 * Binds the batch-inventory screen's layout views to the activity's fields by resource id, and
 * routes clicks on the find, confirm and package-broken buttons to the activity's handlers. bind
 * looks up each view in turn, casts it to the field's type and assigns it; unbind sets the same
 * fifteen fields back to null. The activity's handlers and its later view access depend on bind
 * having run first, since every field starts out null.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class REGoodsInventoryBatchInventoryActivity$$ViewBinder<T extends REGoodsInventoryBatchInventoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that error, so renaming a field or id means updating the text here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // The description also names the click handler, so a missing view reports both the field and
    // the method that needed it.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on the find button starts
    // one lookup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_inventory_status, "field 'tvInventoryStatus'");
    target.tvInventoryStatus = finder.castView(view, R.id.tv_inventory_status, "field 'tvInventoryStatus'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_express_no, "field 'tvExpressNo'");
    target.tvExpressNo = finder.castView(view, R.id.tv_express_no, "field 'tvExpressNo'");
    view = finder.findRequiredView(source, R.id.tv_express_time, "field 'tvExpressTime'");
    target.tvExpressTime = finder.castView(view, R.id.tv_express_time, "field 'tvExpressTime'");
    view = finder.findRequiredView(source, R.id.tv_package_total_num, "field 'tvPackageTotalNum'");
    target.tvPackageTotalNum = finder.castView(view, R.id.tv_package_total_num, "field 'tvPackageTotalNum'");
    view = finder.findRequiredView(source, R.id.rg_inventory_operate, "field 'rgInventoryOperate'");
    target.rgInventoryOperate = finder.castView(view, R.id.rg_inventory_operate, "field 'rgInventoryOperate'");
    view = finder.findRequiredView(source, R.id.et_package_num, "field 'etPackageNum'");
    target.etPackageNum = finder.castView(view, R.id.et_package_num, "field 'etPackageNum'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Same wiring for confirm: one debounced tap leads to onBtnConfirmClicked, which validates and
    // opens the confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_package_broken, "field 'btnPackageBroken' and method 'onBtnPackageBrokenClicked'");
    target.btnPackageBroken = finder.castView(view, R.id.btn_package_broken, "field 'btnPackageBroken'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPackageBrokenClicked();
      }
    });
  }

  /**
   * Clears every field that bind set so the activity no longer holds its views; the click
   * listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.tvBatchNo = null;
    target.tvInventoryStatus = null;
    target.tvAgentName = null;
    target.tvExpressNo = null;
    target.tvExpressTime = null;
    target.tvPackageTotalNum = null;
    target.rgInventoryOperate = null;
    target.etPackageNum = null;
    target.etRemark = null;
    target.llBtn = null;
    target.btnConfirm = null;
    target.btnPackageBroken = null;
  }
}
