/*
 * Wires ReturnSupplierAuditActivity's six view fields to their layout ids and attaches debounced
 * click handlers that call onScanQRCode and onFindBtnClicked. bind looks up each required view in
 * source, casts it to the field's type and stores it on the target, and unbind later clears those
 * same six fields.
 */
package com.dorvorix.logistics.warehouse.returnsupply.audit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class ReturnSupplierAuditActivity$$ViewBinder<T extends ReturnSupplierAuditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if no view with this id exists.
        // castView reports the same description if the view is not the field's type. So a layout
        // that lacks one of these ids stops binding at that step.
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
        target.actionBarRightBtn = (Button) finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
        view = (View) finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = (DeleteEditText) finder.castView(view, R.id.find_et, "field 'findEt'");
        view = (View) finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
        target.scanEdit = (ForceFocusEditText) finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
        view = (View) finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.spring_view, "field 'springView'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (RecyclerView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.btn_scan_qrcode, "method 'onScanQRCode'");
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not
        // start several scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onScanQRCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onFindBtnClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on
        // their views.
        target.actionBar = null;
        target.actionBarRightBtn = null;
        target.findEt = null;
        target.scanEdit = null;
        target.springView = null;
        target.listView = null;
    }
}
