/*
 * Connects ReturnSupplierCancleCheckScanActivity to its layout. bind finds the title bar and the
 * scanner field by id and stores them in the activity, then wires the scan icon to scanBtnClick;
 * unbind clears the two stored fields.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ReturnSupplierCancleCheckScanActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan.ReturnSupplierCancleCheckScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, so the layout must contain
        // all three ids.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
        target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
        view = finder.findRequiredView(source, R.id.iv_btn_scan, "method 'scanBtnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.scanBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.etScanner = null;
    }
}
