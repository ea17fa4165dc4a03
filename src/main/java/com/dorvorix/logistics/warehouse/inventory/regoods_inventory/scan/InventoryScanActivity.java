/*
 * Runs the scanning screen of one inventory check task and receives the task id, task number and
 * start time as intent extras. Codes come from the hidden scanner field or from the camera scanner
 * and go to onScanSuccess. That method classifies each code and asks the presenter for a lookup.
 * View callbacks such as onTranslateREGoodsTagIdSuccess and onPartStatusError then issue the next
 * presenter request, ending in showGoodCheckedLatest or the warning panel. Checked and total
 * counts are requested again on every resume and forwarded to the list page. Finishing goes
 * through a confirmation dialog, the presenter, and then close.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_end_scan_task.InventroyFinishingTaskDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_finish_check.InventoryFinishVerifyDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no.InventoryListByNoActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.StringUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * 退配货扫描界面
 */

public class InventoryScanActivity extends SPBaseActivity implements InventoryScanContract.View {
    /**
     * Defaults to 0 when the extra is absent. A value of 0 makes initContentView skip setting the
     * layout.
     */
    private long mTaskId;

    /**
     * Used only to build the finishing dialog.
     */
    private String mStrStartTime;

    /**
     * Kept so that close can dismiss the dialog before the activity finishes. It stays null until
     * showFinishingTaskDialog runs.
     */
    private InventroyFinishingTaskDialog mFinishingTaskDialog;

    private String mTaskNo;

    //已盘数量
    private int mCheckedCount;
    //总数
    private int mTotalCount;

    /**
     * The bound views are package-private so the generated ViewBinder in this package can assign
     * and clear them.
     */
    @Bind(R.id.tv_inventory_scan_num)
    TextView mTvAlreadyCheckNum;
    @Bind(R.id.et_inventory_scan_no_to_search)
    EditText mEtNoToSearch;
    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.tv_inventory_scan_good_regood_no)
    TextView mTvGoodRegoodNo;
    @Bind(R.id.tv_inventory_scan_good_order_no)
    TextView mTvGoodOrderNo;
    @Bind(R.id.tv_inventory_scan_good_num)
    TextView mTvGoodNum;
    @Bind(R.id.tv_inventory_scan_good_supplier)
    TextView mTvGoodSupplier;
    @Bind(R.id.tv_inventory_scan_good_status)
    TextView mTvGoodStatus;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.tv_btn_inventory_scan_continue_scan)
    TextView mTvBtnContinueScan;
    @Bind(R.id.tv_btn_inventory_scan_finish)
    TextView mTvBtnFinish;
    @Bind(R.id.vg_inventory_scan_good)
    LinearLayout mVgInventoryScanGood;
    @Bind(R.id.vg_warning)
    RelativeLayout mVgWarning;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;
    @Bind(R.id.iv_warning)
    ImageView mIvWarning;
    @Bind(R.id.tv_warning)
    TextView mTvWarning;
    @Bind(R.id.action_bar_left_btn)
    Button mActionBarLeftBtn;
    @Bind(R.id.action_bar)
    TextView mActionBar;

    private InventoryScanContract.Presenter mScanPresenter;
    private boolean isScanning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls the presenter on every resume, the first one included. mScanPresenter must already
     * exist here, and it is created in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新当前已盘数量
        mScanPresenter.requestCheckedCount(mTaskId, mTaskNo);
    }

    /**
     * Creates the presenter before reading the extras. The presenter is needed by onResume and by
     * every callback. Without an intent, the id stays 0 and the strings stay null.
     */
    @Override
    protected void initData() {
        super.initData();
        mScanPresenter = new InventoryScanPresenter(mActivity, this);

        Intent intent = getIntent();
        if (intent != null) {
            mTaskId = intent.getLongExtra("task_id", 0);
            mTaskNo = intent.getStringExtra("task_no");
            mStrStartTime = intent.getStringExtra("task_start_time");
        }
    }

    /**
     * Sets the layout only when both a nonzero task id and a non-empty task number were passed.
     * Otherwise the screen has no content view.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        if (mTaskId == 0 || TextUtils.isEmpty(mTaskNo)) {
            return;
        }
        setContentView(R.layout.activity_inventory_scan);
    }

    /**
     * The search box opens the list page both when it gains focus and, through onClick, when it is
     * tapped.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initScanner();
        mActionBar.setText("库存盘点扫描");
        mEtNoToSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //单号查询
                    go2ListPage();
                }
            }
        });
    }

    /**
     * Sends hardware scanner results into the same onScanSuccess path that camera scans use.
     */
    private void initScanner() {
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
    }

    /**
     * Handles the four ids that the ViewBinder registered, choosing the action by id. Any other
     * view is ignored.
     */
    @OnClick({R.id.action_bar_left_btn, R.id.tv_btn_inventory_scan_finish, R.id.tv_btn_inventory_scan_continue_scan, R.id.et_inventory_scan_no_to_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left_btn:
                finish();
                break;
            case R.id.et_inventory_scan_no_to_search:
                clickSearchEditText();
                break;
            case R.id.tv_btn_inventory_scan_continue_scan:
                scanCode();
                break;
            case R.id.tv_btn_inventory_scan_finish:
                clickFinishTask();
                break;
            default:
                break;
        }
    }

    @Override
    public void clickSearchEditText() {
        go2ListPage();
    }

    @Override
    public void toSearchNo() {
    }

    /**
     * Opens the camera scanner and passes its text result to onScanSuccess.
     */
    @Override
    public void scanCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    /**
     * Nothing is sent until the user confirms. Confirming hides the button row so finish cannot be
     * pressed again while the request runs, and onFinishTaskFail shows it again.
     */
    @Override
    public void clickFinishTask() {
        //确认后提交盘点任务结束
        new InventoryFinishVerifyDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBtn.setVisibility(View.GONE);
                mScanPresenter.toFinishTask(mTaskId, mTaskNo);
            }
        }).show();
    }

    /**
     * Restores the button row that clickFinishTask hid. The toast appears only when a non-empty
     * message came back.
     */
    @Override
    public void onFinishTaskFail(String msg) {
        llBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(DataValidator.emptyStringConverter(msg));
        }
    }

    /**
     * Passes the last counts set by updateCheckedNum. Both are 0 if no count update has arrived
     * yet.
     */
    @Override
    public void go2ListPage() {
        Intent intent = new Intent(this, InventoryListByNoActivity.class);
        intent.putExtra("task_id", mTaskId);
        intent.putExtra("task_no", mTaskNo);
        intent.putExtra("task_checked_count", mCheckedCount);
        intent.putExtra("total_task", mTotalCount);
        startActivity(intent);
    }

    /**
     * Parses the scanned text into a code object. Result status 2 plays the fail tip and asks for
     * a correct code. Status 0 plays the success tip and then branches on the code type. Any other
     * status does nothing.
     */
    @Override
    public void onScanSuccess(String code) {
        REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(code);
        if (2 == reGoodsCheckCodeDO.getResultStatus()) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货验收码");
        } else if (reGoodsCheckCodeDO.getResultStatus() == 0) {
            SimpleTipUtil.playSuccessTip();
            // Type 11 sends the raw text for a lookup that continues in
            // onGetSmsReturnGoodDetailIdSuccess. Type 12 goes straight to checkPartsStatus, but
            // only when the text is all digits, and otherwise nothing happens. Type 0 parses the
            // text as a long for translateREGoodsTagId. Other types are ignored.
            if (11 == reGoodsCheckCodeDO.getCodeType()) {
                SimpleTipUtil.playSuccessTip();
                mScanPresenter.getSmsReturnGoodDetailIdByOldPartCode(reGoodsCheckCodeDO.getRawContent());
            } else if (12 == reGoodsCheckCodeDO.getCodeType()) {
                //扫退货单条形码
                if (StringUtil.isAllDigit(reGoodsCheckCodeDO.getRawContent())) {

                    //先检查商品状态
                    mScanPresenter.checkPartsStatus(Long.valueOf(reGoodsCheckCodeDO.getRawContent()), mTaskId, mTaskNo);
                }
            } else if (reGoodsCheckCodeDO.getCodeType() == 0) {
                // 将标签ID转换为退货入库ID
                mScanPresenter.translateREGoodsTagId(Long.valueOf(reGoodsCheckCodeDO.getRawContent()));
            }
        }
    }

    /**
     * Reports a failed scan with a toast only, and leaves the panels and counts unchanged.
     */
    @Override
    public void onScanFail() {
        ToastUtils.show("扫码失败");
    }

    /**
     * Shows the presenter's message in a single-button dialog. Pressing that button dismisses the
     * dialog and still checks the same inbound id with checkGoodByNo, so a status error warns the
     * user but does not stop the check.
     */
    @Override
    public void onPartStatusError(String msg, final long returnSupplierInbId) {
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                mScanPresenter.checkGoodByNo(returnSupplierInbId, mTaskId, mTaskNo);
            }
        });
    }

    @Override
    public void onCheckGoodSuccess(InventoryScanCheckResultDO.Model model) {
        showGoodCheckedLatest(model);
    }

    /**
     * Shows the item panel and hides the warning, so only one of the two is visible. Each text
     * view gets a label plus the record value. An inventory check flag of 1 is shown as checked,
     * and any other value as not checked.
     */
    @Override
    public void showGoodCheckedLatest(InventoryScanCheckResultDO.Model model) {
        mVgInventoryScanGood.setVisibility(View.VISIBLE);
        mVgWarning.setVisibility(View.GONE);

        String partName = "配件名称：" + model.getInventoryCheckRecordEntity().getPartsName();
        mTvGoodName.setText(partName);
        String regoodNo = "退换货单号：" + model.getInventoryCheckRecordEntity().getReturnCode();
        mTvGoodRegoodNo.setText(regoodNo);
        String orderNo = "订单号：" + model.getInventoryCheckRecordEntity().getOrderNo();
        mTvGoodOrderNo.setText(orderNo);
        String supplier = "供应商：" + model.getInventoryCheckRecordEntity().getOrgName();
        mTvGoodSupplier.setText(supplier);
        String num = "数量：" + model.getInventoryCheckRecordEntity().getCheckNum();
        mTvGoodNum.setText(num);

        String checkStatus = model.getInventoryCheckRecordEntity().getInventoryIsCheck() == 1 ? "盘点状态：已盘" : "盘点状态：未盘";
        mTvGoodStatus.setText(checkStatus);
    }

    @Override
    public void onCheckGoodAlreadyChecked() {
        showGoodAlreadyCheckedWarning();
    }

    /**
     * The reverse of showGoodCheckedLatest: the item panel is hidden and the warning is shown.
     */
    @Override
    public void showGoodAlreadyCheckedWarning() {
        mVgInventoryScanGood.setVisibility(View.GONE);
        mVgWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Passes this view to the dialog and keeps the reference so close can dismiss it.
     */
    @Override
    public void showFinishingTaskDialog(int checkedCount, int taskTotalCount) {
        mFinishingTaskDialog = new InventroyFinishingTaskDialog(mActivity, checkedCount, taskTotalCount, mTaskId, mTaskNo, mStrStartTime, this);
        mFinishingTaskDialog.show();
    }

    /**
     * Stores the counts for go2ListPage and updates the header. For example, num 3 and total 10
     * show as "当前已盘数量： 3  总量： 10".
     */
    @Override
    public void updateCheckedNum(int num, int totalCount) {
        mCheckedCount = num;
        mTotalCount = totalCount;
        mTvAlreadyCheckNum.setText("当前已盘数量： " + num + "  总量： " + totalCount);
    }


    /**
     * Dismisses the finishing dialog, if one was shown, before finishing, so its window is not
     * left attached to a finished activity.
     */
    @Override
    public void close() {
        //结束本次活动
        ToastUtils.show("本次盘点任务已结束");
        if (null != mFinishingTaskDialog) {
            mFinishingTaskDialog.dismiss();
        }
        finish();
    }

    /**
     * A detail id of 0 is treated as no match and gives the same prompt as an unrecognised code.
     * Any other id continues to tag translation.
     */
    @Override
    public void onGetSmsReturnGoodDetailIdSuccess(long regoodsDetailId) {
        if (regoodsDetailId == 0) {
            ToastUtils.show("请扫描正确的退换货验收码");
        } else {
            mScanPresenter.translateREGoodsTagId(regoodsDetailId);
        }
    }

    /**
     * Joins the type 11 and type 0 paths to the same parts-status check that type 12 codes reach
     * directly.
     */
    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        mScanPresenter.checkPartsStatus(returnSupplierInbId, mTaskId, mTaskNo);
    }

    /**
     * Shows the message, passed through emptyStringConverter, without touching the panels.
     */
    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
