/*
 * Lists purchase in-store history records and filters them by an outbound batch number typed into
 * the search field. refreshData sends the trimmed-to-empty search text to the presenter on every
 * resume and on each search click. The results replace dataList and are pushed into the adapter.
 * Tapping an item's detail button opens the detail activity with that record as the "DATA" extra.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_history;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_detail.PurchaseInstoreHistoryDetailActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInstoreHistoryActivity extends SPBaseActivity implements PurchaseInstoreHistoryContract.View{

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    //adapter
    private PurchaseInstoreHistoryAdapter mAdapter;
    //presenter
    private PurchaseInstoreHistoryContract.Presenter mPresenter;

    //dataList
    private List<HistoryListResultDO.Model> dataList;

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new PurchaseInstoreHistoryContract.Presenter(this, this);
        // dataList is the single list given to the adapter, and later updates clear and refill it.
        dataList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_purchase_instore_history);
    }

    @Override
    protected void initViews() {
        actionBar.setText("采购入库历史");
        findEt.setShowDeleteIcon(true);

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PurchaseInstoreHistoryAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on resume means returning from the detail screen fetches the list again with
        // the current search text.
        refreshData();
    }

    @OnClick(R.id.find_btn)
    public void onViewClicked() {
        refreshData();
    }

    private void refreshData(){
        // An empty search field still sends a request, passing an empty batch number to the
        // presenter.
        final String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getListViewData(batchNo);
    }

    @Override
    public void onGetListViewDataSuccess(List<HistoryListResultDO.Model> resultDO) {
        // Clearing before addAll replaces the previous results instead of appending to them.
        dataList.clear();
        dataList.addAll(resultDO);
        mAdapter.setData(dataList);
    }

    /**
     * 获取列表数据失败
     * @param msg
     */
    public void onGetListViewDataFail(String msg){
        // The presenter sends an empty result here too, so "no data" empties the list as well as
        // showing the toast.
        dataList.clear();
        mAdapter.setData(dataList);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    //明细
    public void detail(HistoryListResultDO.Model item){
        // A null item opens nothing.
        if (item == null){
            return;
        }

        Intent intent = new Intent(mActivity, PurchaseInstoreHistoryDetailActivity.class);
        // The record goes into the intent as a Serializable, and the detail activity reads it back
        // under the same key.
        intent.putExtra("DATA", item);
        startActivity(intent);
    }
}
