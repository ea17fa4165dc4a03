/*
 * Wires TransDeliveryOrderDetailActivity's fields to its layout for ButterKnife. bind looks up
 * each required view in source, casts it into the matching target field, and hooks the print
 * button to target.print(); unbind clears those fields. bind has to run after the layout is set
 * and before any field is used. The quoted descriptions only label the field or method in the
 * library's error when a view is missing.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class TransDeliveryOrderDetailActivity$$ViewBinder<T extends TransDeliveryOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. A layout lacking any of these ids
    // therefore fails at bind time instead of later through a null field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    target.tvWarehouseName = finder.castView(view, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    view = finder.findRequiredView(source, R.id.tv_delivery_order_no, "field 'tvDeliveryOrderNo'");
    target.tvDeliveryOrderNo = finder.castView(view, R.id.tv_delivery_order_no, "field 'tvDeliveryOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_plate_no, "field 'tvPlateNo'");
    target.tvPlateNo = finder.castView(view, R.id.tv_plate_no, "field 'tvPlateNo'");
    view = finder.findRequiredView(source, R.id.tv_ferry_package_num, "field 'tvFerryPackageNum'");
    target.tvFerryPackageNum = finder.castView(view, R.id.tv_ferry_package_num, "field 'tvFerryPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_ferry_supplier_num, "field 'tvFerrySupplierNum'");
    target.tvFerrySupplierNum = finder.castView(view, R.id.tv_ferry_supplier_num, "field 'tvFerrySupplierNum'");
    view = finder.findRequiredView(source, R.id.tv_take_over_package_num, "field 'tvTakeOverPackageNum'");
    target.tvTakeOverPackageNum = finder.castView(view, R.id.tv_take_over_package_num, "field 'tvTakeOverPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_take_over_supplier_num, "field 'tvTakeOverSupplierNum'");
    target.tvTakeOverSupplierNum = finder.castView(view, R.id.tv_take_over_supplier_num, "field 'tvTakeOverSupplierNum'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The print button is not stored in a field; only its click listener is attached. Debouncing
    // drops repeat taps that arrive before the first one is handled.
    view = finder.findRequiredView(source, R.id.btn_print, "method 'print'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every view field so the activity stops holding the views; the print listener stays
    // attached to the button.
    target.actionBar = null;
    target.tvArea = null;
    target.tvWarehouseName = null;
    target.tvDeliveryOrderNo = null;
    target.tvPlateNo = null;
    target.tvFerryPackageNum = null;
    target.tvFerrySupplierNum = null;
    target.tvTakeOverPackageNum = null;
    target.tvTakeOverSupplierNum = null;
    target.listView = null;
  }
}
