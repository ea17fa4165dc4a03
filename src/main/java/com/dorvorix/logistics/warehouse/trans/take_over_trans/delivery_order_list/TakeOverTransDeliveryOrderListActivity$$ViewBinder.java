/*
 * Wires the delivery order list screen's views to its activity. bind looks up eight required views
 * by id in the source, casts each one to its field type and stores it on the target. It also
 * attaches click listeners to the find and scan buttons. unbind clears the same eight fields so
 * the activity no longer holds its views. bind must run after the layout is set, because every
 * lookup is required.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class TakeOverTransDeliveryOrderListActivity$$ViewBinder<T extends TakeOverTransDeliveryOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.scan_et, "field 'scanEt'");
    target.scanEt = finder.castView(view, R.id.scan_et, "field 'scanEt'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so a
    // double tap on find starts only one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
    target.tvRegionName = finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    target.tvWarehouseName = finder.castView(view, R.id.tv_warehouse_name, "field 'tvWarehouseName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onBtnScanClicked'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    // The scan button gets the same debounce, so a double tap cannot open the camera scanner
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnScanClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This nulls exactly the set of fields that bind fills, so a field added to bind must also be
    // cleared here.
    target.actionBar = null;
    target.scanEt = null;
    target.findEt = null;
    target.findBtn = null;
    target.tvRegionName = null;
    target.tvWarehouseName = null;
    target.listView = null;
    target.btnScan = null;
  }
}
