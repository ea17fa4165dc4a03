/*
 * Connects ReturnSupplierPickActivity's bound fields and click handlers to the views in its
 * layout. bind looks up each view by id, casts it to the field's type and assigns it, then
 * attaches debounced click listeners that call the activity's scan and confirm methods. unbind
 * clears the same fields afterwards so the views are no longer referenced. bind must run before
 * the activity touches any of these fields, and each view is required, so a layout missing one of
 * these ids fails during binding.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class ReturnSupplierPickActivity$$ViewBinder<T extends ReturnSupplierPickActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string passed with an id is used only to name the field or method in
        // the error raised when that view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'title'");
        target.title = finder.castView(view, R.id.action_bar, "field 'title'");
        view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEt'");
        target.scanEt = finder.castView(view, R.id.scan_edit, "field 'scanEt'");
        view = finder.findRequiredView(source, R.id.scan_qrcode_rl, "field 'scanQrCodeRl'");
        target.scanQrCodeRl = finder.castView(view, R.id.scan_qrcode_rl, "field 'scanQrCodeRl'");
        view = finder.findRequiredView(source, R.id.check_info_rl, "field 'checkInfoRl'");
        target.checkInfoRl = finder.castView(view, R.id.check_info_rl, "field 'checkInfoRl'");
        view = finder.findRequiredView(source, R.id.supply_name_tv, "field 'supplyNameTv'");
        target.supplyNameTv = finder.castView(view, R.id.supply_name_tv, "field 'supplyNameTv'");
        view = finder.findRequiredView(source, R.id.tv_scanned_parts_title,
                "field 'tvScannedPartsTitle'");
        target.tvScannedPartsTitle = finder.castView(view, R.id.tv_scanned_parts_title,
                "field 'tvScannedPartsTitle'");
        view = finder.findRequiredView(source, R.id.rv_scanned_parts, "field 'rvscannedParts'");
        target.rvscannedParts = finder
                .castView(view, R.id.rv_scanned_parts, "field 'rvscannedParts'");
        view = finder.findRequiredView(source, R.id.btn_ll, "field 'btnLl'");
        target.btnLl = finder
                .castView(view, R.id.btn_ll, "field 'btnLl'");

        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap calls scanBtnClick, qrCodeIbClick or confirmPick only once.
        view = finder.findRequiredView(source, R.id.scan_btn, "method 'scanBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'qrCodeIbClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qrCodeIbClick();
            }
        });
        view = finder.findRequiredView(source, R.id.check_done_btn, "method 'confirmPick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmPick();
            }
        });
    }

    /**
     * Clears exactly the fields set in bind; the three click-only views have no field, so there is
     * nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.scanEt = null;
        target.scanQrCodeRl = null;
        target.checkInfoRl = null;
        target.supplyNameTv = null;
        target.tvScannedPartsTitle = null;
        target.rvscannedParts = null;
        target.btnLl=null;
    }
}
