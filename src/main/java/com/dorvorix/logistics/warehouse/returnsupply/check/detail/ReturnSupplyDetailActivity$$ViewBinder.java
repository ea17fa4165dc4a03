/*
 * Connects ReturnSupplyDetailActivity to its layout. bind finds the title bar, the three supplier
 * info text views, the pull-to-refresh container and the parts list by id and casts each into the
 * matching activity field. It also attaches the refresh button to reflashBtnClick, and unbind sets
 * the six fields back to null.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class ReturnSupplyDetailActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.returnsupply.check.detail.ReturnSupplyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title field is bound to the action_bar id. Every lookup here is required, so a
        // layout missing any of these ids fails at bind time instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'title'");
        target.title = finder.castView(view, R.id.action_bar, "field 'title'");
        view = finder.findRequiredView(source, R.id.supply_name_tv, "field 'supplyNameTv'");
        target.supplyNameTv = finder.castView(view, R.id.supply_name_tv, "field 'supplyNameTv'");
        view = finder.findRequiredView(source, R.id.contect_name_tv, "field 'contectNameTv'");
        target.contectNameTv = finder.castView(view, R.id.contect_name_tv, "field 'contectNameTv'");
        view = finder.findRequiredView(source, R.id.contect_mobile_tv, "field 'contectMobileTv'");
        target.contectMobileTv = finder.castView(view, R.id.contect_mobile_tv, "field 'contectMobileTv'");
        view = finder.findRequiredView(source, R.id.sv_parts, "field 'svParts'");
        target.svParts = finder.castView(view, R.id.sv_parts, "field 'svParts'");
        view = finder.findRequiredView(source, R.id.rv_parts, "field 'rvParts'");
        target.rvParts = finder.castView(view, R.id.rv_parts, "field 'rvParts'");
        view = finder.findRequiredView(source, R.id.reflash_btn, "method 'reflashBtnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.reflashBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.supplyNameTv = null;
        target.contectNameTv = null;
        target.contectMobileTv = null;
        target.svParts = null;
        target.rvParts = null;
    }
}
