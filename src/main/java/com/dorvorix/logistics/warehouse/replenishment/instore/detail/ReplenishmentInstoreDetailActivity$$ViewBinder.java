/*
 * Binds the activity's layout views to its fields and wires three button clicks to its handler
 * methods, then clears those fields again on unbind. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and assigns it. For the confirm, print and
 * re-upload buttons, bind also installs a debouncing listener that forwards to the matching
 * activity method. unbind is meant to follow bind, and it sets every field that bind filled back
 * to null.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;

/**
 * The type bound T is the activity itself, so this code writes straight into its package-visible
 * fields. Those fields cannot be private or this class would not compile.
 */
public class ReplenishmentInstoreDetailActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.replenishment.instore.detail.ReplenishmentInstoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_credit_point, "field 'tvCreditPoint'");
    target.tvCreditPoint = (TextView) finder.castView(view, R.id.tv_credit_point, "field 'tvCreditPoint'");
    view = finder.findRequiredView(source, R.id.tv_origin_order_no, "field 'tvOriginOrderNo'");
    target.tvOriginOrderNo = (TextView) finder.castView(view, R.id.tv_origin_order_no, "field 'tvOriginOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_replenishment_reason, "field 'tvReplenishmentReason'");
    target.tvReplenishmentReason = (TextView) finder.castView(view, R.id.tv_replenishment_reason, "field 'tvReplenishmentReason'");
    view = finder.findRequiredView(source, R.id.tv_flow_no, "field 'tvFlowNo'");
    target.tvFlowNo = (TextView) finder.castView(view, R.id.tv_flow_no, "field 'tvFlowNo'");
    view = finder.findRequiredView(source, R.id.tv_other_parts_title, "field 'tvOtherPartsTitle'");
    target.tvOtherPartsTitle = (TextView) finder.castView(view, R.id.tv_other_parts_title, "field 'tvOtherPartsTitle'");
    view = finder.findRequiredView(source, R.id.ll_part_list, "field 'llPartList'");
    target.llPartList = (LinearLayout) finder.castView(view, R.id.ll_part_list, "field 'llPartList'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = (TextView) finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_part_code, "field 'tvPartCode'");
    target.tvPartCode = (TextView) finder.castView(view, R.id.tv_part_code, "field 'tvPartCode'");
    view = finder.findRequiredView(source, R.id.tv_car_system, "field 'tvCarSystem'");
    target.tvCarSystem = (TextView) finder.castView(view, R.id.tv_car_system, "field 'tvCarSystem'");
    view = finder.findRequiredView(source, R.id.tv_response_department, "field 'tvResponseDepartment'");
    target.tvResponseDepartment = (TextView) finder.castView(view, R.id.tv_response_department, "field 'tvResponseDepartment'");
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    target.tvPurchasePrice = (TextView) finder.castView(view, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.tv_purchase_supplier, "field 'tvPurchaseSupplier'");
    target.tvPurchaseSupplier = (TextView) finder.castView(view, R.id.tv_purchase_supplier, "field 'tvPurchaseSupplier'");
    view = finder.findRequiredView(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'");
    target.tvPurchaseTime = (TextView) finder.castView(view, R.id.tv_purchase_time, "field 'tvPurchaseTime'");
    view = finder.findRequiredView(source, R.id.tv_purchase_remark, "field 'tvPurchaseRemark'");
    target.tvPurchaseRemark = (TextView) finder.castView(view, R.id.tv_purchase_remark, "field 'tvPurchaseRemark'");
    view = finder.findRequiredView(source, R.id.tv_guarantee_period, "field 'tvGuaranteePeriod'");
    target.tvGuaranteePeriod = (TextView) finder.castView(view, R.id.tv_guarantee_period, "field 'tvGuaranteePeriod'");
    view = finder.findRequiredView(source, R.id.spn_instore_type, "field 'spnInstoreType'");
    target.spnInstoreType = (Spinner) finder.castView(view, R.id.spn_instore_type, "field 'spnInstoreType'");
    view = finder.findRequiredView(source, R.id.tv_picture_type_desc, "field 'tvPictureTypeDesc'");
    target.tvPictureTypeDesc = (TextView) finder.castView(view, R.id.tv_picture_type_desc, "field 'tvPictureTypeDesc'");
    // imagesGv is cast to the app's own grid subclass, so the layout must declare that class
    // rather than a plain GridView.
    view = finder.findRequiredView(source, R.id.images_gv, "field 'imagesGv'");
    target.imagesGv = (ImageSelectorGridViewFixed) finder.castView(view, R.id.images_gv, "field 'imagesGv'");
    view = finder.findRequiredView(source, R.id.btn_ll, "field 'btn_ll'");
    target.btn_ll = (LinearLayout) finder.castView(view, R.id.btn_ll, "field 'btn_ll'");
    // The description names both the field and the click method because this one view serves both,
    // and the text appears in the exception if the lookup fails.
    view = finder.findRequiredView(source, R.id.btn_confirm_instore, "field 'btnConfirmInstore' and method 'onBtnConfirmInstoreClicked'");
    target.btnConfirmInstore = (Button) finder.castView(view, R.id.btn_confirm_instore, "field 'btnConfirmInstore'");
    // The debouncing base class drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onBtnConfirmInstoreClicked once. The activity also
    // hides the whole button row while the confirm request is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmInstoreClicked();
      }
    });
    // Print and re-upload follow the same find, cast and listen pattern. The listener is set on
    // the located view, which is the same object assigned to the field.
    view = finder.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onPrintBtnClicked'");
    target.printBtn = (Button) finder.castView(view, R.id.print_btn, "field 'printBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.reupload_image_btn, "field 'reuploadImageBtn' and method 'onReuploadImageBtnClicked'");
    target.reuploadImageBtn = (Button) finder.castView(view, R.id.reupload_image_btn, "field 'reuploadImageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReuploadImageBtnClicked();
      }
    });
  }

  /**
   * Releases every view reference set in bind, so the activity no longer holds the view tree.
   * After this, any activity handler that touches these fields would hit null. The click listeners
   * installed in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.tvOrderNo = null;
    target.tvCreditPoint = null;
    target.tvOriginOrderNo = null;
    target.tvNum = null;
    target.tvReplenishmentReason = null;
    target.tvFlowNo = null;
    target.tvOtherPartsTitle = null;
    target.llPartList = null;
    target.tvPartName = null;
    target.tvPrice = null;
    target.tvPartCode = null;
    target.tvCarSystem = null;
    target.tvResponseDepartment = null;
    target.tvPurchasePrice = null;
    target.tvPurchaseSupplier = null;
    target.tvPurchaseTime = null;
    target.tvPurchaseRemark = null;
    target.tvGuaranteePeriod = null;
    target.spnInstoreType = null;
    target.tvPictureTypeDesc = null;
    target.imagesGv = null;
    target.btn_ll = null;
    target.btnConfirmInstore = null;
    target.printBtn = null;
    target.reuploadImageBtn = null;
  }
}
