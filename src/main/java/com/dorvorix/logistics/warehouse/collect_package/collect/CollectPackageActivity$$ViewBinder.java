/*
 * Binds the views of the package-collection screen's layout to the matching fields of a
 * CollectPackageActivity and wires its clickable views to the activity's click handlers. In bind,
 * each view is located by id in the source, cast to its field's type and stored on the target. Six
 * views also get a debouncing click listener: the collection-status text calls the no-argument
 * onClick(), and the other five call onClick(View) with the clicked view. unbind clears all
 * fifteen fields that bind set.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * Generic over the activity type so that a subclass of CollectPackageActivity can reuse the same
 * field assignments.
 */
public class CollectPackageActivity$$ViewBinder<T extends CollectPackageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view that was
        // just found and stored, not to an earlier one.
        View view;
        // findRequiredView fails with an error when the id is absent from the source; the
        // description string names the field and handler for that error message.
        view = finder.findRequiredView(source, R.id.tv_btn_scan, "field 'tvBtnScan'");
        target.tvBtnScan = finder.castView(view, R.id.tv_btn_scan, "field 'tvBtnScan'");
        // This view is the only one whose listener calls the no-argument onClick() instead of
        // onClick(View).
        view = finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus' and method 'onClick'");
        target.tvCollectionStatus = finder.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.action_bar_left_btn, "field 'actionBarLeftBtn' and method 'onClick'");
        target.actionBarLeftBtn = finder.castView(view, R.id.action_bar_left_btn, "field 'actionBarLeftBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity's switch can choose the action by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        // The activity's switch has no case for this id, so a click reaches its default branch.
        view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onClick'");
        target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_position_no, "field 'tvPositionNo'");
        target.tvPositionNo = finder.castView(view, R.id.tv_position_no, "field 'tvPositionNo'");
        view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
        target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
        view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
        target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
        view = finder.findRequiredView(source, R.id.tv_collection_no, "field 'tvCollectionNo'");
        target.tvCollectionNo = finder.castView(view, R.id.tv_collection_no, "field 'tvCollectionNo'");
        view = finder.findRequiredView(source, R.id.tv_collection_count, "field 'tvCollectionCount'");
        target.tvCollectionCount = finder.castView(view, R.id.tv_collection_count, "field 'tvCollectionCount'");
        view = finder.findRequiredView(source, R.id.iv_btn_scan, "field 'ivBtnScan' and method 'onClick'");
        target.ivBtnScan = finder.castView(view, R.id.iv_btn_scan, "field 'ivBtnScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_package, "field 'rvPackage'");
        // castView casts to the field's declared type, here the app's ExRecyclerView, so the
        // layout must use that class for this id.
        target.rvPackage = finder.castView(view, R.id.rv_package, "field 'rvPackage'");
        view = finder.findRequiredView(source, R.id.tv_btn_submit_collection, "field 'tvBtnSubmitCollection' and method 'onClick'");
        target.tvBtnSubmitCollection = finder.castView(view, R.id.tv_btn_submit_collection, "field 'tvBtnSubmitCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btn_continue_scan, "field 'tvBtnContinueScan' and method 'onClick'");
        target.tvBtnContinueScan = finder.castView(view, R.id.tv_btn_continue_scan, "field 'tvBtnContinueScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click listener is set here; the activity attaches its scan-result listener to this
        // field later, in assertPageMode.
        view = finder.findRequiredView(source, R.id.et_scanner, "field 'etScanner'");
        target.etScanner = finder.castView(view, R.id.et_scanner, "field 'etScanner'");
    }

    @Override
    public void unbind(T target) {
        target.tvBtnScan = null;
        target.tvCollectionStatus = null;
        target.actionBarLeftBtn = null;
        target.actionBar = null;
        target.actionBarRightBtn = null;
        target.tvPositionNo = null;
        target.tvPositionName = null;
        target.tvSupplierName = null;
        target.tvCollectionNo = null;
        target.tvCollectionCount = null;
        target.ivBtnScan = null;
        target.rvPackage = null;
        target.tvBtnSubmitCollection = null;
        target.tvBtnContinueScan = null;
        target.etScanner = null;
    }
}
