/*
 * Wires the detail screen's views into the activity's fields by resource id, routes print-button
 * clicks to the activity's handler, and clears those fields again on unbind. Each view is looked
 * up as required and cast to the field's type, so a layout missing one of these ids fails at bind
 * time and not later.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class CenterWareHouseReturnGoodsDetailActivity$$ViewBinder<T extends CenterWareHouseReturnGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error message when the view is
    // absent.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.order_no_tv, "field 'orderNoTv'");
    target.orderNoTv = finder.castView(view, R.id.order_no_tv, "field 'orderNoTv'");
    view = finder.findRequiredView(source, R.id.package_no_tv, "field 'packageNoTv'");
    target.packageNoTv = finder.castView(view, R.id.package_no_tv, "field 'packageNoTv'");
    view = finder.findRequiredView(source, R.id.supply_name_tv, "field 'supplyNameTv'");
    target.supplyNameTv = finder.castView(view, R.id.supply_name_tv, "field 'supplyNameTv'");
    view = finder.findRequiredView(source, R.id.parts_lv, "field 'partsLv'");
    target.partsLv = finder.castView(view, R.id.parts_lv, "field 'partsLv'");
    view = finder.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onViewClicked'");
    target.printBtn = finder.castView(view, R.id.print_btn, "field 'printBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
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
   * Nulls every bound field so that the activity holds no view references after unbinding; the
   * click listener set in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.orderNoTv = null;
    target.packageNoTv = null;
    target.supplyNameTv = null;
    target.partsLv = null;
    target.printBtn = null;
  }
}
