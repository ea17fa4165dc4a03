/*
 * Connects the package detail screen to its layout: bind finds the title text view and the package
 * list by id on the source, casts each to its field type and stores it in the target, and unbind
 * sets both fields back to null so the screen stops holding the views.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;

public class HZExpressGoodsWaitToExpressPackageDetailActivity$$ViewBinder<T extends HZExpressGoodsWaitToExpressPackageDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.packages_rv, "field 'packageRv'");
        target.packageRv = (ExRecyclerView) finder.castView(view, R.id.packages_rv, "field 'packageRv'");
    }

    @Override
    public void unbind(final T target) {

        target.actionBar = null;
        target.packageRv = null;
    }
}
