/*
 * Wires the cancel-package activity to its layout. bind looks up the action bar and scanner field
 * by id and assigns them to the activity. It also attaches a debounced click handler to the scan
 * button that forwards to the activity's onClick. unbind clears the two view fields but leaves the
 * click listener on the button.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class UncollectPackageMainActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.uncollect_package.main.UncollectPackageMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
    // The button is found as required, so if it is missing, binding fails with the given
    // description instead of quietly skipping the listener.
    view = finder.findRequiredView(source, R.id.iv_btn_scan, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener drops rapid repeat taps, so a double tap opens the camera
        // scanner only once.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.etScanner = null;
  }
}
