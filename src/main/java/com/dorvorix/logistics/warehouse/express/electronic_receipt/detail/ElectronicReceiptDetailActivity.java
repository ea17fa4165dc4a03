/*
 * Displays one electronic receipt, fetched with the value of the "DATA" intent extra, as summary
 * lines and a per-city list, with a button to print it. The presenter reports back through
 * onGetDataSuccess or onGetDataFail. onGetDataSuccess fills the views and stores the model for
 * printing, and onGetDataFail shows a toast and closes the screen.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class ElectronicReceiptDetailActivity extends SPBaseActivity implements ElectronicReceiptDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_express_time)
    TextView tvExpressTime;
    @Bind(R.id.tv_location_num)
    TextView tvLocationNum;
    @Bind(R.id.tv_package_num)
    TextView tvPackageNum;

    private ElectronicReceiptDetailContract.Presenter mPresenter;
    private ElectronicReceiptDetailAdapter mAdapter;

    /**
     * Null until a load succeeds. The print handler checks it, so pressing print before the data
     * arrives does nothing.
     */
    private LocationInfoWithPlateResultDO.Model data;
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ElectronicReceiptDetailContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_electronic_receipt_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("电子交接单查询");

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ElectronicReceiptDetailAdapter(this);
        listView.setAdapter(mAdapter);

        // The extra is passed to the presenter as the batch number of the receipt to fetch.
        mPresenter.getData(getIntent().getStringExtra("DATA"));
    }

    @Override
    public void onGetDataSuccess(LocationInfoWithPlateResultDO.Model resultDO) {
        data = resultDO;

        // Each summary line is the view's hint text followed by the value, so the label comes from
        // the layout. For example, a hint of "No: " and a batch number "B1" show "No: B1".
        tvBatchNo.setText(tvBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getBatchNo()));

        tvPlate.setText(tvPlate.getHint().toString() + DataValidator.emptyStringConverter(data.getPlateNumber()));

        tvExpressTime.setText(tvExpressTime.getHint().toString() + DataValidator.emptyStringConverter(data.getPrintTime()));

        // The two counts go through nagetiveIntConverter, while the text fields go through
        // emptyStringConverter.
        tvLocationNum.setText(tvLocationNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getCityNumber()));

        tvPackageNum.setText(tvPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getPackageNumber()));

        // The per-city rows come from the same model and are drawn by
        // ElectronicReceiptDetailAdapter.
        mAdapter.setData(data.getBatchCityList());
    }

    @Override
    public void onGetDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // Closing on failure means the screen is never left showing blank summary lines.
        finish();
    }

    @OnClick(R.id.btn_print)
    public void onBtnPrintClicked() {
        if (data != null) {
            mPresenter.print(data);
        }
    }
}
