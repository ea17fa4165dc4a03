/*
 * Connects the main collect screen's views to its fields and click handler through ButterKnife's
 * ViewBinder contract. Each bound view is looked up as required and cast to its field type, and
 * four of them forward clicks to the activity's onClick. unbind clears the same five fields that
 * bind sets.
 */
package com.dorvorix.logistics.warehouse.collect_package.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * T is bounded to the main activity so the binder can write its package-private fields directly.
 */
public class CollectPackageMainActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.collect_package.main.CollectPackageMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is fetched once and used both for the cast field and for the listener, so the field
    // and the click source are always the same view.
    view = finder.findRequiredView(source, R.id.action_bar_left_btn, "field 'actionBarLeftBtn' and method 'onClick'");
    target.actionBarLeftBtn = finder.castView(view, R.id.action_bar_left_btn, "field 'actionBarLeftBtn'");
    // DebouncingOnClickListener drops a click that arrives right after another one, which stops a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is also wired to onClick, where its case does nothing.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar' and method 'onClick'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onClick'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_scan, "field 'tvBtnScan' and method 'onClick'");
    target.tvBtnScan = finder.castView(view, R.id.iv_btn_scan, "field 'tvBtnScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scanner field gets no click listener; its scan callback is set up in initViews.
    view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
    target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.actionBarLeftBtn = null;
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.tvBtnScan = null;
    target.etScanner = null;
  }
}
