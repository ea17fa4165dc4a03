/*
 * Shows the sales outbound history as a single-column list, filtered by a batch number typed into
 * the search box. Each resume and each search-button tap reads the box and asks the presenter for
 * data. The presenter's callbacks either replace the list contents or show a toast. A row's detail
 * button, wired by the adapter, calls detail, which opens the detail screen with that record
 * attached.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.history.detail.SalesOutstoreHistoryDetailActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class SalesOutstoreHistoryListActivity extends SPBaseActivity implements SalesOutstoreHistoryListContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    private SalesOutstoreHistoryListContract.Presenter mPresenter;
    private SalesOutstoreHistoryListAdapter mAdapter;
    /**
     * Holds the last successful result; it is cleared and refilled on each success before being
     * handed to the adapter.
     */
    private List<HistoryListResultDO.Model> dataList;

    @Override
    protected void initData() {
        super.initData();
        // The activity is passed twice: once as the Activity the API component needs, and once as
        // the view that receives callbacks.
        mPresenter = new SalesOutstoreHistoryListContract.Presenter(this,this);
        dataList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sales_outstore_history_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("销售出库历史");
        findEt.setShowDeleteIcon(true);
        // A staggered grid with span count 1 in the vertical direction lays rows out as a plain
        // vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SalesOutstoreHistoryListAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after the detail screen closes, using
        // whatever text is currently in the search box.
        refreshData();
    }

    @OnClick(R.id.find_btn)
    public void onViewClicked() {
        refreshData();
    }

    private void refreshData(){
        // An empty search box still sends a request; the text only goes through
        // emptyStringConverter before becoming the batch number filter.
        String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getListViewData(batchNo);
    }

    @Override
    public void onGetListViewDataSuccess(List<HistoryListResultDO.Model> resultDO) {
        // The presenter reports empty results through the fail callback. So this path only
        // receives non-empty lists, and a search that finds nothing leaves the previous rows on
        // screen.
        dataList.clear();
        dataList.addAll(resultDO);
        mAdapter.setData(dataList);
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    public void detail(HistoryListResultDO.Model item) {
        // A null item is ignored; otherwise the whole record travels to the detail screen under
        // the key "DATA".
        if(item != null){
            Intent intent = new Intent(mActivity, SalesOutstoreHistoryDetailActivity.class);
            intent.putExtra("DATA",item);
            startActivity(intent);
        }
    }

}
