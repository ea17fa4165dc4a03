/*
 * Connects the activity's eight view fields to views in its layout and later lets them go. bind
 * looks up each view by resource id through the finder, using the source as the root, and casts it
 * to the field's type. The string passed with each lookup names the field, so a failed lookup or
 * cast can say which field it was. unbind clears the same eight fields, so it belongs after bind,
 * and the activity must not touch those fields afterwards.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

public class REGoodsReceiveListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.regoods.receive.REGoodsReceiveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is found first and then cast into
    // its field, and no pair depends on another.
    View view;
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.action_bar, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_package_scanner, "field 'etScanner'");
    target.etScanner = (ForceFocusEditText) finder.castView(view, R.id.et_package_scanner, "field 'etScanner'");
    view = finder.findRequiredView(source, R.id.rv_regoods_receive, "field 'rvRegoodsReceive'");
    target.rvRegoodsReceive = (ExRecyclerView) finder.castView(view, R.id.rv_regoods_receive, "field 'rvRegoodsReceive'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_btn_regoods_receive_scan_next_one, "field 'tvBtnScanNextOne'");
    target.tvBtnScanNextOne = (TextView) finder.castView(view, R.id.tv_btn_regoods_receive_scan_next_one, "field 'tvBtnScanNextOne'");
    view = finder.findRequiredView(source, R.id.tv_btn_regoods_receive_confirm, "field 'tvBtnReceiveConfirm'");
    target.tvBtnReceiveConfirm = (TextView) finder.castView(view, R.id.tv_btn_regoods_receive_confirm, "field 'tvBtnReceiveConfirm'");
    view = finder.findRequiredView(source, R.id.tv_btn_reupload_image, "field 'tvBtnReuploadImage'");
    target.tvBtnReuploadImage = (TextView) finder.castView(view, R.id.tv_btn_reupload_image, "field 'tvBtnReuploadImage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views; any field added to bind
    // needs a matching line here.
    target.mainLayout = null;
    target.tvTitle = null;
    target.etScanner = null;
    target.rvRegoodsReceive = null;
    target.llBtn = null;
    target.tvBtnScanNextOne = null;
    target.tvBtnReceiveConfirm = null;
    target.tvBtnReuploadImage = null;
  }
}
