/*
 * Generated ButterKnife binder for SamplingScanActivity: bind fills the four view fields from the
 * source and routes clicks on the scan icon and the search button to the activity's onClick.
 * unbind sets the fields back to null.
 */
package com.dorvorix.logistics.warehouse.sampling.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class SamplingScanActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.sampling.scan.SamplingScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The scan icon is both a field and a click target, so the same view also gets a debounced
    // listener that drops rapid repeat taps before it calls onClick.
    view = finder.findRequiredView(source, R.id.iv_btn_scan, "field 'tvBtnScan' and method 'onClick'");
    target.tvBtnScan = (ImageView) finder.castView(view, R.id.iv_btn_scan, "field 'tvBtnScan'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = (ForceFocusEditText) finder.castView(view, R.id.et_scanner, "field 'etScanner'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = (DeleteEditText) finder.castView(view, R.id.find_et, "field 'findEt'");
    // The search button is only a click target, so no field holds it and unbind has nothing to
    // clear for it; its listener stays on the view.
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvBtnScan = null;
    target.etScanner = null;
    target.findEt = null;
  }
}
