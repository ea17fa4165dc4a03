/*
 * Fills the thirteen view fields of a SamplingDetailActivity from a view source and attaches click
 * handling, and clears those fields again in unbind. bind looks up each id, casts it to the
 * field's type and, for the four buttons, routes clicks to target.onClick through a debouncing
 * listener, so the activity's one onClick switch tells them apart by view id.
 */
package com.dorvorix.logistics.warehouse.sampling.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class SamplingDetailActivity$$ViewBinder<T extends SamplingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // This view is both a field and a click source, which is why its description names the field
    // and the onClick method.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onClick'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.package_no_tv, "field 'packageNoTv'");
    target.packageNoTv = finder.castView(view, R.id.package_no_tv, "field 'packageNoTv'");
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
    // The id keeps the spelling comfirm_samping_btn while the field is confirmSamplingBtn; each
    // must match its own side, the layout or the activity.
    view = finder.findRequiredView(source, R.id.comfirm_samping_btn, "field 'confirmSamplingBtn' and method 'onClick'");
    target.confirmSamplingBtn = finder.castView(view, R.id.comfirm_samping_btn, "field 'confirmSamplingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reupload_image_btn, "field 'reuploadImageBtn' and method 'onClick'");
    target.reuploadImageBtn = finder.castView(view, R.id.reupload_image_btn, "field 'reuploadImageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unsampling_instore, "field 'btnUnsamplingInstore' and method 'onClick'");
    target.btnUnsamplingInstore = finder.castView(view, R.id.btn_unsampling_instore, "field 'btnUnsamplingInstore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.packageNoTv = null;
    target.ivVipTag = null;
    target.supplierTv = null;
    target.orgNameTv = null;
    target.receiveAddressTv = null;
    target.customMobileTv = null;
    target.partsLl = null;
    target.confirmSamplingBtn = null;
    target.reuploadImageBtn = null;
    target.btnUnsamplingInstore = null;
  }
}
