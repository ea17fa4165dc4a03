/*
 * Binds the register screen's views to the activity's fields: bind looks up each view by its id
 * inside source, casts it to the field's type and assigns it, then attaches click listeners that
 * call the activity's confirm and re-upload handlers. unbind clears the same thirteen fields so
 * the activity no longer holds the views.
 */
package com.dorvorix.logistics.warehouse.regoods.exception_customer_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;

public class ExceptionCustomerRegisterActivity$$ViewBinder<T extends ExceptionCustomerRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView fails with an exception carrying the
   * quoted description when the id is absent from source, and castView fails when the view is not
   * of the field's type, so the layout must contain all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it must still hold the button when each listener is
    // attached below.
    View view;
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'");
    target.tvOrgName = finder.castView(view, R.id.tv_org_name, "field 'tvOrgName'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_exception_reason, "field 'tvExceptionReason'");
    target.tvExceptionReason = finder.castView(view, R.id.tv_exception_reason, "field 'tvExceptionReason'");
    view = finder.findRequiredView(source, R.id.spn_exception_reason, "field 'spnExceptionReason'");
    target.spnExceptionReason = finder.castView(view, R.id.spn_exception_reason, "field 'spnExceptionReason'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.take_picture_upload_tv, "field 'takePictureUploadTv'");
    target.takePictureUploadTv = finder.castView(view, R.id.take_picture_upload_tv, "field 'takePictureUploadTv'");
    view = finder.findRequiredView(source, R.id.images_gv, "field 'imagesGv'");
    target.imagesGv = finder.castView(view, R.id.images_gv, "field 'imagesGv'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The description names both the field and the handler, so a missing button is reported
    // against both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmBtnClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a quick double tap from starting the upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reupload_image, "field 'btnReuploadImage' and method 'onReuploadImageClicked'");
    target.btnReuploadImage = finder.castView(view, R.id.btn_reupload_image, "field 'btnReuploadImage'");
    // Same debouncing as the confirm button; the re-upload handler runs the same upload path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReuploadImageClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the button views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.actionBar = null;
    target.tvOrderNo = null;
    target.tvOrgName = null;
    target.tvPartName = null;
    target.tvExceptionReason = null;
    target.spnExceptionReason = null;
    target.etRemark = null;
    target.takePictureUploadTv = null;
    target.imagesGv = null;
    target.llBtn = null;
    target.btnConfirm = null;
    target.btnReuploadImage = null;
  }
}
