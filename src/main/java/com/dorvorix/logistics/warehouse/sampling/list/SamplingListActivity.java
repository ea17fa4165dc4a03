/*
 * Screen that lists the packages of one order and opens the sampling page for a chosen package.
 * initData reads the order number from the intent and builds the presenter, and initViews asks the
 * presenter for the list. Row buttons call go2DetailPage, which leads to a detail lookup and then
 * to the exception feedback screen or the detail screen. That screen is started for a result so
 * the list can be reloaded when it returns.
 */
package com.dorvorix.logistics.warehouse.sampling.list;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.detail.SamplingDetailActivity;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.exception_feedback.SamplingExceptionFeedbackActivity;
import com.dorvorix.logistics.warehouse.sampling.list.result_do.SamplingListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.List;

public class SamplingListActivity extends SPBaseActivity implements SamplingListContract.View {

    @Bind(R.id.action_bar)
    TextView title;
    @Bind(R.id.lv_sampling_package)
    ListView lvSamplingPackage;

    private SamplingListContract.Presenter mPresenter;
    private SamplingListAdapter myAdapter;
    private String orderNo;

    @Override
    protected void initData() {
        mPresenter = new SamplingListContract.Presenter(mActivity, this);
        // The key "orderNo" matches the extra that SamplingScanActivity puts when its search
        // button is pressed.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sampling_list);
    }

    @Override
    protected void initViews() {
        title.setText("订单包裹信息");

        mPresenter.getSamplingList(orderNo);
    }

    @Override
    public void onGetSamplingListSuccess(List<SamplingListResultDO.Model> result) {
        // A new adapter is set on each success, so a reload replaces the rows rather than adding
        // to them.
        myAdapter = new SamplingListAdapter(this, result);
        lvSamplingPackage.setAdapter(myAdapter);
    }

    @Override
    public void onGetSamplingListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // The presenter also sends an empty or null list here, so the screen closes whenever an
        // order has no packages, including on a reload.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 0 is the one used in onGetSamplingDetailSuccess, and only a RESULT_OK
            // return reloads the list for the same order.
            case 0:
                if (RESULT_OK == resultCode) {
                    mPresenter.getSamplingList(orderNo);
                }
                break;
        }
    }

    /**
     * Builds the lookup key from a list row: the numeric package id becomes the ship code as text
     * (123 becomes "123"), the package type becomes the code type, and the result status is set to
     * 0.
     */
    public void go2DetailPage(int packageId, int packageType) {
        ShipCodeDO shipCodeDO = new ShipCodeDO();
        shipCodeDO.setShipCode("" + packageId);
        shipCodeDO.setCodeType(packageType);
        shipCodeDO.setResultStatus(0);

        mPresenter.getSamplingDetailByShipCode(shipCodeDO);
    }

    @Override
    public void onGetSamplingDetailSuccess(SamplingScanResultDO.Model samplingDetailDO) {
        Intent intent = new Intent();

        intent.putExtra("DATA", samplingDetailDO);

        //判断是否为异常的单号
        if (samplingDetailDO.isExcept()) {
            intent.setClass(SamplingListActivity.this, SamplingExceptionFeedbackActivity.class);
        } else {
            intent.setClass(SamplingListActivity.this, SamplingDetailActivity.class);
        }
        // Started with request code 0 so that onActivityResult can refresh the list when the
        // opened screen returns RESULT_OK.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onGetSamplingDetailFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
