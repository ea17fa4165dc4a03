/*
 * Binds the detail activity's layout views to its fields and attaches its two click handlers,
 * using the ButterKnife Finder to look up each id in the given source and cast it to the field's
 * type. bind looks up every view as required, so a missing id fails at bind time with a message
 * naming the field. unbind clears the same thirteen fields so the activity stops holding its
 * views.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class REGoodsInventoryDetailActivity$$ViewBinder<T extends REGoodsInventoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its cast share a description string, which appears in the error raised when
    // that view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // The description names both the field and the click method because this same found view also
    // receives the listener set just below.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // ButterKnife's DebouncingOnClickListener suppresses clicks arriving in quick succession, so a
    // fast double tap triggers onFindBtnClicked only once.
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
    view = finder.findRequiredView(source, R.id.tv_package_num, "field 'tvPackageNum'");
    target.tvPackageNum = finder.castView(view, R.id.tv_package_num, "field 'tvPackageNum'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The confirm button gets the same debouncing, which keeps a double tap from opening two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.tvBatchNo = null;
    target.tvInventoryStatus = null;
    target.tvAgentName = null;
    target.tvExpressNo = null;
    target.tvExpressTime = null;
    target.tvPackageTotalNum = null;
    target.tvPackageNum = null;
    target.listView = null;
    target.btnConfirm = null;
    target.llBtn = null;
  }
}
