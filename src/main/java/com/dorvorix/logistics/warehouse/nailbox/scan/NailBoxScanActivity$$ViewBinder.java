/*
 * Wires the scan activity's views to its fields. It looks up the action bar, the scan image and
 * the scanner input by id and sets them on the target. Clicks on the scan image are routed to
 * target.onClick. unbind nulls the same three fields.
 */
package com.dorvorix.logistics.warehouse.nailbox.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class NailBoxScanActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.nailbox.scan.NailBoxScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the layout lacks this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_btn_scan, "field 'tvBtnScan' and method 'onClick'");
    target.tvBtnScan = finder.castView(view, R.id.iv_btn_scan, "field 'tvBtnScan'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvBtnScan = null;
    target.etScanner = null;
  }
}
