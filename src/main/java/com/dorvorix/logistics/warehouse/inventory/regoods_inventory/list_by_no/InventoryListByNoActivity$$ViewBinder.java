/*
 * Connects the list-by-number screen's views to InventoryListByNoActivity. bind looks up each of
 * eight views by id, casts it into the matching activity field, and gives five of them a click
 * listener that forwards to the activity's single onClick, which switches on the view id. unbind
 * clears the same eight fields so the activity no longer refers to the views.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;

public class InventoryListByNoActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no.InventoryListByNoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description when the id is not in
    // the layout, so every one of these ids must exist in the content view.
    view = finder.findRequiredView(source, R.id.action_bar_left_btn, "field 'mTopbarLeft' and method 'onClick'");
    target.mTopbarLeft = finder.castView(view, R.id.action_bar_left_btn, "field 'mTopbarLeft'");
    // The debouncing listener drops a repeat click that lands before it re-enables itself on the
    // main thread, so a double tap does not run onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title, count and search-text views only get fields; no click handling is attached to
    // them.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mTopbarTitle'");
    target.mTopbarTitle = finder.castView(view, R.id.action_bar, "field 'mTopbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_btn_select_all, "field 'ivBtnSelectAll' and method 'onClick'");
    target.ivBtnSelectAll = finder.castView(view, R.id.iv_btn_select_all, "field 'ivBtnSelectAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.et_search_by_no, "field 'mEtSearchByNo'");
    target.mEtSearchByNo = finder.castView(view, R.id.et_search_by_no, "field 'mEtSearchByNo'");
    view = finder.findRequiredView(source, R.id.tv_btn_search, "field 'mTvBtnSearch' and method 'onClick'");
    target.mTvBtnSearch = finder.castView(view, R.id.tv_btn_search, "field 'mTvBtnSearch'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_select_all, "field 'mTvBtnSelectAll' and method 'onClick'");
    target.mTvBtnSelectAll = finder.castView(view, R.id.tv_btn_select_all, "field 'mTvBtnSelectAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_batch_submit, "field 'mTvBtnBatchSubmit' and method 'onClick'");
    target.mTvBtnBatchSubmit = finder.castView(view, R.id.tv_btn_batch_submit, "field 'mTvBtnBatchSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; after this runs, any activity code that uses these
   * fields would get null.
   */
  @Override public void unbind(T target) {
    target.mTopbarLeft = null;
    target.mTopbarTitle = null;
    target.ivBtnSelectAll = null;
    target.mTvNum = null;
    target.mEtSearchByNo = null;
    target.mTvBtnSearch = null;
    target.mTvBtnSelectAll = null;
    target.mTvBtnBatchSubmit = null;
  }
}
