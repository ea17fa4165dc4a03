/*
 * Shows the paged, searchable list of return suppliers and opens the detail or pick screen for a
 * chosen row. Pull-to-refresh, the search button and returning from the pick screen all reload
 * page 0 through the presenter. Pull-up loads the next page. The presenter's callbacks stop the
 * spring animation, then replace or extend the one shared row list and tell the adapter to redraw.
 * pageIndex counts the pages loaded since the last refresh and picks the page the next load-more
 * requests.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.ReturnSupplyDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.result_do.ReturnSupplierList;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.ReturnSupplierPickActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class ReturnSupplierListActivity extends SPBaseActivity implements SpringView.OnFreshListener,
        ReturnSupplierListContract.View {


    @Bind(R.id.action_bar)
    TextView title;

    @Bind(R.id.sv_return_supplier_list)
    SpringView svReturnSupplierList;

    @Bind(R.id.rv_return_supplier_list)
    RecyclerView rvReturnSupplierList;

    public ReturnSupplierList orderCheck;

    private List<ReturnSupplierList.Models> dataList;

    private ReturnSupplierListContract.Presenter mPresenter;

    private ReturnSupplierListAdapter myAdapter;

    /**
     * After a successful refresh this is 1, so the first load-more asks for page 1, and each later
     * successful load-more adds one.
     */
    private int pageIndex = 0;

    @Bind(R.id.find_btn)
    Button findBtn;

    @Bind(R.id.find_et)
    DeleteEditText findEt;


    /**
     * Builds the list, presenter and adapter that initViews and the callbacks use, so these must
     * exist before the views are set up.
     */
    @Override
    protected void initData() {
        super.initData();
        dataList = new ArrayList<>();
        mPresenter = new ReturnSupplierListContract.Presenter(this, this);
        myAdapter = new ReturnSupplierListAdapter(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_return_supply_list);
    }

    @Override
    protected void initViews() {

        title.setText("退货供应商列表");

        findEt.setShowDeleteIcon(true);

        svReturnSupplierList.setHeader(new DefaultHeader(mActivity));
        svReturnSupplierList.setFooter(new DefaultFooter(mActivity));
        svReturnSupplierList.setListener(this);

        // A staggered grid with one vertical span lays the rows out as a single column.
        rvReturnSupplierList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvReturnSupplierList.setAdapter(myAdapter);

        // The adapter gets the same list object that the success callback clears and appends to
        // before it calls notifyDataSetChanged.
        myAdapter.setData(dataList);

        // Loads the first page as soon as the views are ready, without waiting for a pull.
        onRefresh();


    }

    @Override
    public void onRefresh() {

        // A refresh always asks for page 0 with 10 rows, filtered by the search box text.
        mPresenter.getListViewData(true, 0, 10, DataValidator.emptyStringConverter(findEt.getText().toString()));

    }

    @Override
    public void onLoadmore() {

        // Uses the current pageIndex. For example, after a refresh and one load-more, pageIndex is
        // 2, so this requests rows 20 to 29 if pages hold 10 rows.
        mPresenter.getListViewData(false, pageIndex, 10, DataValidator.emptyStringConverter(findEt.getText().toString()));

    }

    @Override
    public void onGetListViewDataSuccess(boolean isFresh, List<ReturnSupplierList.Models> resultDO) {

        // Stops both the header and footer animations, whichever of them started this request.
        svReturnSupplierList.onFinishFreshAndLoad();

        if (isFresh) {
            pageIndex = 0;
            dataList.clear();
        }
        // An empty result reaches here only on refresh. An empty or failed load-more leaves
        // pageIndex unchanged, so the next load-more asks for the same page.
        pageIndex++;

        dataList.addAll(resultDO);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        // A load-more that returns nothing also ends here, so the user sees the presenter's "no
        // more data" message.
        svReturnSupplierList.onFinishFreshAndLoad();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Bound to the search button. It reruns the refresh with the text now in the search box.
     */
    @OnClick(R.id.find_btn)
    void getDetailData() {
        onRefresh();
    }


    /**
     * Opens the detail screen only for rows with a positive supplier id, passing the id and
     * contact fields. Other rows get a toast saying the supplier id is empty.
     */
    public void go2Detail(ReturnSupplierList.Models item) {

        if (item.supplierId > 0) {
            Intent intent = new Intent(mContext, ReturnSupplyDetailActivity.class);
            intent.putExtra("supplierId", item.supplierId);
            intent.putExtra("supplierName", item.supplierName);
            intent.putExtra("contactPhone", item.contactPhone);
            intent.putExtra("contactMan", item.contactMan);
            startActivity(intent);
        } else {
            ToastUtils.show(mContext, "供应商ID为空");
        }
    }

    /**
     * Opens the pick screen with request code 1. It passes the row's flag as existScannedParts and
     * its returnSupplierId, so the pick screen can resume earlier scanning. Its contact extra keys
     * are spelled differently from the detail screen's keys.
     */
    public void go2Check(ReturnSupplierList.Models item) {
        if (item.supplierId > 0) {
            Intent intent = new Intent(mContext, ReturnSupplierPickActivity.class);
            intent.putExtra("supplierId", item.supplierId);
            intent.putExtra("supplierName", item.supplierName);
            intent.putExtra("contectMan", item.contactMan);
            intent.putExtra("contectPhone", item.contactPhone);
            intent.putExtra("existScannedParts", item.flag);
            intent.putExtra("returnSupplierId", item.returnSupplierId);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.show(mContext, "供应商ID为空");
        }
    }

    /**
     * Reloads page 0 when a started screen returns RESULT_OK or 199. The request code is not
     * checked, so any screen started for a result triggers this.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK||resultCode == 199){
            onRefresh();
        }
    }
}
