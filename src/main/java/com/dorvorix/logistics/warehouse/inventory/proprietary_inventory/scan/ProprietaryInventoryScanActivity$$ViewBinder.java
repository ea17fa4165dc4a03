/*
 * Wires the scan activity's views and click handlers for ButterKnife. bind looks up each required
 * view by resource id, casts it into the matching field of the target, and attaches debounced
 * click listeners to the three buttons. unbind clears the same eight fields so the activity no
 * longer holds the views.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ProprietaryInventoryScanActivity$$ViewBinder<T extends ProprietaryInventoryScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // The description names both the field and the handler, because this one lookup serves both
    // the field assignment and the click binding below.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onFindBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_already_inventory_num, "field 'tvAlreadyInventoryNum'");
    target.tvAlreadyInventoryNum = finder.castView(view, R.id.tv_already_inventory_num, "field 'tvAlreadyInventoryNum'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_inventory_finish, "field 'btnInventoryFinish' and method 'onBtnInventoryFinishClicked'");
    target.btnInventoryFinish = finder.castView(view, R.id.btn_inventory_finish, "field 'btnInventoryFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onBtnInventoryFinishClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onBtnScanClicked'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onBtnScanClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views
    // themselves.
    target.actionBar = null;
    target.scanEdit = null;
    target.findEt = null;
    target.findBtn = null;
    target.tvAlreadyInventoryNum = null;
    target.listView = null;
    target.btnInventoryFinish = null;
    target.btnScan = null;
  }
}
