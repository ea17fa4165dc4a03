/*
 * Shows the delivery orders for one plate number and lets the user open takeover for any of them.
 * Every search goes through getListData, whether it comes from the find button, the hardware scan
 * field, the camera scanner or a return from takeover. getListData hands plateNo, the find text
 * and two flags to the presenter, which passes the flags back into onRefreshListViewDataSuccess.
 * isScan decides whether the first result opens at once, and exitActivity closes the screen when
 * the first load finds nothing.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.TakeOverTransScanREGoodsActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * 中转交接——运单列表 Activity
 */
public class TakeOverTransDeliveryOrderListActivity extends SPBaseActivity implements TakeOverTransDeliveryOrderListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.scan_et)
    ForceFocusEditText scanEt;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_region_name)
    TextView tvRegionName;
    @Bind(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_scan)
    Button btnScan;

    private TakeOverTransDeliveryOrderListAdapter mAdapter;

    /**
     * Set to true only by a camera scan; the find button, the initial load and a takeover return
     * reset it to false before querying.
     */
    private boolean isScan = false;
    private String plateNo;

    private TakeOverTransDeliveryOrderListContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mPresenter = new TakeOverTransDeliveryOrderListContract.Presenter(this, this);
        // plateNo is read from the extra keyed ORDER_NO and is sent as the plate filter of every
        // query.
        plateNo = getIntent().getStringExtra("ORDER_NO");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_takeover_trans_delivery_order_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("中转交接");
        scanEt.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                // 以 P 开头的条码作为运单号查询
                if (code.startsWith("P")) {
                    findEt.setText(code);
                    getListData(false);
                }
            }
        });

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        mAdapter = new TakeOverTransDeliveryOrderListAdapter(this);
        listView.setAdapter(mAdapter);

        isScan = false;
        // The first load passes exitActivity as true, so an empty result at startup closes the
        // screen. Later searches pass false and only clear the list.
        getListData(true);
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        isScan = false;
        getListData(false);
    }

    /**
     * exitActivity is a parameter rather than a field, so only the call that asks for it can
     * finish the activity.
     */
    private void getListData(boolean exitActivity) {
        String deliveryOrderNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getListViewData(plateNo, deliveryOrderNo, isScan, exitActivity);
    }

    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked() {
        // A camera scan writes the result into findEt and sets isScan. If the query then returns
        // rows, takeover opens for the first one.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                findEt.setText(DataValidator.emptyStringConverter(result));
                isScan = true;
                getListData(false);
            }
        });
    }

    @Override
    public void onRefreshListViewDataSuccess(TakeOverTransDeliveryOrderListResultDO.Model resultDO, boolean isScan, boolean exitActivity) {
        // The hint text serves as the label prefix, so each header shows its hint followed by the
        // name.
        tvRegionName.setText(tvRegionName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getRegionName()));
        tvWarehouseName.setText(tvWarehouseName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getWarehouseName()));
        if (resultDO.getTmsDeliveryOrderDTOS() != null && resultDO.getTmsDeliveryOrderDTOS().size() > 0) {
            mAdapter.setData(resultDO.getTmsDeliveryOrderDTOS());
            // After a camera scan, a non-empty result opens takeover straight away for the first
            // row, the same as tapping that row's button.
            if(isScan) {
                TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS tmsDeliveryOrderDTOS = resultDO.getTmsDeliveryOrderDTOS().get(0);
                if (tmsDeliveryOrderDTOS != null) {
                    takeOver(tmsDeliveryOrderDTOS);
                }
            }
        } else {
            ToastUtils.show("搜索不到数据");
            // Clearing is skipped while the adapter has no data list yet.
            if(mAdapter.getData() != null) {
                mAdapter.clearData();
            }
            if(exitActivity){
                finish();
            }
        }
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    public void takeOver(TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS item) {
        Intent intent = new Intent(mActivity, TakeOverTransScanREGoodsActivity.class);
        intent.putExtra("ID", item.getDeliveryOrderId());
        // Request code 6 ties the takeover screen's result back to onActivityResult below.
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from takeover reloads the list, and it sets isScan to false so
        // the refreshed list does not reopen takeover for its first row. A cancelled return leaves
        // the list as it was.
        if(6 == requestCode && RESULT_OK == resultCode) {
            isScan = false;
            getListData(false);
        }
    }
}
