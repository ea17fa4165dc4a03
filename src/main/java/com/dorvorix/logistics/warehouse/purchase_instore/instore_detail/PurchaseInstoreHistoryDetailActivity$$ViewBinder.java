/*
 * Looks up each view the detail screen needs by its resource id, casts it and stores it in the
 * matching field of the target activity. The activity can only touch these fields after bind has
 * run. unbind sets the same five fields back to null, so the activity no longer holds the views.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class PurchaseInstoreHistoryDetailActivity$$ViewBinder<T extends PurchaseInstoreHistoryDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field in its message, when the id is not in
        // the inflated layout. The layout therefore has to be set before bind is called.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_origin_batch_no, "field 'tvOriginBatchNo'");
        target.tvOriginBatchNo = finder.castView(view, R.id.tv_origin_batch_no, "field 'tvOriginBatchNo'");
        view = finder.findRequiredView(source, R.id.tv_outstore_company, "field 'tvOutstoreCompany'");
        target.tvOutstoreCompany = finder.castView(view, R.id.tv_outstore_company, "field 'tvOutstoreCompany'");
        view = finder.findRequiredView(source, R.id.tv_instore_company, "field 'tvInstoreCompany'");
        target.tvInstoreCompany = finder.castView(view, R.id.tv_instore_company, "field 'tvInstoreCompany'");
    }

    /**
     * Clears exactly the fields that bind assigns, so a field added to bind also needs clearing
     * here.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.listView = null;
        target.tvOriginBatchNo = null;
        target.tvOutstoreCompany = null;
        target.tvInstoreCompany = null;
    }
}
