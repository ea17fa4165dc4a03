/*
 * Connects the activity's annotated fields to views in its layout and routes button clicks to the
 * activity's handler methods. bind looks up each id and casts the view into the matching field on
 * the target. For the three buttons, it also attaches a debounced listener that calls the
 * activity's click method. unbind sets the same seven fields back to null. bind has to run after
 * the layout is set, because every lookup is required and fails if the id is absent.
 */
package com.dorvorix.logistics.warehouse.sampling.unqualified.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class SamplingUnqualifiedListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.sampling.unqualified.list.SamplingUnqualifiedListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field and method, and it appears in the error raised when a
   * required view is missing or cannot be cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'title'");
    target.title = finder.castView(view, R.id.action_bar, "field 'title'");
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open two day dialogs or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onBtnPrintClicked'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnPrintClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.find_et, "field 'etFind'");
    target.etFind = finder.castView(view, R.id.find_et, "field 'etFind'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'btnFind' and method 'onBtnFIndClicked'");
    target.btnFind = finder.castView(view, R.id.find_btn, "field 'btnFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnFIndClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.actionBarRightBtn = null;
    target.listView = null;
    target.springView = null;
    target.btnPrint = null;
    target.etFind = null;
    target.btnFind = null;
  }
}
