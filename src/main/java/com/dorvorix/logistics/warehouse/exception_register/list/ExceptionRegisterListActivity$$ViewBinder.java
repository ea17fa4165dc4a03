/*
 * Binds the list screen's views to the activity's fields and wires two click handlers. bind looks
 * up each view by id from the source, casts it to the field's type and stores it on the target.
 * The action bar button and the find button get debouncing click listeners that call the matching
 * method on the target. unbind then clears the four view fields.
 */
package com.dorvorix.logistics.warehouse.exception_register.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class ExceptionRegisterListActivity$$ViewBinder<T extends ExceptionRegisterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onViewClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The find button has no field, so only its listener is attached here and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFindBtnClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.findEt = null;
    target.listView = null;
  }
}
