/*
 * Searches delivery orders by the text in the search field and shows them grouped by plate number
 * in a single-column list. The find button and the first display both run the same search. Each
 * order row's detail and print buttons call back into this activity, which opens the detail screen
 * or asks the presenter to print a tag. getListData uses mPresenter, so initData has to run before
 * initViews.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.trans.delivery_order.detail.TransDeliveryOrderDetailActivity;
import com.dorvorix.logistics.warehouse.trans.delivery_order.list.data.DeliveryOrderListVO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class TransDeliveryOrderListActivity extends SPBaseActivity implements TransDeliveryOrderListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    private TransDeliveryOrderListAdapter mAdapter;
    private TransDeliveryOrderListContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mPresenter = new TransDeliveryOrderListContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_trans_delivery_order_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("运单查询");

        // A staggered grid with one vertical span works as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TransDeliveryOrderListAdapter(this);
        listView.setAdapter(mAdapter);

        // Loads the list at once with whatever the search field holds, which is usually nothing on
        // first display.
        getListData();
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        getListData();
    }

    /**
     * The presenter decides how to read the text: input starting with "P" is searched as an order
     * number, any other text as a plate number.
     */
    private void getListData() {
        String input = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getListViewData(input);
    }

    @Override
    public void onRefreshListViewDataSuccess(DeliveryOrderListVO resultDO) {
        mAdapter.setData(resultDO.getPlateNoVOList());
    }

    /**
     * Clears the adapter so the rows from an earlier search do not stay on screen under the
     * message.
     */
    @Override
    public void onListEmpty() {
        ToastUtils.show("查询不到对应的数据");
        mAdapter.clearData();
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        mAdapter.clearData();
    }

    /**
     * The order id goes in the "ID" extra, so the detail screen has to read it with that same key.
     */
    public void detail(DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO item) {
        Intent intent = new Intent(mActivity, TransDeliveryOrderDetailActivity.class);
        intent.putExtra("ID", item.getDeliveryOrderId());
        startActivity(intent);
    }

    /**
     * A null item is ignored, and then no request or loading indicator starts.
     */
    public void print(DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO item) {
        if (item != null) {
            mPresenter.print(item.getDeliveryOrderId());
        }
    }

    @Override
    public void onPrintFail(String message) {
        ToastUtils.show(DataValidator.emptyStringConverter(message));
    }
}
