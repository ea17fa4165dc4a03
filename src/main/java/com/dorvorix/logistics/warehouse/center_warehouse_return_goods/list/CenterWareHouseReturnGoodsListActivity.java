/*
 * Shows the return-goods orders that match an order number. The activity creates a presenter and
 * an adapter, puts the adapter on the list, and asks the presenter for data in two cases: at
 * start-up when an ORDER_NO extra is present, and whenever the search button is pressed. Results
 * come back through the View callbacks, which either replace the adapter's data and refresh the
 * list or show a toast.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.result_do.ListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.List;

public class CenterWareHouseReturnGoodsListActivity extends SPBaseActivity implements CenterWareHouseReturnGoodsListContract.View {


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.listView)
    ListView listView;

    private CenterWareHouseReturnGoodsListContract.Presenter mPresenter;
    private CenterWareHouseReturnGoodsListAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();
        // The activity is passed twice, once as the Activity the API component needs and once as
        // the View that receives the results.
        mPresenter = new CenterWareHouseReturnGoodsListContract.Presenter(this, this);
        mAdapter = new CenterWareHouseReturnGoodsListAdapter(mActivity);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_center_warehouse_return_goods_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        actionBar.setText("货返单打印");
        // initViews uses mAdapter and mPresenter, so initData must already have run.
        listView.setAdapter(mAdapter);

        // An ORDER_NO extra, such as the one the scan screen's search button sends, fills the
        // search box and starts a query at once. Without the extra, the list stays empty until the
        // user searches.
        if (getIntent().getStringExtra("ORDER_NO") != null) {
            findEt.setText(DataValidator.emptyStringConverter(getIntent().getStringExtra("ORDER_NO")));
            // The query is read back from the field, so the text sent is exactly what the user
            // sees.
            mPresenter.getList(findEt.getText().toString());
        }
    }


    @OnClick(R.id.find_btn)
    public void onViewClicked() {
        mPresenter.getList(findEt.getText().toString());
    }

    @Override
    public void onGetListSuccess(List<ListResultDO.Model> resultDO) {
        // The whole list is replaced rather than appended to, and the adapter keeps the reference
        // it is given.
        mAdapter.setData(resultDO);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFail(String msg) {
        // A failure leaves the current list contents on screen.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


}
