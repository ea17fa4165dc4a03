/*
 * Binds ProprietaryInventoryMainActivity's title view and its continue and new-inventory buttons
 * through ButterKnife's Finder, attaching each button's click handler. The unbind method nulls
 * those three fields.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ProprietaryInventoryMainActivity$$ViewBinder<T extends ProprietaryInventoryMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // A missing btn_continu view makes binding fail, with this text naming both the field and its
    // click method.
    view = finder.findRequiredView(source, R.id.btn_continu, "field 'btnContinu' and method 'onBtnContinuClicked'");
    target.btnContinu = finder.castView(view, R.id.btn_continu, "field 'btnContinu'");
    // The listener is debounced, so one rapid double tap calls onBtnContinuClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new_inventory, "field 'btnNewInventory' and method 'onBtnNewInventoryClicked'");
    target.btnNewInventory = finder.castView(view, R.id.btn_new_inventory, "field 'btnNewInventory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNewInventoryClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners remain on the views; only the activity's references are dropped.
    target.actionBar = null;
    target.btnContinu = null;
    target.btnNewInventory = null;
  }
}
