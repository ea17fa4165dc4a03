/*
 * Binds the list screen's views to the activity's fields by resource id and wires two click
 * handlers for ButterKnife. bind looks up each view with findRequiredView, casts it into its
 * field, and attaches debounced listeners that call onActionBarRightBtnClicked and
 * onFindBtnClicked. unbind clears the five bound fields.
 */
package com.dorvorix.logistics.warehouse.exception_register.already_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class ExceptionRegisterAlreadyList$$ViewBinder<T extends ExceptionRegisterAlreadyList> implements
      ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in the error. The layout must therefore contain every id used here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap cannot open two filter dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime'");
    target.tvSearchTime = finder.castView(view, R.id.tv_search_time, "field 'tvSearchTime'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The search button is only wired to its method and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.find_btn, "method 'onFindBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFindBtnClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to their views.
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.tvSearchTime = null;
    target.findEt = null;
    target.listView = null;
  }
}
