/*
 * Connects the detail activity's annotated fields to views in its layout. bind finds each view by
 * id, casts it to the field's type and assigns it. unbind sets the same six fields back to null.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;

public class UncollectPackageDetailActivity$$ViewBinder<T extends UncollectPackageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // Assigns the field directly, which is why the activity's bound fields must stay
        // non-private.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.tv_position_no, "field 'tvPositionNo'");
        target.tvPositionNo = finder.castView(view, R.id.tv_position_no, "field 'tvPositionNo'");
        view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
        target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
        view = finder.findRequiredView(source, R.id.tv_collection_no, "field 'tvCollectionNo'");
        target.tvCollectionNo = finder.castView(view, R.id.tv_collection_no, "field 'tvCollectionNo'");
        view = finder.findRequiredView(source, R.id.tv_collection_count, "field 'tvCollectionCount'");
        target.tvCollectionCount = finder.castView(view, R.id.tv_collection_count, "field 'tvCollectionCount'");
        view = finder.findRequiredView(source, R.id.rv_package, "field 'rvPackage'");
        target.rvPackage = finder.castView(view, R.id.rv_package, "field 'rvPackage'");
    }

    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.tvPositionNo = null;
        target.tvPositionName = null;
        target.tvCollectionNo = null;
        target.tvCollectionCount = null;
        target.rvPackage = null;
    }
}
