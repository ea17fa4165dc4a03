/*
 * Wires the list screen's views to its fields and the find button to its click handler, looking up
 * each view by id in the source through ButterKnife's finder. Every lookup is required, so bind
 * has to run after the layout has been set. unbind clears the three view fields so the activity
 * stops holding on to its views once it is torn down.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class ReplenishmentInstoreListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.replenishment.instore.list.ReplenishmentInstoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_find, "field 'etFind'");
    target.etFind = finder.castView(view, R.id.et_find, "field 'etFind'");
    view = finder.findRequiredView(source, R.id.rv_replenishment, "field 'rvReplenishment'");
    target.rvReplenishment = finder.castView(view, R.id.rv_replenishment, "field 'rvReplenishment'");
    view = finder.findRequiredView(source, R.id.btn_find, "method 'onViewClicked'");
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on find issues
    // one query instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.etFind = null;
    target.rvReplenishment = null;
  }
}
