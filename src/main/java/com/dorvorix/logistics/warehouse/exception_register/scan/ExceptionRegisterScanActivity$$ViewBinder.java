/*
 * Binds the scan screen's four view fields and wires click handlers for the action bar button, the
 * find button and the QR code button. Each view is fetched by id from the source and cast to its
 * field's type. The three listeners are debouncing, so a quick repeat tap is ignored before the
 * matching target method is called. unbind clears only the fields, and the two buttons without
 * fields are left out.
 */
package com.dorvorix.logistics.warehouse.exception_register.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class ExceptionRegisterScanActivity$$ViewBinder<T extends ExceptionRegisterScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description names both the field and the method because this view is a field and also a
    // click target; that text appears in the exception if the id is missing.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onActionBarRightBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // scanEdit is cast to ForceFocusEditText, so the view with this id in the layout must be of
    // that class or a subclass.
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFindBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onQrCodeIbClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.findEt = null;
    target.scanEdit = null;
  }
}
