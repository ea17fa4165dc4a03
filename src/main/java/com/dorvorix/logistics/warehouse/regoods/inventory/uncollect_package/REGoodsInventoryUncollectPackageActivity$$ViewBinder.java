/*
 * Connects the activity's annotated fields and click handlers to views found in the given source:
 * bind looks up each required id, casts and stores it, and attaches debounced listeners to the
 * find and confirm buttons, while unbind clears the same fields.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class REGoodsInventoryUncollectPackageActivity$$ViewBinder<T extends REGoodsInventoryUncollectPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, naming the field in the message string, so a
    // layout lacking any of these views stops binding.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // The listener is set on the just-found view before view is reused for the next id;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still pending, so
    // a fast double tap calls onFindBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_package_no, "field 'tvPackageNo'");
    target.tvPackageNo = finder.castView(view, R.id.tv_package_no, "field 'tvPackageNo'");
    view = finder.findRequiredView(source, R.id.tv_inventory_status, "field 'tvInventoryStatus'");
    target.tvInventoryStatus = finder.castView(view, R.id.tv_inventory_status, "field 'tvInventoryStatus'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Same debounced wiring as above, routing taps to onBtnConfirmClicked.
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
    // Clearing every bound field drops the activity's references to its views; listeners already
    // set stay on the views.
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.tvPackageNo = null;
    target.tvInventoryStatus = null;
    target.tvNum = null;
    target.listView = null;
    target.btnConfirm = null;
    target.llBtn = null;
  }
}
