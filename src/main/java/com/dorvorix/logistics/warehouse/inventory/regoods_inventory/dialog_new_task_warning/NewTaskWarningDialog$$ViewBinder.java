/*
 * Wires NewTaskWarningDialog to its layout with ButterKnife. bind looks up eight required views by
 * id and stores each one in the matching dialog field. It attaches debouncing click listeners to
 * the submit, close and continue buttons, and all three route to the same onClick(View), which
 * tells them apart by view id. unbind nulls all eight fields. A missing id makes findRequiredView
 * fail with the quoted description, so the layout must keep every one of these ids.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class NewTaskWarningDialog$$ViewBinder
    <T extends NewTaskWarningDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inventory_no, "field 'mTvInventoryNo'");
    target.mTvInventoryNo = finder.castView(view, R.id.tv_inventory_no, "field 'mTvInventoryNo'");
    view = finder.findRequiredView(source, R.id.tv_inventory_time, "field 'mTvInventoryTime'");
    target.mTvInventoryTime = finder.castView(view, R.id.tv_inventory_time, "field 'mTvInventoryTime'");
    // The warning icon, text and container are bound only as fields, with no click handling.
    view = finder.findRequiredView(source, R.id.iv_warning, "field 'mIvWarning'");
    target.mIvWarning = finder.castView(view, R.id.iv_warning, "field 'mIvWarning'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'mTvWarning'");
    target.mTvWarning = finder.castView(view, R.id.tv_warning, "field 'mTvWarning'");
    view = finder.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onClick'");
    target.mTvBtnSubmit = finder.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'");
    // DebouncingOnClickListener ignores rapid repeat taps. This matters for submit, which opens
    // the password dialog and can start the end-then-create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_warning, "field 'mVgWarning'");
    target.mVgWarning = finder.castView(view, R.id.vg_warning, "field 'mVgWarning'");
    view = finder.findRequiredView(source, R.id.tv_btn_close, "field 'mTvBtnClose' and method 'onClick'");
    target.mTvBtnClose = finder.castView(view, R.id.tv_btn_close, "field 'mTvBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_continue_task, "field 'tvBtnContinueTask' and method 'onClick'");
    target.tvBtnContinueTask = finder.castView(view, R.id.tv_btn_continue_task, "field 'tvBtnContinueTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvInventoryNo = null;
    target.mTvInventoryTime = null;
    target.mIvWarning = null;
    target.mTvWarning = null;
    target.mTvBtnSubmit = null;
    target.mVgWarning = null;
    target.mTvBtnClose = null;
    target.tvBtnContinueTask = null;
  }
}
