/*
 * Wires InventroyFinishingTaskDialog to its layout with ButterKnife. bind looks up each required
 * view by id and casts it into the matching dialog field. It also attaches debouncing click
 * listeners to the finish and close buttons. unbind clears the four view fields.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_end_scan_task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class InventroyFinishingTaskDialog$$ViewBinder
    <T extends InventroyFinishingTaskDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all five ids used here.
    view = finder.findRequiredView(source, R.id.tv_checked_num, "field 'mTvCheckedNum'");
    target.mTvCheckedNum = finder.castView(view, R.id.tv_checked_num, "field 'mTvCheckedNum'");
    view = finder.findRequiredView(source, R.id.tv_task_no, "field 'mTvTaskNo'");
    target.mTvTaskNo = finder.castView(view, R.id.tv_task_no, "field 'mTvTaskNo'");
    view = finder.findRequiredView(source, R.id.tv_task_time_start, "field 'mTvTaskTimeStart'");
    target.mTvTaskTimeStart = finder.castView(view, R.id.tv_task_time_start, "field 'mTvTaskTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_btn_finish_task, "field 'mTvBtnFinishTask', method 'onClick', and method 'onClick'");
    target.mTvBtnFinishTask = finder.castView(view, R.id.tv_btn_finish_task, "field 'mTvBtnFinishTask'");
    // Each listener calls the no-argument onClick first and then onClick(View), matching the two
    // @OnClick methods declared on the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    // The close button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_btn_close, "method 'onClick' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvCheckedNum = null;
    target.mTvTaskNo = null;
    target.mTvTaskTimeStart = null;
    target.mTvBtnFinishTask = null;
  }
}
