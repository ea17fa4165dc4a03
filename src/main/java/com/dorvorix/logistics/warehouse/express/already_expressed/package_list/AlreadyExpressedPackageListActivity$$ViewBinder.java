/*
 * Connects the activity's view fields and click handlers to its inflated layout, and later
 * releases them. bind looks up each id in source through the ButterKnife finder, casts the view to
 * the field's type and stores it on target. For the five buttons that have handlers, it also
 * installs a debouncing click listener that calls the matching target method. unbind sets all
 * fourteen bound fields back to null, so it belongs after bind, and the fields cannot be used
 * afterwards.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.package_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class AlreadyExpressedPackageListActivity$$ViewBinder<T extends AlreadyExpressedPackageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The view is fetched once and used both for the cast field and for the listener, so the field
    // and the click source are the same widget.
    view = finder.findRequiredView(source, R.id.action_bar_right_btn, "field 'actionBarRightBtn' and method 'onActionBarRightBtnClicked'");
    target.actionBarRightBtn = finder.castView(view, R.id.action_bar_right_btn, "field 'actionBarRightBtn'");
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap calls onActionBarRightBtnClicked once rather than opening the supplier screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActionBarRightBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime'");
    target.tvSearchTime = finder.castView(view, R.id.tv_search_time, "field 'tvSearchTime'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onBtnFindClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnFindClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onBtbFilterClicked'");
    target.btnFilter = finder.castView(view, R.id.btn_filter, "field 'btnFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtbFilterClicked();
      }
    });
    // castView assigns the found view to the RecyclerView field; a view of another type under this
    // id makes the cast fail with an error naming the field.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_check_all, "field 'btnCheckAll' and method 'onCheckAllBtnClicked'");
    target.btnCheckAll = finder.castView(view, R.id.btn_check_all, "field 'btnCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCheckAllBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_image, "field 'btnUploadImage' and method 'onUploadImageBtnClicked'");
    target.btnUploadImage = finder.castView(view, R.id.btn_upload_image, "field 'btnUploadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onUploadImageBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_package_no, "field 'tvPackageNo'");
    target.tvPackageNo = finder.castView(view, R.id.tv_package_no, "field 'tvPackageNo'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.cb_current_package, "field 'cbCurrentPackage'");
    target.cbCurrentPackage = finder.castView(view, R.id.cb_current_package, "field 'cbCurrentPackage'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.actionBarRightBtn = null;
    target.tvSearchTime = null;
    target.findEt = null;
    target.findBtn = null;
    target.btnFilter = null;
    target.listView = null;
    target.btnCheckAll = null;
    target.btnUploadImage = null;
    target.tvSupplierName = null;
    target.tvPackageNo = null;
    target.tvCustomerName = null;
    target.tvLocation = null;
    target.cbCurrentPackage = null;
  }
}
