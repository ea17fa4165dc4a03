/*
 * Shows one return-goods package: it reads the package number from the launching intent, asks the
 * presenter for its detail, fills the header texts and parts list, and reveals the print button.
 * Pressing print first asks the server to record the print. Only when that succeeds does it print
 * a tag from the cached detail. The presenter reports back through the View callbacks below.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

/**
 * 货返单详情
 */
public class CenterWareHouseReturnGoodsDetailActivity extends SPBaseActivity implements CenterWareHouseReturnGoodsDetailContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.order_no_tv)
    TextView orderNoTv;
    @Bind(R.id.package_no_tv)
    TextView packageNoTv;
    @Bind(R.id.supply_name_tv)
    TextView supplyNameTv;
    @Bind(R.id.parts_lv)
    ListView partsLv;
    @Bind(R.id.print_btn)
    Button printBtn;

    private CenterWareHouseReturnGoodsDetailContract.Presenter mPresenter;
    private CenterWareHouseReturnGoodsDetailAdapter mAdapter;
    /**
     * 包裹号
     */
    private String packageNo;
    /**
     * Null until a detail load succeeds, and print clicks are ignored while it is null.
     */
    private DetailResultDO.Model detailData;

    /**
     * initViews uses mPresenter, packageNo and mAdapter set here, so this must have run before it.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CenterWareHouseReturnGoodsDetailContract.Presenter(this, this);
        packageNo = getIntent().getStringExtra("PACKAGE_NO");
        mAdapter = new CenterWareHouseReturnGoodsDetailAdapter(mActivity);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_center_warehouse_return_goods_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("货返单详情");
        partsLv.setAdapter(mAdapter);

        // Without a PACKAGE_NO extra, no detail request is sent.
        if (packageNo != null) {
            mPresenter.getDetail(packageNo);
        }
    }

    @OnClick(R.id.print_btn)
    public void onViewClicked() {
        if (detailData != null) {
            mPresenter.requestPrint(detailData.getReentryGoodsId());
        }
    }

    @Override
    public void onGetDetailSuccess(DetailResultDO.Model resultDO) {
        // Each label's hint serves as its prefix, and each server field goes through
        // emptyStringConverter before it is appended.
        this.orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOrderNo()));
        this.packageNoTv.setText(packageNoTv.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPackageNo()));
        this.supplyNameTv.setText(supplyNameTv.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getSupplierName()));
        this.printBtn.setVisibility(android.view.View.VISIBLE);
        // Cached for both print steps, which read from it.
        this.detailData = resultDO;

        // The adapter keeps the list reference and only redraws after notifyDataSetChanged.
        mAdapter.setData(resultDO.getReentryPackageDetailDTOList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDetailFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onRequestPrintSuccess() {
        // This is the second step of printing: the server request succeeded, so the tag is built
        // from the detail loaded earlier.
        mPresenter.print(detailData);
    }

    @Override
    public void onRequestPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
