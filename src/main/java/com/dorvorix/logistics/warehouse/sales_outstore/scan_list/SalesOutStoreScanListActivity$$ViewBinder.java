/*
 * Binds SalesOutStoreScanListActivity's layout views into its fields and connects two buttons to
 * its click handlers. bind looks up each id through the ButterKnife Finder, casts it into the
 * matching target field, and attaches debouncing click listeners that call onScanQRCode and
 * onCreateBatchBtnClicked. unbind clears the four view fields afterwards.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class SalesOutStoreScanListActivity$$ViewBinder<T extends SalesOutStoreScanListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field or method in the error that findRequiredView
        // raises when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
        target.scanEdit = finder.castView(view, R.id.scan_edit, "field 'scanEdit'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
        // The two buttons are looked up only to attach listeners and are never stored in fields,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_scan_qrcode, "method 'onScanQRCode'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap cannot open two scanners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onScanQRCode();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_create_batch, "method 'onCreateBatchBtnClicked'");
        // With the same debouncing, a double tap cannot open two confirm dialogs for the batch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onCreateBatchBtnClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.scanEdit = null;
        target.listView = null;
        target.llBtn = null;
    }
}
