/*
 * Lists the error entries recorded for one order and opens the register screen for that order.
 * initData reads the order id and builds the presenter, initViews sets the titles and the list,
 * and each onResume asks the presenter for fresh data. The presenter reports back through
 * onGetDataSuccess, which fills the adapter, or onGetDataFail, which shows a toast. onResume
 * depends on mPresenter from initData, and initViews depends on the bound view fields, so both
 * must be ready before those methods run.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.SamplingErrorRegisterActivity;
import com.dorvorix.logistics.warehouse.sampling.error_register.list.result_do.SamplingErrorListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

import java.util.List;

public class SamplingErrorListActivity extends SPBaseActivity implements SamplingErrorListContract.View {

    private SamplingErrorListContract.Presenter mPresenter;
    private SamplingErrorListAdapter mAdapter;
    private long orderId;

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    @Override
    protected void initData() {
        super.initData();
        // Without the "ID" extra the id is 0, and that 0 is still sent to the presenter and to the
        // register screen.
        orderId = getIntent().getLongExtra("ID", 0);
        mPresenter = new SamplingErrorListContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sampling_error_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("异常信息");
        actionBarRightBtn.setText("异常信息登记");
        actionBarRightBtn.setVisibility(android.view.View.VISIBLE);
        // A staggered grid with one vertical span lays the items out as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SamplingErrorListAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, not only on first start, so an entry added on the
        // register screen appears after returning here.
        mPresenter.getListViewData(orderId);
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, SamplingErrorRegisterActivity.class);
        // The same "ID" key that initData reads, so both screens work on one order.
        intent.putExtra("ID", orderId);
        startActivity(intent);
    }

    @Override
    public void onGetDataSuccess(List<SamplingErrorListResultDO.Model> resultDO) {
        // A null list leaves whatever the adapter already shows in place.
        if (resultDO != null) {
            mAdapter.setData(resultDO);
        }
    }

    @Override
    public void onGetDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
