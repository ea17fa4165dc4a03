/*
 * Connects InventoryMainActivity's annotated fields to the views in its layout and routes their
 * clicks to the activity's single onClick method. bind looks up each view by id and casts it into
 * the matching field. For the four buttons, it also installs a debouncing listener that forwards
 * the click to target.onClick. unbind clears the same five fields.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class InventoryMainActivity$$ViewBinder<T extends InventoryMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, putting the quoted
    // description in its error text, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_btn_inventory_main_continue_task, "field 'mTvBtnContinueTask' and method 'onClick'");
    target.mTvBtnContinueTask = finder.castView(view, R.id.tv_btn_inventory_main_continue_task, "field 'mTvBtnContinueTask'");
    // ButterKnife's debouncing listener ignores a click while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_inventory_main_new_task, "field 'mTvBtnNewTask' and method 'onClick'");
    target.mTvBtnNewTask = finder.castView(view, R.id.tv_btn_inventory_main_new_task, "field 'mTvBtnNewTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_left_btn, "field 'mActionBarLeftBtn' and method 'onClick'");
    target.mActionBarLeftBtn = finder.castView(view, R.id.action_bar_left_btn, "field 'mActionBarLeftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only stored in its field; it gets no click listener.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'mActionBarRightBtn' and method 'onClick'");
    target.mActionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'mActionBarRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // After unbind these fields read null, so nothing may touch them once the binding is released.
    target.mTvBtnContinueTask = null;
    target.mTvBtnNewTask = null;
    target.mActionBarLeftBtn = null;
    target.mActionBar = null;
    target.mActionBarRightBtn = null;
  }
}
