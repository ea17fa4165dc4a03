/*
 * Looks up the title text, the right action-bar button and the list in a
 * SamplingErrorListActivity, stores them in its fields, and routes clicks on the button to
 * onActionBarRightBtnClicked. unbind clears the same three fields.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class SamplingErrorListActivity$$ViewBinder<T extends SamplingErrorListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap starts only one register screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onActionBarRightBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clearing the fields keeps the activity from holding the views after unbind.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.listView = null;
  }
}
