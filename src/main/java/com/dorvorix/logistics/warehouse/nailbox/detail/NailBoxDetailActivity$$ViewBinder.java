/*
 * Binds the nail box detail screen's views and click handlers onto the activity, following
 * ButterKnife's binder contract. bind looks up four required views and assigns them to the
 * activity's fields, then routes both the continue-scan button and the submit button to the
 * activity's single onClick. unbind clears the four fields but leaves the click listeners in
 * place.
 */
package com.dorvorix.logistics.warehouse.nailbox.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class NailBoxDetailActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.nailbox.detail.NailBoxDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // only names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.rv_package, "field 'rvPackage'");
    target.rvPackage = finder.castView(view, R.id.rv_package, "field 'rvPackage'");
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_btn_continue_scan, "method 'onClick'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_submit_nail_box, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.rvPackage = null;
    target.etScanner = null;
    target.llBtn = null;
  }
}
