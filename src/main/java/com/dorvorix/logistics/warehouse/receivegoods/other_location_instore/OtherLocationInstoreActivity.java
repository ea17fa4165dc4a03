/*
 * Screen for the other-location instore flow. It shows order, status, package, supplier, location,
 * receive-point and pre-sorting details, plus a RecyclerView and confirm and reprint buttons.
 * OtherLocationInstoreActivity$$ViewBinder fills its fields and wires its click handlers, and the
 * setup hooks override SPBaseActivity.
 */
package com.dorvorix.logistics.warehouse.receivegoods.other_location_instore;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;

public class OtherLocationInstoreActivity extends SPBaseActivity{

    /**
     * The fields are package-private rather than private because the binder in the same package
     * assigns them directly.
     */
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_package_no)
    TextView tvPackageNo;
    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.tv_location_name)
    TextView tvLocationName;
    @Bind(R.id.tv_receive_point)
    TextView tvReceivePoint;
    @Bind(R.id.tv_pre_sorting_location)
    TextView tvPreSortingLocation;
    @Bind(R.id.listview)
    RecyclerView listview;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_reprint)
    Button btnReprint;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_receive_goods_other_location_instore);
    }

    @Override
    protected void initViews() {
        // Needs actionBar to be bound already; run before binding, this line would throw a
        // NullPointerException.
        actionBar.setText("它仓入库");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Invoked through the debounced listener that the binder sets on btn_confirm.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
    }

    @OnClick(R.id.btn_reprint)
    public void onBtnReprintClicked() {
    }
}
