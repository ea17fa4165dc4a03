/*
 * Shows a searchable list of return-to-supplier items for warehouse intake and opens the detail
 * screen for a chosen row. initData builds the presenter and reads the search text and status
 * filter from the launching intent, and initViews relies on those values to prefill the search box
 * and run the first search. Each search goes through the presenter, which reports back through
 * onGetListViewDataSuccess or onGetListViewDataFail. Returning from the detail screen with
 * RESULT_OK repeats the search so the list shows the change.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.ReturnSupplierInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.result_do.InstoreListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.List;

/**
 * @Describe：  返厂入库页面 返厂入库列表
 * @Project：logistics
 */
public class ReturnSupplierInstoreListActivity extends SPBaseActivity implements ReturnSupplierInstoreListContract.View{
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.listView)
    RecyclerView listView;

    private ReturnSupplierInstoreListContract.Presenter mPresenter;
    private String batchOrReturnNo; // 传入的批次号或返货号
    /**
     * This 0 is replaced in initData, where a missing intent extra gives 1, the "all" mode.
     */
    private int instoreStatus = 0; // 0：待入库；1：全部的
    private ReturnSupplierInstoreListAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ReturnSupplierInstoreListContract.Presenter(this,this);

        batchOrReturnNo = getIntent().getStringExtra("batchOrReturnNo");
        instoreStatus = getIntent().getIntExtra("instoreStatus", 1);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supplier_instore_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("待返仓入库列表");
        findEt.setText(batchOrReturnNo);
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ReturnSupplierInstoreListAdapter(this);
        listView.setAdapter(mAdapter);
        // The first search runs as soon as the views exist, using whatever text the intent
        // supplied.
        searchData();
    }

    @OnClick(R.id.find_btn)
    public void onViewClicked() {
        searchData();
    }

    private void searchData() {
        String batchNo = findEt.getText().toString();
        // Blank input shows a prompt and skips the request, so the presenter never receives an
        // empty search.
        if (DataValidator.emptyStringValidate(batchNo)) {
            ToastUtils.show("请输入退换货号或批次号");
        }
        else {
            mPresenter.getListViewData(findEt.getText().toString(), instoreStatus);
        }
    }

    // 跳转详情
    public void go2Detail(InstoreListResultDO.Model data) {
        if (data != null) {
            Intent intent = new Intent(mContext, ReturnSupplierInstoreDetailActivity.class);
            // Prefers the intake id when it is positive and otherwise sends the returned-goods id.
            // For example, intake id 0 with goods id 88 sends 88.
            intent.putExtra("id", data.getReturnSupplierInbId() > 0 ? data.getReturnSupplierInbId() : data.getSmsReturnGoodsId());
            // Tells the detail screen which kind of id it received: 0 for an intake id, 1 for a
            // returned-goods id.
            intent.putExtra("searchType", data.getReturnSupplierInbId() > 0 ? 0 : 1);
            // Request code 2 is matched in onActivityResult to reload the list.
            startActivityForResult(intent, 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Uses the box's current text rather than the original extra, so any edit the user
            // made is kept.
            mPresenter.getListViewData(findEt.getText().toString(), instoreStatus);
        }
    }

    // View
    @Override
    public void onGetListViewDataSuccess(List<InstoreListResultDO.Model> resultDO) {
        mAdapter.setData(resultDO);
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        // The message passes through emptyStringConverter before display, as the adapter does with
        // its text fields.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
