/*
 * Connects the detail screen's view fields to its inflated layout and releases them again. bind
 * looks up each of the ten views by resource id in the given source and assigns it to the matching
 * field of the target. unbind sets those same ten fields back to null. bind must run after the
 * layout has been set, because every lookup is a required one.
 */
package com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class CollectPackageInstoreDetailActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.CollectPackageInstoreDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * For each field the view is found first and then cast to the field's type. The quoted field
   * name only describes the field when a lookup or cast fails, and in that case ButterKnife throws
   * instead of leaving the field null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_collect_package_no, "field 'tvCollectPackageNo'");
    target.tvCollectPackageNo = finder.castView(view, R.id.tv_collect_package_no, "field 'tvCollectPackageNo'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_collect_package_num, "field 'tvCollectPackageNum'");
    target.tvCollectPackageNum = finder.castView(view, R.id.tv_collect_package_num, "field 'tvCollectPackageNum'");
    view = finder.findRequiredView(source, R.id.tv_send_warehouse, "field 'tvSendWarehouse'");
    target.tvSendWarehouse = finder.castView(view, R.id.tv_send_warehouse, "field 'tvSendWarehouse'");
    view = finder.findRequiredView(source, R.id.tv_receive_warehouse, "field 'tvReceiveWarehouse'");
    target.tvReceiveWarehouse = finder.castView(view, R.id.tv_receive_warehouse, "field 'tvReceiveWarehouse'");
    // The listView id is bound to a RecyclerView field, so the layout must declare a RecyclerView
    // under that id or the cast fails.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target stops holding the views after
   * unbinding; calling bind again fills them back in.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvHeadTitle = null;
    target.tvCollectPackageNo = null;
    target.tvLocation = null;
    target.tvAgentName = null;
    target.tvCollectPackageNum = null;
    target.tvSendWarehouse = null;
    target.tvReceiveWarehouse = null;
    target.listView = null;
    target.btnPrint = null;
  }
}
