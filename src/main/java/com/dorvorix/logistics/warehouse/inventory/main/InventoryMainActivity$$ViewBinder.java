/*
 * Binds InventoryMainActivity's title view and two buttons from the given source using
 * ButterKnife's Finder, then attaches each button's click handler on the target. The unbind method
 * clears the same three fields.
 */
package com.dorvorix.logistics.warehouse.inventory.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class InventoryMainActivity$$ViewBinder<T extends InventoryMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail if the id is absent from the source; the quoted text
    // names the field and method only for that error message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.btn_regoods_inventory, "field 'btnRegoodsInventory' and method 'onBtnRegoodsInventoryClicked'");
    target.btnRegoodsInventory = finder.castView(view, R.id.btn_regoods_inventory, "field 'btnRegoodsInventory'");
    // The listener is debounced, so a quick double tap reaches the handler once rather than
    // starting two status requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegoodsInventoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_proprietary_inventory, "field 'btnProprietaryInventory' and method 'onBtnProprietaryInventoryClicked'");
    target.btnProprietaryInventory = finder.castView(view, R.id.btn_proprietary_inventory, "field 'btnProprietaryInventory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnProprietaryInventoryClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.actionBar = null;
    target.btnRegoodsInventory = null;
    target.btnProprietaryInventory = null;
  }
}
