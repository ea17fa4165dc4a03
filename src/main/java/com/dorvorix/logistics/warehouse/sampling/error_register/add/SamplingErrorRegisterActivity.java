/*
 * Screen for adding a sampling error record to an order. initData reads the order id and creates
 * the presenter, and initViews asks the presenter for the order's info. The success callback fills
 * three spinners from the returned maps and remembers the order-detail ids in spinner order. The
 * confirm button builds a request from the spinner selections and two text fields and hands it to
 * the presenter; a successful submit closes the screen.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.add;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.request_do.ConfirmErrorRegisterRequestDO;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.result_do.SamplingErrorRegisterInfoResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SamplingErrorRegisterActivity extends SPBaseActivity implements SamplingErrorRegisterContract
        .View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.spn_error_classify)
    Spinner spnErrorClassify;
    @Bind(R.id.et_contract_record)
    EditText etContractRecord;
    @Bind(R.id.spn_choose_part)
    Spinner spnChoosePart;
    @Bind(R.id.spn_choose_status)
    Spinner spnChooseStatus;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.et_contect_mobile)
    EditText etContectMobile;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private SamplingErrorRegisterContract.Presenter mPresenter;
    private long orderId;
    /**
     * Set only by a successful info load; while it is null, confirm refuses to submit.
     */
    private SamplingErrorRegisterInfoResultDO.Model data;
    /**
     * Keys of the order-detail map, in the same order as the part spinner's items, so a spinner
     * position indexes straight into this list.
     */
    private List<Integer> orderDetailIdList;

    @Override
    protected void initData() {
        super.initData();
        orderDetailIdList = new ArrayList<>();
        // Falls back to 0 when the launching intent carries no "ID" extra, and the info request is
        // still sent with that 0.
        orderId = getIntent().getLongExtra("ID", 0);
        mPresenter = new SamplingErrorRegisterContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sampling_error_register);
    }

    @Override
    protected void initViews() {
        actionBar.setText("添加记录");
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void onGetOrderInfoSuccess(SamplingErrorRegisterInfoResultDO.Model resultDO) {
        this.data = resultDO;
        btnConfirm.setVisibility(android.view.View.VISIBLE);
        // Each map is applied only when it is non-null and non-empty; otherwise that spinner keeps
        // whatever adapter it had.
        if (null != resultDO.getProblemTypeMap() && !resultDO.getProblemTypeMap().isEmpty()) {
            ArrayList<String> errorClassify = new ArrayList<>();
            // Spinner labels follow the map's iteration order, which depends on the map
            // implementation returned.
            for (Map.Entry<Integer, String> entry : resultDO.getProblemTypeMap().entrySet()) {
                if (null == entry) {
                    continue;
                }
                errorClassify.add(entry.getValue());
            }
            spnErrorClassify.setAdapter(new SimpleSpinnerAdapter(mActivity, errorClassify, false));
        }

        if (null != resultDO.getOrderDetailMap() && !resultDO.getOrderDetailMap().isEmpty()) {
            ArrayList<String> chooseParts = new ArrayList<>();
            // Cleared before refilling so that a repeated success does not append a second copy of
            // the ids and misalign them with the new spinner items.
            orderDetailIdList.clear();
            for (Map.Entry<Integer, String> entry : resultDO.getOrderDetailMap().entrySet()) {
                if (null == entry) {
                    continue;
                }
                // Key and label are added together, keeping the id list index-aligned with the
                // spinner.
                orderDetailIdList.add(entry.getKey());
                chooseParts.add(entry.getValue());
            }
            spnChoosePart.setAdapter(new SimpleSpinnerAdapter(mActivity, chooseParts, false));
        }

        if (null != resultDO.getStatusTypeMap() && !resultDO.getStatusTypeMap().isEmpty()) {
            ArrayList<String> statusList = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : resultDO.getStatusTypeMap().entrySet()) {
                if (null == entry) {
                    continue;
                }
                statusList.add(entry.getValue());
            }
            spnChooseStatus.setAdapter(new SimpleSpinnerAdapter(mActivity, statusList, false));
        }
    }

    @Override
    public void onGetOrderInfoFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (null == data) {
            ToastUtils.show("没有数据可以提交");
            return;
        }
        ConfirmErrorRegisterRequestDO requestDO = new ConfirmErrorRegisterRequestDO();
        requestDO.setOrderId(orderId);
        // Guards against an empty part spinner (position -1) or a position past the id list; for
        // example, position 3 with only three ids is rejected.
        int partPosition = spnChoosePart.getSelectedItemPosition();
        if (partPosition < 0 || partPosition >= orderDetailIdList.size()) {
            ToastUtils.show("没有数据可以提交");
            return;
        }
        requestDO.setOrderDetailId(orderDetailIdList.get(partPosition));
        // The problem type sent is the spinner position plus one, not the map key. Picking the
        // first entry sends 1, and an empty spinner (position -1) sends 0.
        requestDO.setProblemType(spnErrorClassify.getSelectedItemPosition() + 1);
        if (null != spnChoosePart.getSelectedItem()) {
            requestDO.setPartsName((String) spnChoosePart.getSelectedItem());
        }
        // Status follows the same position-plus-one rule as the problem type.
        requestDO.setStatus(spnChooseStatus.getSelectedItemPosition() + 1);
        requestDO.setContent(DataValidator.emptyStringConverter(etContractRecord.getText().toString()));
        requestDO.setTelephone(DataValidator.emptyStringConverter(etContectMobile.getText().toString()));
        mPresenter.confirm(requestDO);
    }

    /**
     * Closes the screen after a successful submit, returning the user to the previous one.
     */
    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void onConfirmFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
