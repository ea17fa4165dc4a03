/*
 * Shows the completed shipping batches for the plate code received under the "DATA" extra and lets
 * the user open a batch's details or print its tag. initData creates the presenter and the backing
 * list. initViews then attaches the adapter to that list and asks the presenter for data, so
 * initViews depends on initData having run first. The presenter answers through
 * onGetListViewDataSuccess or onGetListViewDataFail, and adapter rows call back into go2Detail and
 * print.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.detail.ElectronicReceiptDetailActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 电子交接单批次列表
 */
public class ElectronicReceiptListActivity extends SPBaseActivity implements ElectronicReceiptListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_query_time)
    TextView tvQueryTime;

    private ElectronicReceiptListContract.Presenter mPresenter;

    private List<LocationInfoWithPlateResultDO.Model> dataList;
    private ElectronicReceiptListAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();

        mPresenter = new ElectronicReceiptListContract.Presenter(this, this);
        dataList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_electronic_receipt_list);
    }


    @Override
    protected void initViews() {
        actionBar.setText("电子交接单查询");

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ElectronicReceiptListAdapter(this);
        // The success callback refills this same dataList in place with clear and addAll and then
        // notifies the adapter, so the reference handed over here is the one that changes.
        mAdapter.setData(dataList);
        listView.setAdapter(mAdapter);

        // The extra holds the scanned plate code and is passed to the presenter as the plate id.
        mPresenter.getListViewData(getIntent().getStringExtra("DATA"));
    }

    @Override
    public void onGetListViewDataSuccess(List<LocationInfoWithPlateResultDO.Model> resultDO) {
        dataList.clear();
        dataList.addAll(resultDO);

        // The loop keeps the plate number of the last model, so the header shows one plate even
        // when there are several rows. It stays null only if the list is empty.
        String plateNo = null;
        for (LocationInfoWithPlateResultDO.Model model : resultDO) {
            plateNo = model.getPlateNumber();
        }
        tvPlate.setText(DataValidator.emptyStringConverter(plateNo));

        setQueryTime();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a label spanning from two calendar days before now to today, both formatted
     * yyyy-MM-dd. For example, on day 10 of a month the label starts on day 8, and on day 1
     * Calendar.add rolls the start back into the previous month. The text is only displayed and is
     * not sent with the request.
     */
    private void setQueryTime() {
        String endTime = DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        startCalendar.add(Calendar.DAY_OF_MONTH, -2);
        String startTime = DateTimeUtil.ConvertLongToDateTime(startCalendar.getTimeInMillis(), "yyyy-MM-dd");
        tvQueryTime.setText(startTime + "至" + endTime + "日发货批次");
    }

    /**
     * Only shows a toast; rows from an earlier successful load stay in the list.
     */
    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Opens the detail screen keyed by the row's batch number under the same "DATA" extra. A null
     * item is ignored.
     */
    public void go2Detail(LocationInfoWithPlateResultDO.Model item) {
        if (item != null) {
            Intent intent = new Intent(mActivity, ElectronicReceiptDetailActivity.class);
            intent.putExtra("DATA", item.getBatchNo());
            startActivity(intent);
        }
    }

    /**
     * The null check matters because the presenter reads fields from the item straight away.
     */
    public void print(LocationInfoWithPlateResultDO.Model item) {
        if(item != null) {
            mPresenter.print(item);
        }
    }
}
