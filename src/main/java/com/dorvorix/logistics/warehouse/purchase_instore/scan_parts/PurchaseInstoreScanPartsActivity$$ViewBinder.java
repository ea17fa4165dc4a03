/*
 * Binds the scan-parts screen's layout views into the activity's fields and wires two click
 * handlers, then clears those fields again on unbind. bind looks up each view by id through the
 * finder, casts it to the field's declared type and assigns it to the target. The confirm button
 * and the QR-code image button each get a debouncing listener that forwards to a handler method on
 * the target. unbind nulls the view fields that bind assigned, so bind must run before the
 * activity uses any of them.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;

/**
 * Generic over T so that the same binder also serves subclasses of the activity, since every
 * access goes through the target's package-visible fields.
 */
public class PurchaseInstoreScanPartsActivity$$ViewBinder<T extends PurchaseInstoreScanPartsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that error; the same text is passed to castView for a
    // wrong-type failure.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<TextView>castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.scan_edit, "field 'scanEdit'");
    target.scanEdit = finder.<ForceFocusEditText>castView(view, R.id.scan_edit, "field 'scanEdit'");
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.<TextView>castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.<TextView>castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_already_instore_num, "field 'tvAlreadyInstoreNum'");
    target.tvAlreadyInstoreNum = finder.<TextView>castView(view, R.id.tv_already_instore_num, "field 'tvAlreadyInstoreNum'");
    view = finder.findRequiredView(source, R.id.tv_uninstore_num, "field 'tvUninstoreNum'");
    target.tvUninstoreNum = finder.<TextView>castView(view, R.id.tv_uninstore_num, "field 'tvUninstoreNum'");
    // viewDetail is declared as a plain View, so the looked-up view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.layout_detail, "field 'viewDetail'");
    target.viewDetail = view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.<TextView>castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_return_code, "field 'tvReturnCode'");
    target.tvReturnCode = finder.<TextView>castView(view, R.id.tv_return_code, "field 'tvReturnCode'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.<TextView>castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'");
    target.tvOrgName = finder.<TextView>castView(view, R.id.tv_org_name, "field 'tvOrgName'");
    view = finder.findRequiredView(source, R.id.tv_customer_location, "field 'tvCustomerLocation'");
    target.tvCustomerLocation = finder.<TextView>castView(view, R.id.tv_customer_location, "field 'tvCustomerLocation'");
    view = finder.findRequiredView(source, R.id.tv_origin_supplier, "field 'tvOriginSupplier'");
    target.tvOriginSupplier = finder.<TextView>castView(view, R.id.tv_origin_supplier, "field 'tvOriginSupplier'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.<TextView>castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.<TextView>castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_return_desc, "field 'tvReturnDesc'");
    target.tvReturnDesc = finder.<TextView>castView(view, R.id.tv_return_desc, "field 'tvReturnDesc'");
    view = finder.findRequiredView(source, R.id.tv_service_audit_desc, "field 'tvServiceAuditDesc'");
    target.tvServiceAuditDesc = finder.<TextView>castView(view, R.id.tv_service_audit_desc, "field 'tvServiceAuditDesc'");
    view = finder.findRequiredView(source, R.id.tv_if_warehouse_check_pass, "field 'tvIfWarehouseCheckPass'");
    target.tvIfWarehouseCheckPass = finder.<TextView>castView(view, R.id.tv_if_warehouse_check_pass, "field 'tvIfWarehouseCheckPass'");
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.btn_confirm_instore, "field 'btnConfirmInstore' and method 'onConfirmInstoreBtnClicked'");
    target.btnConfirmInstore = finder.<Button>castView(view, R.id.btn_confirm_instore, "field 'btnConfirmInstore'");
    // The debouncing listener ignores a tap that arrives while an earlier tap is still pending, so
    // a quick double tap on confirm starts only one supplier-list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmInstoreBtnClicked();
      }
    });
    // The QR-code button is bound only for its click method; no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.qr_code_ib, "method 'onQrCodeIbClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onQrCodeIbClicked();
      }
    });
  }

  /**
   * Only references are cleared here; the click listeners stay attached to the views, and any
   * handler that reads these fields after unbind would see null.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.scanEdit = null;
    target.tvBatchNo = null;
    target.tvDiscount = null;
    target.tvAlreadyInstoreNum = null;
    target.tvUninstoreNum = null;
    target.viewDetail = null;
    target.tvOrderNo = null;
    target.tvReturnCode = null;
    target.tvPartName = null;
    target.tvOrgName = null;
    target.tvCustomerLocation = null;
    target.tvOriginSupplier = null;
    target.tvQuality = null;
    target.tvCompany = null;
    target.tvReturnDesc = null;
    target.tvServiceAuditDesc = null;
    target.tvIfWarehouseCheckPass = null;
    target.btnConfirmInstore = null;
  }
}
