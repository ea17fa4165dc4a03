/*
 * Wires SamplingExceptionFeedbackActivity to its layout through ButterKnife. bind looks up each
 * bound view id in the source, casts it to the field's type and stores it on the target, and gives
 * the two action buttons debounced click listeners. unbind clears the same twelve fields again, so
 * fields are only usable between a bind and the matching unbind.
 */
package com.dorvorix.logistics.warehouse.sampling.exception_feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class SamplingExceptionFeedbackActivity$$ViewBinder<T extends SamplingExceptionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each findRequiredView is followed at once by a
    // castView into the matching target field, and the quoted text only labels the error
    // ButterKnife raises when a required view is missing or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.package_no_tv, "field 'packageNoTv'");
    target.packageNoTv = finder.castView(view, R.id.package_no_tv, "field 'packageNoTv'");
    view = finder.findRequiredView(source, R.id.tv_instore_status, "field 'tvInstoreStatus'");
    target.tvInstoreStatus = finder.castView(view, R.id.tv_instore_status, "field 'tvInstoreStatus'");
    view = finder.findRequiredView(source, R.id.iv_vip_tag, "field 'ivVipTag'");
    target.ivVipTag = finder.castView(view, R.id.iv_vip_tag, "field 'ivVipTag'");
    view = finder.findRequiredView(source, R.id.supplier_tv, "field 'supplierTv'");
    target.supplierTv = finder.castView(view, R.id.supplier_tv, "field 'supplierTv'");
    view = finder.findRequiredView(source, R.id.org_name_tv, "field 'orgNameTv'");
    target.orgNameTv = finder.castView(view, R.id.org_name_tv, "field 'orgNameTv'");
    view = finder.findRequiredView(source, R.id.receive_address_tv, "field 'receiveAddressTv'");
    target.receiveAddressTv = finder.castView(view, R.id.receive_address_tv, "field 'receiveAddressTv'");
    view = finder.findRequiredView(source, R.id.custom_mobile_tv, "field 'customMobileTv'");
    target.customMobileTv = finder.castView(view, R.id.custom_mobile_tv, "field 'customMobileTv'");
    view = finder.findRequiredView(source, R.id.parts_ll, "field 'partsLl'");
    target.partsLl = finder.castView(view, R.id.parts_ll, "field 'partsLl'");
    // Both buttons forward to the same target.onClick, which tells them apart by view id, so a new
    // button needs a matching case there.
    view = finder.findRequiredView(source, R.id.comfirm_exception_btn, "field 'confirmExceptionBtn' and method 'onClick'");
    target.confirmExceptionBtn = finder.castView(view, R.id.comfirm_exception_btn, "field 'confirmExceptionBtn'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reupload_image_btn, "field 'reuploadImageBtn' and method 'onClick'");
    target.reuploadImageBtn = finder.castView(view, R.id.reupload_image_btn, "field 'reuploadImageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views themselves.
    target.rootLayout = null;
    target.actionBar = null;
    target.packageNoTv = null;
    target.tvInstoreStatus = null;
    target.ivVipTag = null;
    target.supplierTv = null;
    target.orgNameTv = null;
    target.receiveAddressTv = null;
    target.customMobileTv = null;
    target.partsLl = null;
    target.confirmExceptionBtn = null;
    target.reuploadImageBtn = null;
  }
}
