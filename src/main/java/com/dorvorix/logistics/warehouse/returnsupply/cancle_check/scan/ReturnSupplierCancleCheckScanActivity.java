/*
 * Runs the scan step of the cancel-check flow. A code arrives either from the scanner text field
 * or from the camera scanner opened by the scan icon, and both paths meet in onScanSuccess. That
 * method parses the code and then, by code type, either asks the presenter to turn it into an id
 * on the server or converts it to a number locally. Both branches end in go2Detail, which opens
 * the detail screen with that id. The presenter reports server results back through the two
 * onTranslate callbacks.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.ReturnSupplierCancleCheckDetailActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class ReturnSupplierCancleCheckScanActivity extends SPBaseActivity implements ReturnSupplierCancleCheckScanContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;

    private ReturnSupplierCancleCheckScanContract.Presenter mPresenter;

    @Override
    protected void initData() {
        // The activity is passed twice: once as the Activity the API component needs, and once as
        // the contract View that receives results.
        mPresenter = new ReturnSupplierCancleCheckScanContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supplier_cancle_check_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText("取消出库");

        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String content) {
                onScanSuccess(content);
            }
        });

    }

    @OnClick(R.id.iv_btn_scan)
    public void scanBtnClick() {
        ScanQRCodeUtils.startScanCode(ReturnSupplierCancleCheckScanActivity.this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String content) {
                onScanSuccess(content);
            }
        });
    }

    public void onScanSuccess(String content) {
        REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(content);
        // Status 2 is rejected with a fail tip and a toast asking for a valid code, and status 0
        // goes ahead. Any other status falls through with no tip and no navigation.
        if (2 == reGoodsCheckCodeDO.getResultStatus()) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货码或逆向入库码");
        } else if (0 == reGoodsCheckCodeDO.getResultStatus()) {
            SimpleTipUtil.playSuccessTip();

            // Code types 0 and 11 need a server lookup and finish later in
            // onTranslateREGoodsTagIdSuccess. Every other accepted type has its raw content
            // converted to the id directly, and navigation happens at once.
            if (0 == reGoodsCheckCodeDO.getCodeType() || 11 == reGoodsCheckCodeDO.getCodeType()) {
                mPresenter.translateREGoodsTagId(reGoodsCheckCodeDO.getRawContent());
            } else {
                go2Detail(DataValidator.convertStringToLong(reGoodsCheckCodeDO.getRawContent()));
            }
        }
    }

    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        go2Detail(returnSupplierInbId);
    }

    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    private void go2Detail(long returnSupplierInbId) {
        Intent intent = new Intent(mContext, ReturnSupplierCancleCheckDetailActivity.class);
        intent.putExtra("returnSupplierInbId", returnSupplierInbId);
        startActivity(intent);
    }
}
