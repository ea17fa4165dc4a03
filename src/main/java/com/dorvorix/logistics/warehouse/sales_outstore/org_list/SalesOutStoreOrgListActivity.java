/*
 * Lists the companies available for sales outbound and lets the operator start or continue a
 * scanning batch for each one. On every resume the presenter reloads the list; success hands it to
 * the adapter and failure shows a toast. A row button calls newBatch or continuScan. Both open the
 * scan list screen with identical extras except STATUS. The action bar button opens the history
 * list.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.org_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.SalesOutstoreHistoryListActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.result_do.SalesOutStoreOrgListResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.SalesOutStoreScanListActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

import java.util.List;

public class SalesOutStoreOrgListActivity extends SPBaseActivity implements SalesOutStoreOrgListContract.View {


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.list_view)
    RecyclerView listView;

    private SalesOutStoreOrgListContract.Presenter mPresenter;
    private SalesOutStoreOrgListAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SalesOutStoreOrgListContract.Presenter(this,this);
        // The adapter is built here and only attached in initViews, so initData has to run first
        // or setAdapter would receive null.
        mAdapter = new SalesOutStoreOrgListAdapter(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sales_outstore_org_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("销售出库");
        actionBarRightBtn.setText("历史记录");
        // Labels the action bar button as the history-records entry and makes it visible, since it
        // is the only way from this screen to the history list.
        actionBarRightBtn.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(mAdapter);
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, SalesOutstoreHistoryListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including when the scan screen started with request code 4
        // returns, refreshes each company's status and therefore its button.
        mPresenter.getOrgList();
    }

    @Override
    public void onGetOrgListSuccess(List<SalesOutStoreOrgListResultDO.Model> resultDO) {
        // The presenter rejects only a null model, so an empty list also arrives here and goes to
        // the adapter like any other list.
        mAdapter.setData(resultDO);
    }

    @Override
    public void onGetOrgListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Reached from rows whose sellOutStatus is not 0. It sends STATUS 0 with the company id as
     * "ID", the master id as "DATA", plus company and region names. item must be non-null because
     * its getters are called unguarded.
     */
    public void newBatch( SalesOutStoreOrgListResultDO.Model item) {
        Intent intent = new Intent(mActivity, SalesOutStoreScanListActivity.class);
        intent.putExtra("ID", item.getCompanyId());
        intent.putExtra("DATA", item.getMasterId());
        intent.putExtra("STATUS", 0);
        intent.putExtra("org_name", item.getCompanyName());
        intent.putExtra("location", item.getRegionName());
        startActivityForResult(intent,4);
    }

    /**
     * Reached from rows whose sellOutStatus is 0. It sends the same extras as newBatch but with
     * STATUS 1, and uses the same request code 4.
     */
    public void continuScan( SalesOutStoreOrgListResultDO.Model item) {
        Intent intent = new Intent(mActivity, SalesOutStoreScanListActivity.class);
        intent.putExtra("ID", item.getCompanyId());
        intent.putExtra("DATA", item.getMasterId());
        intent.putExtra("STATUS", 1);
        intent.putExtra("org_name", item.getCompanyName());
        intent.putExtra("location", item.getRegionName());
        startActivityForResult(intent,4);
    }
}
