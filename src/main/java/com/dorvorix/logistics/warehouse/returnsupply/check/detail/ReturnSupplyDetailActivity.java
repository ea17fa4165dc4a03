/*
 * Shows one supplier's header details and a paged list of its parts. The supplier name, contact
 * and phone come from the launching intent and are shown after each view's hint text. The list
 * starts with a refresh in initViews, and more pages load when the user pulls up. Pull-down
 * refresh and the refresh button both request page 0, while load-more requests pageIndex. The
 * presenter's callbacks decide whether the shared dataList is cleared or appended before the
 * adapter is notified.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.result_do.ReturnSupplierPartsList;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退供配件信息列表
 */
public class ReturnSupplyDetailActivity extends SPBaseActivity implements ReturnSupplierDetailContract.View, SpringView.OnFreshListener {
    @Bind(R.id.action_bar)
    TextView title;
    @Bind(R.id.supply_name_tv)
    TextView supplyNameTv;
    @Bind(R.id.contect_name_tv)
    TextView contectNameTv;
    @Bind(R.id.contect_mobile_tv)
    TextView contectMobileTv;


    @Bind(R.id.sv_parts)
    SpringView svParts;
    @Bind(R.id.rv_parts)
    RecyclerView rvParts;


    private ReturnSupplierDetailAdapter myAdapter;
    /**
     * This same list is given to the adapter in initViews and is only ever cleared or appended,
     * never replaced.
     */
    private List<ReturnSupplierPartsList.Modelss> dataList;
    private ReturnSupplierPartsList mReturnSupplierPartsList;
    private ReturnSupplierDetailContract.Presenter mPresenter;
    /**
     * Counts the pages loaded since the last refresh, which is also the number of the next page to
     * request.
     */
    private int pageIndex = 0;
    private int mSpplierId;

    @Override
    protected void initData() {
        super.initData();
        dataList = new ArrayList<>();
        mPresenter = new ReturnSupplierDetailContract.Presenter(this, this);
        // A missing supplierId extra yields 0, which is still sent as the request id.
        mSpplierId = getIntent().getIntExtra("supplierId", 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supply_detail);
    }

    @Override
    protected void initViews() {
        title.setText("配件详情信息");
        initSupplyInfoView();
        myAdapter = new ReturnSupplierDetailAdapter(this);
        svParts.setHeader(new DefaultHeader(mActivity));
        svParts.setFooter(new DefaultFooter(mActivity));
        svParts.setListener(this);
        rvParts.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvParts.setAdapter(myAdapter);
        myAdapter.setData(dataList);
        // 刷新操作
        onRefresh();
    }

    private void initSupplyInfoView() {
        supplyNameTv.setText(supplyNameTv.getHint() + DataValidator.emptyStringConverter(getIntent().getStringExtra("supplierName")));
        contectNameTv.setText(contectNameTv.getHint() + DataValidator.emptyStringConverter(getIntent().getStringExtra("contactMan")));
        contectMobileTv.setText(contectMobileTv.getHint() + DataValidator.emptyStringConverter(getIntent().getStringExtra("contactPhone")));
    }

    @Override
    public void onRefresh() {
        mPresenter.getListViewData(true, 0, 10, mSpplierId);
    }

    @Override
    public void onLoadmore() {
        mPresenter.getListViewData(false, pageIndex, 10, mSpplierId);
    }

    /**
     * 请求配件详情列表数据成功
     *
     * @param isFresh
     * @param resultDO
     */
    @Override
    public void onGetListViewDataSuccess(boolean isFresh, List<ReturnSupplierPartsList.Modelss> resultDO) {
        svParts.onFinishFreshAndLoad();
        if (isFresh) {
            // Worked example: a refresh requests page 0, then pageIndex resets to 0 and rises to
            // 1, so the next load-more asks for page 1 and a successful one moves it to 2. A
            // failed or empty load-more leaves pageIndex as it was, so pulling up again asks for
            // the same page.
            pageIndex = 0;
            dataList.clear();
        }
        pageIndex++;
        dataList.addAll(resultDO);
        myAdapter.notifyDataSetChanged();

    }

    /**
     * 请求配件详情列表数据失败
     */
    @Override
    public void onGetListViewDataFail(String msg) {
        svParts.onFinishFreshAndLoad();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.reflash_btn)
    void reflashBtnClick() {
        mPresenter.getListViewData(true, 0, 10, mSpplierId);
    }
}
