/*
 * Shows the parts of return orders found by a lookup, and lets the user open a detail screen for a
 * single part. initViews hands mAdapter to the RecyclerView and starts the first lookup from the
 * searchType and orderId extras, so initData must have created both the presenter and the adapter
 * before it runs. Results come back through onGetListDataSuccess and onGetListDataFail. The
 * adapter calls go2Detail when a part's button is tapped.
 */
package com.dorvorix.logistics.warehouse.exception_register.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.List;

public class ExceptionRegisterListActivity extends SPBaseActivity implements ExceptionRegisterListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.listView)
    RecyclerView listView;

    /**
     * Defaults to 1 when the launching intent has no searchType extra; 1 is the only value for
     * which the incoming order id is also put in the search box.
     */
    private int searchType = 1;
    private ExceptionRegisterListContract.Presenter mPresenter;
    private ExceptionRegisterListAdapter mAdapter;

    @OnClick({R.id.action_bar_right_btn})
    public void onViewClicked() {
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new ExceptionRegisterListContract.Presenter(this, this);
        mAdapter = new ExceptionRegisterListAdapter(this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exception_register_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("选择追责配件");
        findEt.setShowDeleteIcon(true);

        // Example: the scan screen's find button sends only orderId, so searchType stays 1 and the
        // box is pre-filled. A scanned code sends 0 or 2, so the box stays empty while the lookup
        // still uses the scanned value.
        searchType = getIntent().getIntExtra("searchType", 1);
        if (searchType == 1) {
            findEt.setText(getIntent().getStringExtra("orderId"));
        }

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(mAdapter);

        mPresenter.getListData(searchType, getIntent().getStringExtra("orderId"));
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        String orderId = DataValidator.emptyStringConverter(findEt.getText().toString());
        if (DataValidator.emptyStringValidate(orderId)) {
            ToastUtils.show("请输入要查找的单号");
            return;
        }

        // A manual search always uses search type 1, whatever type opened the screen.
        mPresenter.getListData(1, orderId);
    }

    @Override
    public void onGetListDataSuccess(List<REGoodsListResultDO.Models> dataList) {
        mAdapter.setData(dataList);
    }

    @Override
    public void onGetListDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    public void go2Detail(REGoodsListResultDO.Models orderEntity, REGoodsListResultDO.Models.PartsDetailVos partItem) {
        Intent intent = new Intent(mActivity, ExceptionRegisterDetailActivity.class);
        intent.putExtra("opReturnGoodsId", orderEntity.getOpReturnGoodsId());
        // Extras keep their Java type, so the casts to long mean the detail screen has to read
        // orderId and ID as long extras.
        intent.putExtra("orderId", (long) orderEntity.getOrderId());/*订单id因为返回的是int*/
        intent.putExtra("orderDetailId", orderEntity.getOrderDetailId());
        intent.putExtra("orgName", orderEntity.getOrgName());
        /*包裹单号是逆向单号字段*/
        intent.putExtra("returnCode", orderEntity.getReturnCode());
        intent.putExtra("ID", (long) partItem.getOpReturnGoodsDetailId());
        startActivity(intent);
    }
}
