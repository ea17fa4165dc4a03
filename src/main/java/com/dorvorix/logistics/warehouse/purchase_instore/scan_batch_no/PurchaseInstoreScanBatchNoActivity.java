/*
 * Entry screen for purchase in-store, where the user supplies a batch code by hardware scan into
 * scanEdit, by camera scan, or by typing into findEt and pressing find. Codes that pass the batch
 * validator go through go2ScanBatchNo to the presenter, which calls the server and answers through
 * one of three View callbacks. A success opens the parts-scanning screen with the batch number and
 * model. A batch belonging to another company opens a confirm dialog that leads to the change-tag
 * screen, and a failure shows a toast. The presenter is created in initData and every lookup
 * depends on it.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.change_order_tag.PurchaseInstoreChangeOrderTagActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.PurchaseInstoreHistoryActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.NeedChangeOrderTagResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.ScanBatchNoResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.PurchaseInstoreScanPartsActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/****************************************************************************************************
 * Introduction：采购入库 - 扫描批次
 ****************************************************************************************************/
public class PurchaseInstoreScanBatchNoActivity extends SPBaseActivity implements PurchaseInstoreScanBatchNoContract.View {

    @Bind(R.id.action_bar) TextView actionBar;
    @Bind(R.id.action_bar_right_btn) Button actionBarRightBtn;
    @Bind(R.id.find_et) DeleteEditText findEt;
    @Bind(R.id.scan_edit) ForceFocusEditText scanEdit;

    /**
     * Created in initData; go2ScanBatchNo calls it directly, so a code submitted before initData
     * has run would hit a null reference.
     */
    private PurchaseInstoreScanBatchNoContract.Presenter mPresenter;

    @Override protected void initData() {
        super.initData();
        // The activity is passed twice: once as the Activity for the API component and once as the
        // View that receives the result callbacks.
        mPresenter = new PurchaseInstoreScanBatchNoContract.Presenter(this, this);
    }

    @Override protected void initContentView() {
        super.initContentView();
        // This layout provides the ids that the ViewBinder looks up.
        setContentView(R.layout.activity_purchase_instore_scan_batch_no);
    }

    @Override protected void initViews() {
        actionBar.setText("采购入库");

        // action bar 的历史记录按钮
        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("历史记录");

        findEt.setShowDeleteIcon(true);

        // 扫码结果监听
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override public void scanSuccess(String code) {
                // Only scans that pass the batch validator reach the presenter. A failing scan
                // plays the fail tone and shows a toast instead.
                if (QRCodeUtil.validateOutStoreOrInStoreBatchNo(code)) {
                    SimpleTipUtil.playSuccessTip();
                    go2ScanBatchNo(code);
                } else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的批次码");
                }
            }
        });

        findEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override public void afterTextChanged(Editable s) {
                // Typed or pasted text starting with "QPP" is copied into scanEdit and findEt is
                // cleared. The clear fires this watcher again with empty text, which fails the
                // prefix check, so the watcher does not loop.
                if (s.toString().startsWith("QPP")) {
                    scanEdit.setText(s.toString());
                    s.clear();
                }
            }
        });
    }

    /*************************************************************************************************
     * general action bar
     *************************************************************************************************/

    /** action bar 的历史记录按钮 */
    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        // Opens the history screen without any extras.
        Intent intent = new Intent(mActivity, PurchaseInstoreHistoryActivity.class);
        startActivity(intent);
    }

    /*************************************************************************************************
     * find action
     *************************************************************************************************/

    /** input find 的 查看按钮 */
    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // The converted text is what gets validated and sent. Unlike the scan path, this path
        // plays no success or fail tone.
        String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        if (QRCodeUtil.validateOutStoreOrInStoreBatchNo(batchNo)) {
            go2ScanBatchNo(batchNo);
        } else {
            ToastUtils.show("请输入正确的批次码");
        }
    }

    /**
     * The single route by which both scanned and typed codes reach the presenter.
     */
    private void go2ScanBatchNo(String batchNo) {
        mPresenter.scanBatchNo(batchNo);
    }

    /**
     * The batch number is sent as the "ORDER_NO" extra and the model as "DATA". For putExtra to
     * accept it, the model type must be Serializable or Parcelable.
     */
    @Override public void onScanBatchNoSuccess(ScanBatchNoResultDO.Model model, String batchNo) {
        Intent intent = new Intent(mActivity, PurchaseInstoreScanPartsActivity.class);
        intent.putExtra("ORDER_NO", batchNo);
        intent.putExtra("DATA", model);
        startActivity(intent);
    }

    @Override public void onScanBatchNoNeedChangeOrderTag(NeedChangeOrderTagResultDO.Model model) {
        showChangeOrderTagDialog(model);
    }

    /**
     * The message is passed through the converter before the toast because the failure text comes
     * from the server and may be empty.
     */
    @Override public void onScanBatchNoFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * The parameter is final because the dialog's anonymous listener forwards it to the change-tag
     * screen.
     */
    private void showChangeOrderTagDialog(final NeedChangeOrderTagResultDO.Model resultDO) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);

        // The dialog shows four lines: the out company, the in company, the logged-in account's
        // company, and the batch number.
        String message = "批次出库公司：" + resultDO.getOutCompanyName()
                + "\n批次入库公司：" + resultDO.getInbCompanyName()
                + "\n\n登录账户所属公司：" + resultDO.getCurrentCompanyName()
                + "\n批次：" + resultDO.getOutBatchNo() + "\n";
        // The first button only dismisses the dialog. The second dismisses it and then opens the
        // change-tag screen with the same model as "DATA".
        twoBtnDialog.showDialogWithCustomView(message, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                Intent intent = new Intent(mActivity, PurchaseInstoreChangeOrderTagActivity.class);
                intent.putExtra("DATA", resultDO);
                startActivity(intent);
            }
        });
    }

    /*************************************************************************************************
     * qrcode scan action
     *************************************************************************************************/

    /** qr code scan icon button */
    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        // The camera result is written into scanEdit without validation in this method.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanEdit.setText(result);
            }
        });
    }

    // 只有返回键交给默认处理，其它按键直接消费
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
