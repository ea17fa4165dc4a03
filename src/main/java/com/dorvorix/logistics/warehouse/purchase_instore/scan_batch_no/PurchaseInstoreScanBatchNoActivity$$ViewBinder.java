/*
 * Binds the scan-batch screen's views and click handlers onto the activity, and clears the view
 * fields again on unbind. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. Three views also get a debouncing click listener that
 * calls the matching target method. unbind nulls only the four view fields; the click listeners
 * remain set on the views themselves.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class PurchaseInstoreScanBatchNoActivity$$ViewBinder<T extends PurchaseInstoreScanBatchNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description names both the field and the method, so an error about a missing
    // action_bar_right_btn view mentions both uses.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = (Button) finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // The debouncing listener swallows rapid repeat taps, so one burst of taps opens at most one
    // history screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = (DeleteEditText) finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = (ForceFocusEditText) finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
    // find_btn and qr_code_ib have a click method but no field, so they are looked up and given a
    // listener but never stored on the target.
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeIbClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the views without fields have nothing to release here.
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.findEt = null;
    target.scanEdit = null;
  }
}
