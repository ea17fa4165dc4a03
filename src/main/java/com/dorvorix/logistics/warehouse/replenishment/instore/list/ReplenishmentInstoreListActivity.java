/*
 * Screen for looking up one replenishment order by its number and listing its parts for acceptance
 * into storage. The find button reads the search box, rejects empty input with a toast, and hands
 * the number to the presenter. The presenter then calls back with either a single order model,
 * which is wrapped in a one-item list for the adapter, or a failure message that is shown as a
 * toast. The adapter calls go2Detail when a part's detail button is pressed, which opens the
 * detail screen for that part.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.ReplenishmentInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.result_do.ReplenishmentInstoreListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentInstoreListActivity extends SPBaseActivity implements ReplenishmentInstoreListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.et_find)
    DeleteEditText etFind;
    @Bind(R.id.rv_replenishment)
    RecyclerView rvReplenishment;

    private ReplenishmentInstoreListContract.Presenter mPresenter;

    private ReplenishmentInstoreListAdapter mAdapter;

    @Override
    protected void initData() {
        // The presenter and adapter both keep a reference to this activity, and initViews attaches
        // mAdapter to the RecyclerView, so these objects must exist before initViews runs.
        mPresenter = new ReplenishmentInstoreListContract.Presenter(this, this);
        mAdapter = new ReplenishmentInstoreListAdapter(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_replenishment_instore_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("补货验收入库");
        rvReplenishment.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvReplenishment.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_find)
    public void onViewClicked() {
        String orderNo = etFind.getText().toString();
        // An empty order number stops here with a prompt, so the presenter never sends a request
        // with a blank number.
        if(DataValidator.emptyStringValidate(orderNo)) {
            ToastUtils.show("请输入要查询的单号");
            return;
        }

        mPresenter.getListViewData(orderNo);
    }

    @Override
    public void onGetListViewDataSuccess(ReplenishmentInstoreListResultDO.Model resultDO) {
        // A lookup yields one order, so it is wrapped in a fresh one-element list before being
        // handed to the adapter.
        List<ReplenishmentInstoreListResultDO.Model> data = new ArrayList<>();
        data.add(resultDO);
        mAdapter.setData(data);
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Sends both the part's detail id and its parent order id as extras under the keys
     * "orderDetailId" and "orderId", so the receiving screen must read them under the same names.
     */
    public void go2Detail(ReplenishmentInstoreListResultDO.Model.OrderDetailDTOs partDetail, long orderId) {
        Intent intent = new Intent(mActivity, ReplenishmentInstoreDetailActivity.class);
        intent.putExtra("orderDetailId", partDetail.getOrderDetailId());
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
