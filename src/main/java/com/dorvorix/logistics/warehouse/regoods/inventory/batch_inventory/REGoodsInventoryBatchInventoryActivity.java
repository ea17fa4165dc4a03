/*
 * Runs the counting step for one delivery batch. The screen loads the batch by number, or sends
 * the user straight to the detail screen if the batch has already been counted. Otherwise it shows
 * the batch data and lets the user pick a count result and enter the received package count. The
 * user then submits with either the confirm or the package-broken button. Each submit is checked,
 * confirmed in a two-button dialog and sent through the presenter. The button id travels with the
 * request so the result callback knows which path to take. The detail model kept in data is shared
 * by the display, the dialogs and the request.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.data.BatchInventoryConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.REGoodsInventoryDetailActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

public class REGoodsInventoryBatchInventoryActivity extends SPBaseActivity implements REGoodsInventoryBatchInventoryContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo;
    @Bind(R.id.tv_inventory_status)
    TextView tvInventoryStatus;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_express_no)
    TextView tvExpressNo;
    @Bind(R.id.tv_express_time)
    TextView tvExpressTime;
    @Bind(R.id.tv_package_total_num)
    TextView tvPackageTotalNum;
    @Bind(R.id.rg_inventory_operate)
    RadioGroup rgInventoryOperate;
    @Bind(R.id.et_package_num)
    EditText etPackageNum;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_package_broken)
    Button btnPackageBroken;

    /**
     * The batch number handed in through the intent is used only to prefill the search field. data
     * holds the last detail result and must be set before confirm can build a request.
     */
    private REGoodsInventoryBatchInventoryContract.Presenter mPresenter;
    private String batchNo;
    private BatchInventoryDetailResultDO.Model data;

    @Override
    protected void initData() {
        this.mPresenter = new REGoodsInventoryBatchInventoryContract.Presenter(this, this);
        // The "DATA" extra may be absent; initViews turns it into a non-null string before showing
        // it.
        this.batchNo = getIntent().getStringExtra("DATA");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_inventory_batch_inventory);
    }

    @Override
    protected void initViews() {
        actionBar.setText("点货操作");
        findEt.setText(DataValidator.emptyStringConverter(batchNo));
        // Starts the lookup at once with the prefilled number, so the screen opens already
        // loading, and needs mPresenter and batchNo from initData to be set.
        onFindBtnClicked();
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // Reads the search field, not the batchNo field, so any number the user types replaces the
        // one passed in.
        String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getDetail(batchNo);
    }

    @Override
    public void onGetDetailSuccess(BatchInventoryDetailResultDO.Model resultDO) {
        // Stored before the branch so the confirm paths and the dialog text can read it later.
        this.data = resultDO;
        // A non-null id means the batch already has a count record. The id is passed as an int and
        // widened to long for the detail screen, and this screen closes.
        if (resultDO.getId() != null) {
            go2Detail(resultDO.getCountGoodsState(), resultDO.getId().intValue());
            finish();
        } else {
            llBtn.setVisibility(View.VISIBLE);
            tvInventoryStatus.setText("点货中");
            // Each label is built as its hint text plus the value, so the layout hint works as the
            // field caption.
            tvBatchNo.setText(tvBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getDeliveryBatchNo()));
            tvAgentName.setText(tvAgentName.getHint().toString() +
                    DataValidator.emptyStringConverter(data.getPartner()) + "  " +
                    DataValidator.emptyStringConverter(data.getPartnerName()) +
                    " (" + DataValidator.emptyStringConverter(data.getPartnerContact()) + ")");
            tvExpressTime.setText(tvExpressTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(data.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss"));
            tvPackageTotalNum.setText(tvPackageTotalNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getGoodsNumber()));
        }
    }

    @Override
    public void onGetDetailFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // Any lookup failure closes the screen, including a failed re-search started from the find
        // button.
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Both submit buttons share validateConfirm and the same label mapping. They differ only
        // in the dialog title and in the button id passed to confirm.
        if (validateConfirm()) {
            String inventoryOperate = "";
            switch (rgInventoryOperate.getCheckedRadioButtonId()) {
                case R.id.rb_normal:
                    inventoryOperate = "正常";
                    break;
                case R.id.rb_more:
                    inventoryOperate = "多货";
                    break;
                case R.id.rb_less:
                    inventoryOperate = "少货";
                    break;
            }
            String msg = "确认批次点货通过吗？" + "\n\n";
            msg += "批次号：" + DataValidator.emptyStringConverter(data.getDeliveryBatchNo()) + "\n";
            msg += "包裹合计：" + DataValidator.nagetiveIntConverter(data.getGoodsNumber()) + "\n";
            msg += "点货情况：" + inventoryOperate + "\n";
            // Shows the entered count as parsed, so the user sees the number that will be sent.
            // For example, an input of "12" appears as 12.
            msg += "实收数量：" + DataValidator.convertStringToInteger(etPackageNum.getText().toString()) + "\n";

            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    // The request is sent only from the dialog's second button; the first button
                    // just closes the dialog.
                    confirm(R.id.btn_confirm);
                    twoBtnDialog.dismiss();
                }
            });

        }
    }

    @OnClick(R.id.btn_package_broken)
    public void onBtnPackageBrokenClicked() {
        if (validateConfirm()) {
            String inventoryOperate = "";
            switch (rgInventoryOperate.getCheckedRadioButtonId()) {
                case R.id.rb_normal:
                    inventoryOperate = "正常";
                    break;
                case R.id.rb_more:
                    inventoryOperate = "多货";
                    break;
                case R.id.rb_less:
                    inventoryOperate = "少货";
                    break;
            }
            String msg = "确认包装破损吗？" + "\n\n";
            msg += "批次号：" + DataValidator.emptyStringConverter(data.getDeliveryBatchNo()) + "\n";
            msg += "包裹合计：" + DataValidator.nagetiveIntConverter(data.getGoodsNumber()) + "\n";
            msg += "点货情况：" + inventoryOperate + "\n";
            msg += "实收数量：" + DataValidator.convertStringToInteger(etPackageNum.getText().toString()) + "\n";

            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    // Passing the package-broken id makes confirm send hasAllPass 1 and makes
                    // onConfirmSuccess open the detail screen instead of the summary dialog.
                    confirm(R.id.btn_package_broken);
                    twoBtnDialog.dismiss();
                }
            });
        }
    }

    /**
     * Checks one thing at a time, so only one toast appears. A result must be chosen first: -1 is
     * what RadioGroup returns when no button is checked. Then the count must be positive, so an
     * input of "0" fails and "5" passes.
     */
    private boolean validateConfirm() {
        boolean validatePass = true;
        if (-1 == rgInventoryOperate.getCheckedRadioButtonId()) {
            ToastUtils.show("请选择点货情况");
            validatePass = false;
        } else {
            if (DataValidator.convertStringToInteger(etPackageNum.getText().toString()) <= 0) {
                ToastUtils.show("实收包裹数量不能小于等于0");
                validatePass = false;
            }
        }
        return validatePass;
    }

    /**
     * Maps the chosen result to a state code: normal is 0, more is 1, less is 2. The batch number
     * and goods total come from the loaded detail, not from the form.
     */
    private void confirm(int clickedBtnId) {
        BatchInventoryConfirmRequestDO confirmRequestDO = new BatchInventoryConfirmRequestDO();
        confirmRequestDO.setCountGoodsNumber(DataValidator.convertStringToInteger(etPackageNum.getText().toString()));
        switch (rgInventoryOperate.getCheckedRadioButtonId()) {
            case R.id.rb_normal:
                confirmRequestDO.setCountGoodsState(0);
                break;
            case R.id.rb_more:
                confirmRequestDO.setCountGoodsState(1);
                break;
            case R.id.rb_less:
                confirmRequestDO.setCountGoodsState(2);
                break;
        }
        confirmRequestDO.setDeliveryBatchNo(data.getDeliveryBatchNo());
        confirmRequestDO.setGoodsNumber(data.getGoodsNumber());
        // The confirm button sends hasAllPass 0 and package-broken sends 1; any other id leaves it
        // unset.
        switch (clickedBtnId) {
            case R.id.btn_confirm:
                confirmRequestDO.setHasAllPass(0);
                break;
            case R.id.btn_package_broken:
                confirmRequestDO.setHasAllPass(1);
                break;
        }
        confirmRequestDO.setRemark(DataValidator.emptyStringConverter(etRemark.getText().toString()));
        // clickedBtnId is sent with the request so the presenter can return it with the result.
        mPresenter.confirm(confirmRequestDO, clickedBtnId);

        // Hides both submit buttons while the request is pending so it cannot be sent twice;
        // onConfirmFail shows them again.
        llBtn.setVisibility(View.GONE);
    }

    @Override
    public void onConfirmSuccess(BatchInventoryConfirmResultDO.Model resultDO, int clickedBtnId) {
        switch (clickedBtnId) {
            case R.id.btn_confirm:
                showCOnfirmSuccessDialog(resultDO);
                break;
            case R.id.btn_package_broken:
                // The broken-package path goes on to the detail screen with the state and id the
                // server returned.
                go2Detail(resultDO.getCountGoodsState(), resultDO.getId());
                finish();
                break;
        }
    }

    /**
     * SELECTED carries the count state code and STATUS is always 0 from this screen. ID is a long,
     * so the receiver must read it as a long extra.
     */
    private void go2Detail(int inventoryOperate, long id) {
        Intent intent = new Intent(mActivity, REGoodsInventoryDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("SELECTED", inventoryOperate);
        intent.putExtra("STATUS", 0);
        startActivity(intent);
    }

    private void showCOnfirmSuccessDialog(BatchInventoryConfirmResultDO.Model resultDO) {
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        String inventoryOperate = "";
        // Reverses the code mapping used in confirm. A code outside 0 to 2 leaves the label empty.
        switch (resultDO.getCountGoodsState()) {
            case 0:
                inventoryOperate = "正常";
                break;
            case 1:
                inventoryOperate = "多货";
                break;
            case 2:
                inventoryOperate = "少货";
                break;
        }
        String msg = "";
        // Built from the server result rather than the form, so it shows what was recorded.
        msg += "批次号：" + DataValidator.emptyStringConverter(resultDO.getDeliveryBatchNo()) + "\n";
        msg += "包裹合计：" + DataValidator.nagetiveIntConverter(resultDO.getGoodsNumber()) + "\n";
        msg += "点货情况：" + inventoryOperate + "\n";
        msg += "实收数量：" + DataValidator.nagetiveIntConverter(resultDO.getCountGoodsNumber()) + "\n";

        oneBtnDialog.showDialogWithCustomView("批次点货完成", "确认并退出", msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                // Leaving the summary closes the screen; this is the only exit on the normal
                // confirm path.
                finish();
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // Restores the submit buttons hidden by confirm so the user can retry with the same input.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

}
