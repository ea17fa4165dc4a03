/*
 * Binds the scan screen's title, search box and scan field to the activity by ID, and routes the
 * search button and the QR button to their handlers. The five IDs are all required, so a layout
 * missing any of them makes bind throw. unbind clears the three view fields, while both buttons
 * keep their listeners.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class CenterWareHouseReturnGoodsScanActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.center_warehouse_return_goods.scan.CenterWareHouseReturnGoodsScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.<TextView>castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = finder.<DeleteEditText>castView(view, R.id.find_et, "field 'findEt'");
        view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
        // The view must be a ForceFocusEditText, or the cast fails with an error that names
        // scanEdit.
        target.scanEdit = finder.<ForceFocusEditText>castView(view, R.id.scan_edit, "field 'scanEdit'");
        view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onFindBtnClicked();
            }
        });
        // The shared view variable is reused here after find_btn has already received its
        // listener, so reassigning it does not affect that button.
        view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // Like find_btn, this button is debounced, so repeated taps open the camera
                // scanner only once per handled click.
                target.onQrCodeIbClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.findEt = null;
        target.scanEdit = null;
    }
}
