/*
 * Shows a list of supplier records, lets the user filter them by name, and opens an order list for
 * one supplier. The presenter loads the full list, which is cached in dataList and handed to the
 * adapter. The search button filters that cached list locally, while an empty query reloads from
 * the server instead. An item's upload button calls upload, which starts the order screen with
 * request code 3. An OK return from that screen clears the search and the cache and then reloads.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.AlreadyExpressedOrderListActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.result_do.AlreadyExpressedSupplierResultDO;
import com.dorvorix.logistics.warehouse.util.CommonUtil;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class AlreadyExpressedSupplierListActivity extends SPBaseActivity implements AlreadyExpressedSupplierListContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.listView)
    RecyclerView listView;

    private AlreadyExpressedSupplierListContract.Presenter mPresenter;
    private AlreadyExpressedSupplierListAdapter mAdapter;
    /**
     * Holds the last full list from the server, and searches filter this list, so filtering finds
     * nothing until a load has succeeded. It starts empty and is replaced, not merged, on each
     * successful load.
     */
    private List<AlreadyExpressedSupplierResultDO.Model> dataList;

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new AlreadyExpressedSupplierListContract.Presenter(this, this);

        dataList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_already_expressed_supplier_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("已发货供应商");

        findEt.setShowDeleteIcon(true);

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AlreadyExpressedSupplierListAdapter(this);
        listView.setAdapter(mAdapter);

        // The first load is requested only after the adapter is attached, so the success callback
        // has an adapter to fill.
        mPresenter.getListViewData();
    }

    @OnClick(R.id.find_btn)
    public void onViewClicked() {
        //  隐藏软键盘
        CommonUtil.hideInputMethod();

        //  搜索框文字
        String supplierName = DataValidator.emptyStringConverter(findEt.getText().toString());

        // An empty box, after emptyStringConverter, means show everything again. This is done by
        // re-requesting from the server rather than by restoring dataList.
        if (TextUtils.isEmpty(supplierName)) {
            mPresenter.getListViewData();

        } else {
            List<AlreadyExpressedSupplierResultDO.Model> shownDataList = new ArrayList<>();

            // Matching is a case-sensitive substring test on the supplier name, and entries with a
            // null model or null name are skipped. For example, the query "AB" matches "XABY" but
            // not "xaby".
            for (AlreadyExpressedSupplierResultDO.Model model : dataList) {
                if (model != null
                        && model.getSupplierName() != null
                        && model.getSupplierName().contains(supplierName)) {
                    shownDataList.add(model);
                }
            }

            if (shownDataList.size() > 0) {
                mAdapter.setData(shownDataList);
            } else {
                // When nothing matches, the displayed list is cleared and a toast is shown, so
                // rows from an earlier search don't remain on screen.
                mAdapter.setData(null);
                ToastUtils.show("未搜索到对应的供应商");
            }
        }

    }

    @Override
    public void onGetListViewDataSuccess(List<AlreadyExpressedSupplierResultDO.Model> resultDO) {
        // The result is cached before it is displayed, so later searches run against this list.
        dataList = resultDO;
        mAdapter.setData(resultDO);
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Called from the adapter's upload button. The name and id are passed as extras under the keys
     * "supplierName" and "supplierId"; a null item does nothing.
     */
    public void upload(AlreadyExpressedSupplierResultDO.Model item) {
        if (item != null) {
            Intent intent = new Intent(mActivity, AlreadyExpressedOrderListActivity.class);
            intent.putExtra("supplierName", item.getSupplierName());
            intent.putExtra("supplierId", item.getSupplierId());
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 matches the one used in upload. Only an OK result refreshes the screen;
        // any other return leaves the list and the search text unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // The search text is cleared so the box agrees with the unfiltered list that is about
            // to load.
            findEt.setText("");

            if (dataList != null) {
                // Emptying the cache before the reload means a search made while the request is
                // pending matches nothing, instead of matching stale entries.
                dataList.clear();
            }

            mAdapter.notifyDataSetChanged();

            mPresenter.getListViewData();
        }
    }
}
