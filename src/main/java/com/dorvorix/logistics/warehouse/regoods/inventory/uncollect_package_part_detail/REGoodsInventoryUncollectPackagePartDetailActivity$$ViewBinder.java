/*
 * Connects the detail screen's layout to its activity. bind looks up each view by resource id in
 * the given source, casts it to the field's type and stores it on the target, and unbind clears
 * those same fields. Two buttons also get click listeners that forward to the activity's confirm
 * and re-upload handlers. bind must therefore run after the layout is set and before those fields
 * or clicks are used.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class REGoodsInventoryUncollectPackagePartDetailActivity$$ViewBinder<T extends REGoodsInventoryUncollectPackagePartDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_return_no, "field 'tvReturnNo'");
    target.tvReturnNo = finder.castView(view, R.id.tv_return_no, "field 'tvReturnNo'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_part_code, "field 'tvPartCode'");
    target.tvPartCode = finder.castView(view, R.id.tv_part_code, "field 'tvPartCode'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rg_inventory_operate, "field 'rgInventoryOperate'");
    target.rgInventoryOperate = finder.castView(view, R.id.rg_inventory_operate, "field 'rgInventoryOperate'");
    view = finder.findRequiredView(source, R.id.spn_responser, "field 'spnResponser'");
    target.spnResponser = finder.castView(view, R.id.spn_responser, "field 'spnResponser'");
    view = finder.findRequiredView(source, R.id.images_gv, "field 'imagesGv'");
    target.imagesGv = finder.castView(view, R.id.images_gv, "field 'imagesGv'");
    // The description names both the field and the handler method, because this one lookup serves
    // both the field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The listener is attached to the view just looked up. view is reassigned by the next lookup,
    // so the listener must be wired before it. DebouncingOnClickListener ignores rapid repeat taps
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnConfirmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reupload_image, "field 'btnReuploadImage' and method 'onBtnReuploadImageClicked'");
    target.btnReuploadImage = finder.castView(view, R.id.btn_reupload_image, "field 'btnReuploadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnReuploadImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so the activity no longer holds references to the views after
    // unbinding.
    target.actionBar = null;
    target.tvReturnNo = null;
    target.tvOrderNo = null;
    target.tvPartName = null;
    target.tvPartCode = null;
    target.tvNum = null;
    target.rgInventoryOperate = null;
    target.spnResponser = null;
    target.imagesGv = null;
    target.btnConfirm = null;
    target.btnReuploadImage = null;
    target.llBtn = null;
  }
}
