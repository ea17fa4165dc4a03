/*
 * Detail screen for confirming that an outbound return is cancelled. It reads a record id from the
 * Intent, asks the presenter for the record, and fills labelled text fields and a
 * settlement-method spinner from the reply. Confirming checks the spinner and hides the button,
 * then sends the choice and reason. Success closes the screen, while failure shows the button
 * again so the user can retry.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.result_do.ReturnSupplierCancleCheckDetailResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;

public class ReturnSupplierCancleCheckDetailActivity extends SPBaseActivity implements ReturnSupplierCancleCheckDetailContract.View{

    @Bind(R.id.action_bar)
    TextView actionBar; // 页面名称

    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;

    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo;

    @Bind(R.id.tv_return_no)
    TextView tvReturnNo;

    @Bind(R.id.tv_part_name)
    TextView tvPartName;

    @Bind(R.id.tv_brand_name)
    TextView tvBrandName;

    @Bind(R.id.tv_operator)
    TextView tvOperator;

    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;

    @Bind(R.id.spn_settle_method)
    Spinner spnSettleMethod;

    @Bind(R.id.et_reason)
    EditText etReason;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Presenter
     */
    private ReturnSupplierCancleCheckDetailContract.Presenter mPresenter;

    /**
     * Read from the Intent in initData and used only to load the detail. It defaults to 0 when the
     * extra is absent.
     */
    private long returnSupplierInbId;

    /**
     * The last successfully loaded record. It supplies the detail id for confirm, so confirming
     * relies on a detail having been loaded first.
     */
    private ReturnSupplierCancleCheckDetailResultDO.Model model;

    @Override
    protected void initData() {
        mPresenter = new ReturnSupplierCancleCheckDetailContract.Presenter(this, this);

        returnSupplierInbId = getIntent().getLongExtra("returnSupplierInbId", 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supplier_cancle_check_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("出库取消确认");

        // The detail is requested only after the title is set. The base class runs initData first,
        // which builds mPresenter that this call uses.
        mPresenter.getDetail(returnSupplierInbId);
    }

    @Override
    public void onGetDetailSuccess(ReturnSupplierCancleCheckDetailResultDO.Model data) {
        // A null record is ignored, which leaves the button and fields as they were.
        if (data != null) {
            model = data;
            // The confirm button is shown only once a record has loaded and been stored in model.
            btnConfirm.setVisibility(android.view.View.VISIBLE);

            // Each TextView's hint acts as its label, and the value is appended after it. For
            // example, a hint of "Supplier: " plus a name of "Acme" displays "Supplier: Acme".
            tvSupplierName.setText(tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(data.getSupplierName()));
            tvBatchNo.setText(tvBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getReturnSupplierNo()));
            tvReturnNo.setText(tvReturnNo.getHint().toString() + DataValidator.emptyStringConverter(data.getReturnCode()));
            tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(data.getPartsName()));
            tvBrandName.setText(tvBrandName.getHint().toString() + DataValidator.emptyStringConverter(data.getBrandName()));
            tvOperator.setText(tvOperator.getHint().toString() + DataValidator.emptyStringConverter(data.getOperator()));
            tvCreateTime.setText(tvCreateTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(data.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));

            // The spinner reuses the settlement-method list defined on the instore detail model,
            // so both screens share the same options and order.
            SimpleSpinnerAdapter settleMethodSpnAdapter = new SimpleSpinnerAdapter(
                    mActivity,
                    ReturnSupplierInstoreDetailResultDO.Model.SETTLE_METHOD_LIST
                    ,
                    false);
            spnSettleMethod.setAdapter(settleMethodSpnAdapter);
        }
    }

    @Override
    public void onGetDetailFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Position 0 counts as "nothing chosen", so the user is asked to pick a handling method
        // and no request is sent.
        if (spnSettleMethod.getSelectedItemPosition() <= 0) {
            ToastUtils.show("请选择处理方式");
            return;
        }

        // Hiding the button stops a second submit while the request is in flight. onConfirmFail
        // shows it again.
        btnConfirm.setVisibility(android.view.View.GONE);

        mPresenter.confirm(
                model.getReturnSupplierDetailId(),
                spnSettleMethod.getSelectedItemPosition() - 1,
                DataValidator.emptyStringConverter(etReason.getText().toString())
        );
    }

    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("取消出库成功");
        finish();
    }

    @Override
    public void onConfirmFail(String msg) {
        // Restoring the button lets the user try again with the same inputs.
        btnConfirm.setVisibility(android.view.View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
