/*
 * Connects AlreadyExpressedOrderListActivity to its layout. bind looks up each view by id, casts
 * it into the matching activity field, and attaches click listeners that forward to the activity's
 * handler methods. unbind nulls the fields again. bind must run after the activity's content view
 * exists, because every lookup is required and fails when its id is absent. The refresh-location
 * and upload views only get click handlers and are never stored in a field, so unbind has nothing
 * to clear for them.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * T extends the activity, so a subclass can reuse this binder. The binder writes the activity's
 * package-private fields directly, which works because both classes share a package.
 */
public class AlreadyExpressedOrderListActivity$$ViewBinder<T extends AlreadyExpressedOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception carrying the quoted description when source has no
        // view with this id. A layout missing any of these ids therefore fails during bind instead
        // of leaving a null field.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
        target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a fast double tap calls onActionBarRightBtnClicked once. Every listener
        // below follows the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onActionBarRightBtnClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.scan_edit, "field 'scan'");
        target.scan = finder.castView(view, R.id.scan_edit, "field 'scan'");
        view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
        view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
        target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onFindBtnClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime'");
        target.tvSearchTime = finder.castView(view, R.id.tv_search_time, "field 'tvSearchTime'");
        view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
        target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
        view = finder.findRequiredView(source, R.id.spn_location, "field 'spnLocation'");
        target.spnLocation = finder.castView(view, R.id.spn_location, "field 'spnLocation'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.btn_check_all, "field 'btnCheckAll' and method 'onBtnCheckAllClick'");
        target.btnCheckAll = finder.castView(view, R.id.btn_check_all, "field 'btnCheckAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBtnCheckAllClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_scan_code, "field 'btnScanCode' and method 'onScanCodeBtnClicked'");
        target.btnScanCode = finder.castView(view, R.id.btn_scan_code, "field 'btnScanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onScanCodeBtnClicked();
            }
        });
        // Only a listener is attached here. The view is looked up just to receive clicks and is
        // not kept on the activity.
        view = finder.findRequiredView(source, R.id.iv_refresh_location, "method 'onRefreshLocationBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onRefreshLocationBtnClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_upload, "method 'onUploadBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onUploadBtnClicked();
            }
        });
    }

    /**
     * Clears each field that bind assigned, so the activity no longer holds those views. The click
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.actionBarRightBtn = null;
        target.scan = null;
        target.findEt = null;
        target.findBtn = null;
        target.tvSearchTime = null;
        target.tvSupplierName = null;
        target.spnLocation = null;
        target.listView = null;
        target.btnCheckAll = null;
        target.btnScanCode = null;
    }
}
