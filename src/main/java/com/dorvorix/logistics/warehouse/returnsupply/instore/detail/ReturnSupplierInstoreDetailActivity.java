/*
 * Shows one returned part received back into the warehouse and lets the operator either confirm
 * its receipt with a handling method and reason, or reprint its tags. initData reads the record id
 * and search type from the intent and creates the presenter, initViews asks the presenter for the
 * detail, and the presenter answers through the View callbacks below. The loaded model is kept in
 * data and read by both button handlers, and its status decides whether the screen is in confirm
 * mode or read-only print mode. A successful confirm reports RESULT_OK, prints tags, shows a
 * summary dialog and reloads the detail.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;

/**
 * 供应商退货管理-退仓入库-入库操作界面
 */
public class ReturnSupplierInstoreDetailActivity extends SPBaseActivity implements ReturnSupplierInstoreDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_return_no)
    TextView tvReturnNo;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_quality)
    TextView tvQuality;
    @Bind(R.id.tv_settle_method)
    TextView tvSettleMethod;
    @Bind(R.id.spn_settle_method)
    Spinner spnSettleMethod;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_reverse_instore_time)
    TextView tvReverseInstoreTime;
    @Bind(R.id.tv_back_status)
    TextView tvBackStatus;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_update_time)
    TextView tvUpdateTime;

    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_print)
    Button btnPrint;

    /**
     * Created in initData; every request and its answer go through it.
     */
    private ReturnSupplierInstoreDetailContract.Presenter mPresenter;

    /**
     * Id of the record to load, taken from the "id" intent extra; 0 when the extra is missing.
     */
    private long id;
    /**
     * Tells the server how to read id, as SEARCH_TYPE_INB_ID or SEARCH_TYPE_SMS_ID; the
     * "searchType" intent extra overrides this default.
     */
    private int searchType = ReturnSupplierInstoreDetailContract.SEARCH_TYPE_INB_ID;

    /**
     * Last model received from the detail request; it is null until one arrives, and neither
     * button sends a request while it is null.
     */
    private ReturnSupplierInstoreDetailResultDO.Model data;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ReturnSupplierInstoreDetailContract.Presenter(this, this);

        id = getIntent().getLongExtra("id", 0);
        searchType = getIntent().getIntExtra("searchType", ReturnSupplierInstoreDetailContract.SEARCH_TYPE_INB_ID);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supplier_instore_detail);
    }

    @Override
    protected void initViews() {

        actionBar.setText("返仓入库配件详情");

        // Loads the detail with the id and type read in initData, so that step must already have
        // run.
        mPresenter.getDetailData(id, searchType);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (data != null) {
            // Position 0 is the prompt and -1 means nothing is selected, so either case stops here
            // with a message.
            if (spnSettleMethod.getSelectedItemPosition() <= 0) {
                ToastUtils.show("请选择处理方式");
            } else {
                // Hiding the buttons keeps a second confirm from being sent while this one is
                // pending; onConfirmInstoreSuccess and onConfirmInstoreFail both show them again.
                // For example, spinner position 2 sends settle method 1.
                llBtn.setVisibility(View.GONE);
                // position 0 is the prompt entry, so the settle method index is shifted by one
                mPresenter.confirm(data.getReturnSupplierDetailId(), spnSettleMethod.getSelectedItemPosition() - 1, DataValidator.emptyStringConverter(etReason.getText().toString()));
            }
        }
    }

    @OnClick(R.id.btn_print)
    public void printBtnClick() {
        // Printing needs at least one inbound id; the presenter fetches and prints a tag for each
        // id in the list.
        if (data != null && data.getReturnSupplierInbIds() != null && data.getReturnSupplierInbIds().size() > 0) {

            mPresenter.recyclePrintTagByIdList(data.getReturnSupplierInbIds());

        } else {
            ToastUtils.show("没有数据可以打印");
        }
    }

    @Override
    public void onGetDetailDataSuccess(ReturnSupplierInstoreDetailResultDO.Model model) {
        if (model != null) {
            data = model;

            // Each label's text is its layout hint followed by the value, so the hint acts as the
            // caption; text values pass through DataValidator.emptyStringConverter first.
            tvSupplierName.setText(tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(model.getSupplierName()));
            tvBatchNo.setText(tvBatchNo.getHint().toString() + DataValidator.emptyStringConverter(model.getReturnSupplierNo()));
            tvStatus.setText(tvStatus.getHint().toString() + ReturnSupplierInstoreDetailResultDO.Model.getStatusDesc(model.getStatus()));
            tvReturnNo.setText(tvReturnNo.getHint().toString() + DataValidator.emptyStringConverter(model.getReturnCode()));
            tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(model.getPartsName()));
            tvQuality.setText(tvQuality.getHint().toString() + ReturnSupplierPickPartDataResultDO.Model.getQualityDesc(model.getQualityTag()));
            // The time is taken as epoch milliseconds, the same kind of value
            // System.currentTimeMillis gives below, and shown with 24-hour time.
            tvReverseInstoreTime.setText(tvReverseInstoreTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(model.getReturnSupplierInbTime(), "yyyy年MM月dd日 HH:mm:ss"));
            tvBackStatus.setText(tvBackStatus.getHint().toString() + DataValidator.emptyStringConverter(model.getReturnSupplierBackStatus()));
            tvOperator.setText(tvOperator.getHint().toString() + DataValidator.emptyStringConverter(model.getOperator()));
            tvUpdateTime.setText(tvUpdateTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(model.getUpdateTime(), "yyyy年MM月dd日 HH:mm:ss"));

            // Status 50 is the only one that lets the operator confirm: the spinner and reason
            // become editable and confirm replaces print. Any other status shows the saved
            // handling method as text, locks the reason and offers reprint.
            if (model.getStatus() == 50) {
                btnConfirm.setVisibility(View.VISIBLE);
                btnPrint.setVisibility(View.GONE);

                etReason.setEnabled(true);

                spnSettleMethod.setVisibility(View.VISIBLE);
                spnSettleMethod.setEnabled(true);

                tvSettleMethod.setText("处理方式");

                // A new adapter is set on every load in confirm mode, built from the model's
                // settle method list.
                SimpleSpinnerAdapter settleMethodSpnAdapter = new SimpleSpinnerAdapter(mActivity, ReturnSupplierInstoreDetailResultDO.Model.SETTLE_METHOD_LIST, false);
                spnSettleMethod.setAdapter(settleMethodSpnAdapter);

            } else {
                btnConfirm.setVisibility(View.GONE);
                btnPrint.setVisibility(View.VISIBLE);

                etReason.setEnabled(false);

                spnSettleMethod.setVisibility(View.GONE);

                tvSettleMethod.setText("处理方式：" + DataValidator.emptyStringConverter(model.getSettleMethodStr()));
            }

        }
    }

    @Override
    public void onGetDetailDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmInstoreSuccess(String locationCode) {

        // Tells the calling screen that the receipt went through, whatever happens with printing
        // afterwards.
        setResult(RESULT_OK);

        // Restores the button row hidden in onViewClicked and switches it to print mode; the
        // inputs are locked because the record is now confirmed.
        llBtn.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.GONE);
        btnPrint.setVisibility(View.VISIBLE);

        spnSettleMethod.setEnabled(false);
        etReason.setEnabled(false);

        // Tags are printed right away for the same ids the print button would use.
        if (data != null && data.getReturnSupplierInbIds() != null && data.getReturnSupplierInbIds().size() > 0) {

            mPresenter.recyclePrintTagByIdList(data.getReturnSupplierInbIds());
        }

        OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        // The dialog lists the part, return code, quality, the storage location returned by the
        // confirm call and the current device time as the return date.
        String msg = "返仓信息如下：\n配件名称：" + data.getPartsName()
                + "\n退换单号：" + data.getReturnCode()
                + "\n品质：" + ReturnSupplierPickPartDataResultDO.Model.getQualityDesc(data.getQualityTag())
                + "\n仓位货架：" + DataValidator.emptyStringConverter(locationCode)
                + "\n返仓日期：" + DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm:ss")
                + "\n";
        oneBtnDialog.showDialogWithCustomView(msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });

        // Reloading replaces data and redraws the labels, and onGetDetailDataSuccess then sets the
        // buttons again from the new status.
        mPresenter.getDetailData(id, searchType);
    }

    @Override
    public void onConfirmInstoreFail(String msg) {
        // Shows the buttons again so the operator can retry after reading the message.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintSuccess() {

    }

    @Override
    public void onPrintFail(String msg) {
        // Receives both tag-data fetch failures and Bluetooth print failures from the presenter.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

}
