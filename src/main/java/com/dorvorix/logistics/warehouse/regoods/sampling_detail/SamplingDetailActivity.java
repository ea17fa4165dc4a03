/*
 * Shows the sampling-inspection records for one order detail in a single-column list, with the
 * activity acting as its own presenter's view.
 */
package com.dorvorix.logistics.warehouse.regoods.sampling_detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.result_do.SamplingDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

import java.util.List;

public class SamplingDetailActivity extends SPBaseActivity implements SamplingDetailContract.View {
    private SamplingDetailAdapter mAdapter;
    private SamplingDetailContract.Presenter mPresenter;
    private long orderDetailId;
    @Override
    protected void initData() {
        // The activity is passed twice: once as the Activity for the API component and once as the
        // callback view.
        mPresenter = new SamplingDetailContract.Presenter(this, this);
        // A missing "ID" extra leaves the id at 0, which is still sent to getDetail.
        orderDetailId = getIntent().getLongExtra("ID", 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_sampling_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("抽检详情");
        // One span laid out vertically, so the staggered grid behaves as a plain one-column list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SamplingDetailAdapter(mActivity);
        listView.setAdapter(mAdapter);
        // Relies on initData having already set mPresenter and orderDetailId. The adapter is
        // attached before the request so the success callback has a target for setData.
        mPresenter.getDetail(orderDetailId);
    }

    @Override
    public void onGetDetailSuccess(List<SamplingDetailResultDO.Model> resultDO) {
        mAdapter.setData(resultDO);
    }

    @Override
    public void onGetDetailFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Left package-visible because SamplingDetailActivity$$ViewBinder assigns these fields
     * directly.
     */
    @Bind(R.id.action_bar)
    TextView actionBar;

    @Bind(R.id.list_view)
    RecyclerView listView;

}
