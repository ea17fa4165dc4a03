/*
 * Shows one delivery order. initData reads the order id from the intent and creates the presenter;
 * initViews sets up a single-column list and asks the presenter for the data. The presenter
 * answers through the View callbacks, which fill the header labels and the package list. The print
 * button sends the current order id to the presenter, and load and print failures appear as
 * toasts. The id field is shared by loading and printing, and it is replaced by the id the server
 * returns.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class TransDeliveryOrderDetailActivity extends SPBaseActivity implements TransDeliveryOrderDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @Bind(R.id.tv_delivery_order_no)
    TextView tvDeliveryOrderNo;
    @Bind(R.id.tv_plate_no)
    TextView tvPlateNo;
    @Bind(R.id.tv_ferry_package_num)
    TextView tvFerryPackageNum;
    @Bind(R.id.tv_ferry_supplier_num)
    TextView tvFerrySupplierNum;
    @Bind(R.id.tv_take_over_package_num)
    TextView tvTakeOverPackageNum;
    @Bind(R.id.tv_take_over_supplier_num)
    TextView tvTakeOverSupplierNum;
    @Bind(R.id.listView)
    RecyclerView listView;

    private long tmsDeliveryOrderId;
    private TransDeliveryOrderDetailAdapter mAdapter;
    private TransDeliveryOrderDetailContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mPresenter = new TransDeliveryOrderDetailContract.Presenter(this,this);
        // A missing "ID" extra yields 0, which is still passed to the presenter as the order id.
        tmsDeliveryOrderId = getIntent().getLongExtra("ID",0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_trans_delivery_order_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("运单详情");

        // One span in vertical orientation makes the staggered layout a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        mAdapter = new TransDeliveryOrderDetailAdapter(this);
        listView.setAdapter(mAdapter);

        // This needs mPresenter and tmsDeliveryOrderId from initData, plus the bound listView, so
        // initData must have run before this.
        mPresenter.getListViewDataById(tmsDeliveryOrderId);
    }

    @Override
    public void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model resultDO) {
        // Later prints use the id from this response, not the value from the intent.
        tmsDeliveryOrderId = resultDO.getDeliveryOrderId();
        // Each label keeps its XML hint as a prefix and appends the value. For example, a hint
        // "Area: " with region "North" shows "Area: North".
        tvArea.setText(tvArea.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getRegionName()));
        tvWarehouseName.setText(tvWarehouseName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOriginPlaceName()));
        tvDeliveryOrderNo.setText(tvDeliveryOrderNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getDeliveryOrderNo()));
        tvPlateNo.setText(tvPlateNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPlateNo()));
        tvFerryPackageNum.setText(tvFerryPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getPickPackageNum()));
        tvFerrySupplierNum.setText(tvFerrySupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getPickSupplierNum()));
        tvTakeOverPackageNum.setText(tvTakeOverPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getTakePackageNum()));
        tvTakeOverSupplierNum.setText(tvTakeOverSupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getTakeSupplierNum()));
        // A null package list leaves the adapter's current rows unchanged.
        if (resultDO.getTmsDeliveryOrderPackageDisplayDTOS() != null) {
            mAdapter.setData(resultDO.getTmsDeliveryOrderPackageDisplayDTOS());
        }
    }

    @Override
    public void onGetListViewDataFail(String msg, boolean isFinish) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_print)
    public void print(){
        // Sends whatever id is current. Before data loads, that is the intent value, which may be
        // 0.
        mPresenter.print(tmsDeliveryOrderId);
    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
