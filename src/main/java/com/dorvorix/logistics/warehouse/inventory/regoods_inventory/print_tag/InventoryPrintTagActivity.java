/*
 * Screen for looking up records by an order number and reprinting their tags. The find button
 * checks the input and passes it to the presenter. The presenter answers through onGetListSuccess
 * or onGetListFail, which refill the dataList shared with the adapter. Each row's print button
 * calls back into printTag, which sends only the record id to the presenter; any failure comes
 * back through onPrintFail. initViews uses mAdapter and dataList, so initData must run before it.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.result_do.InventoryPrintTagResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:盘盈补打码界面
 */
public class InventoryPrintTagActivity extends SPBaseActivity implements InventoryPrintTagContract.View{


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    /**
     * The same list instance is given to the adapter in initViews. It is only ever cleared and
     * refilled in place, never replaced, so the adapter always reads the current contents.
     */
    private List<InventoryPrintTagResultDO.Model> dataList;
    private InventoryPrintTagContract.Presenter mPresenter;
    private InventoryPrintTagAdapter mAdapter;

    @Override
    protected void initData() {
        mPresenter = new InventoryPrintTagContract.Presenter(this, this);
        mAdapter = new InventoryPrintTagAdapter(this);
        dataList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_inventory_print_tag);
    }

    @Override
    protected void initViews() {
        actionBar.setText("盘盈补打码");
        // A staggered grid with one vertical span behaves as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter.setData(dataList);
        listView.setAdapter(mAdapter);
    }



    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        String orderId = DataValidator.emptyStringConverter(findEt.getText().toString());
        // An empty order number shows a toast and sends no request.
        if(DataValidator.emptyStringValidate(orderId)) {
            ToastUtils.show("请输入要查找的单号");
        } else {
            mPresenter.getList(orderId);
        }
    }

    @Override
    public void onGetListSuccess(List<InventoryPrintTagResultDO.Model> resultDO) {
        // Clearing first means a search with no results empties the list instead of leaving the
        // previous results on screen.
        dataList.clear();
        if(resultDO != null && resultDO.size() > 0) {
            dataList.addAll(resultDO);
        } else {
            ToastUtils.show("没有对应的数据");
        }
        // The adapter is notified in both branches, so an emptied list is redrawn as well.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


    // 打印盘盈补打码
    public void printTag(InventoryPrintTagResultDO.Model item) {
        // Only the id is passed on. The presenter fetches the full tag data from the server before
        // it prints.
        mPresenter.requestPrint(item.getReturnSupplierInbId());
    }


    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
