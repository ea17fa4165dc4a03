/*
 * Connects the activity's fields to the views in the inflated layout and sends clicks on four
 * buttons to the activity's handlers. bind looks up each view by resource id, casts it to the
 * field's type and stores it on the target. For the time-range, inventory-tab and camera-scan
 * buttons, it also attaches a click listener that calls the matching handler. unbind clears the
 * nine view fields so the target stops holding views. The click listeners stay on the views
 * themselves.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class KeepWarehousePartInventoryScanActivity$$ViewBinder<T extends KeepWarehousePartInventoryScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local variable is reused for every lookup. Each listener is attached to the view just
    // found, before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, R.id.btn_uninventory, "field 'btnUninventory' and method 'onBtnUninventoryClicked'");
    target.btnUninventory = finder.castView(view, R.id.btn_uninventory, "field 'btnUninventory'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking.
    // A quick double tap therefore calls onBtnUninventoryClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnUninventoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_already_inventory, "field 'btnAlreadyInventory' and method 'onBtnAlreadyInventoryClicked'");
    target.btnAlreadyInventory = finder.castView(view, R.id.btn_already_inventory, "field 'btnAlreadyInventory'");
    // Same debounced wiring as above, here to the already-inventoried tab handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnAlreadyInventoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_time_range, "field 'btnChooseTimeRange' and method 'onBtnChooseTimeRangeClicked'");
    target.btnChooseTimeRange = finder.castView(view, R.id.btn_choose_time_range, "field 'btnChooseTimeRange'");
    // Same debounced wiring, here to the handler that opens the time-range dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnChooseTimeRangeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.btn_scan_qrcode, "field 'btnScanQrcode' and method 'onBtnScanQrcodeClicked'");
    target.btnScanQrcode = finder.castView(view, R.id.btn_scan_qrcode, "field 'btnScanQrcode'");
    // Same debounced wiring, here to the camera scan handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnScanQrcodeClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.scanEdit = null;
    target.tvTimeRange = null;
    target.btnUninventory = null;
    target.btnAlreadyInventory = null;
    target.btnChooseTimeRange = null;
    target.listView = null;
    target.springView = null;
    target.btnScanQrcode = null;
  }
}
