/*
 * Binds the history list screen's title, search field, search button and list to the activity's
 * fields by resource id. It also wires the search button to the activity's onViewClicked through a
 * debouncing listener. unbind sets the four fields back to null.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class PurchaseInstoreHistoryActivity$$ViewBinder<T extends PurchaseInstoreHistoryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
        // The debouncing listener drops clicks that follow another click too closely, so a fast
        // double tap sends a single search.
        view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onViewClicked'");
        target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    /**
     * Only the fields are cleared here; the click listener stays on the button view.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.findEt = null;
        target.findBtn = null;
        target.listView = null;
    }
}
