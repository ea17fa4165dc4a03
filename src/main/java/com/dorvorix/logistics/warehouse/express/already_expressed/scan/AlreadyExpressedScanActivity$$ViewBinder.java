/*
 * Wires AlreadyExpressedScanActivity's layout to its fields and click handlers: bind looks up each
 * required view by id in source and assigns it to target or attaches a listener, and unbind clears
 * the fields again. Lookups go through finder.findRequiredView, so the description string passed
 * with each id names the field or method involved when a view is absent. The right action-bar
 * button, find button and QR button each get a debouncing listener that calls the matching
 * activity method.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * AlreadyExpressedScanActivity 的视图绑定
 */

public class AlreadyExpressedScanActivity$$ViewBinder<T extends AlreadyExpressedScanActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        // This view serves both as a field and as a click target, so its lookup description names
        // both.
        view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
        target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarRightBtnClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
        view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
        target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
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
        target.actionBar = null;
        target.actionBarRightBtn = null;
        target.findEt = null;
        target.scanEdit = null;
    }
}
