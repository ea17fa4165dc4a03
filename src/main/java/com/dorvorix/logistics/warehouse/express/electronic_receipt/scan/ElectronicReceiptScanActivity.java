/*
 * Entry screen for receipt lookups, with two routes. A plate code scanned into scanEdit, by
 * hardware scanner or by the camera through qr_code_ib, opens the batch list for that plate. A
 * batch number typed into findEt and confirmed with the find button opens the detail screen
 * directly. Text entered into findEt that begins with "QPP" is moved over to scanEdit. The back
 * key is the only key passed on to the superclass.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.scan;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.detail.ElectronicReceiptDetailActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.list.ElectronicReceiptListActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * Describe: 批次单扫描
 */
public class ElectronicReceiptScanActivity extends SPBaseActivity {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_electronic_receipt_scan);
    }


    @Override
    protected void initViews() {
        actionBar.setText("电子交接单查询");

        // Codes starting with a lowercase "v" count as plate codes and are forwarded unchanged as
        // the list screen's "DATA" extra. Any other code plays the failure tip and shows a toast.
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                //scan_edit为车牌扫描编辑框。
                if (code.startsWith("v")) {
                    Intent intent = new Intent(mActivity, ElectronicReceiptListActivity.class);
                    intent.putExtra("DATA", code);
                    startActivity(intent);
                } else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的车牌码");
                }
            }
        });

        // When findEt's text begins with "QPP", the text is copied into scanEdit and findEt is
        // cleared. The clear fires this watcher again with empty text, which does not match, so it
        // does not loop.
        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("QPP")) {
                    scanEdit.setText(s.toString());
                    s.clear();
                }
            }
        });
    }

    /**
     * The typed value is checked in order: empty gives a prompt to enter a code, and a value not
     * starting with "20" gives a format error. For example, "19..." is rejected while "20..."
     * opens the detail screen.
     */
    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());

        if(DataValidator.emptyStringValidate(batchNo)) {
            ToastUtils.show("请输入要查找的批次码");
        } else if(!batchNo.startsWith("20")) {
            ToastUtils.show("请输入正确的批次码");
        } else {
            Intent intent = new Intent(mActivity, ElectronicReceiptDetailActivity.class);
            intent.putExtra("DATA", batchNo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        // The camera result is written into scanEdit, the same field that hardware scans fill.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanEdit.setText(result);
            }
        });
    }

    /**
     * Every key other than back returns true, so those keys are consumed here and never reach the
     * superclass. Back goes through super as usual.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        switch (i) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(i, keyEvent);
            default:
                break;
        }
        return true;
    }
}
