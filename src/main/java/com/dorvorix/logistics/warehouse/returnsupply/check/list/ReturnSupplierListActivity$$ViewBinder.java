/*
 * Connects the return-supplier list screen's fields to their layout views by resource id, and
 * routes search-button taps to the activity's reload method. bind runs first and fails on any
 * missing required view; unbind later clears every field it set.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class ReturnSupplierListActivity$$ViewBinder<T extends ReturnSupplierListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'title'");
    target.title = finder.castView(view, R.id.action_bar, "field 'title'");
    view = finder.findRequiredView(source, R.id.sv_return_supplier_list, "field 'svReturnSupplierList'");
    target.svReturnSupplierList = finder.castView(view, R.id.sv_return_supplier_list, "field 'svReturnSupplierList'");
    view = finder.findRequiredView(source, R.id.rv_return_supplier_list, "field 'rvReturnSupplierList'");
    target.rvReturnSupplierList = finder.castView(view, R.id.rv_return_supplier_list, "field 'rvReturnSupplierList'");
    // The search button both fills a field and gets a click handler, so its view is looked up once
    // and used for both.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'getDetailData'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // The debouncing listener drops repeated taps that arrive before it re-enables, so a quick
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getDetailData();
      }
    });
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
  }

  /**
   * Nulling the view fields keeps the activity from holding views after its layout is released.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.svReturnSupplierList = null;
    target.rvReturnSupplierList = null;
    target.findBtn = null;
    target.findEt = null;
  }
}
