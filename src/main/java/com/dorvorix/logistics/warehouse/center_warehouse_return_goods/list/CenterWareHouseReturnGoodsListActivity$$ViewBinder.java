/*
 * Wires the list screen's views into the activity's fields by ID and routes the search button to
 * its click handler. bind must run after the layout is set, because each lookup is required and
 * throws when the ID is missing from the source view tree. unbind clears the three view fields but
 * leaves the button's listener in place.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class CenterWareHouseReturnGoodsListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.CenterWareHouseReturnGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up and then cast using the same ID and description string, so
        // ButterKnife's error message names the field when the view is missing or has the wrong
        // type.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.<TextView>castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
        target.findEt = finder.<DeleteEditText>castView(view, R.id.find_et, "field 'findEt'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.find_btn, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so rapid taps start only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled, and the rest of the target is left as it is.
        target.actionBar = null;
        target.findEt = null;
        target.listView = null;
    }
}
