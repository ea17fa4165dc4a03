/*
 * Scan screen for nail boxes. A code can arrive from the camera scanner started by the scan image,
 * or from the hardware scanner feeding the ForceFocusEditText. Both routes end in onScanSuccess,
 * which plays a success tip and opens NailBoxDetailActivity with the code. The base activity's
 * hooks create the presenter, set the layout and set the title. The loading-indicator methods
 * delegate to the base class's progress dialog.
 */
package com.dorvorix.logistics.warehouse.nailbox.scan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.nailbox.detail.NailBoxDetailActivity;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * 扫描钉箱页面
 */
public class NailBoxScanActivity extends SPBaseActivity implements NailBoxScanContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.iv_btn_scan)
    ImageView tvBtnScan;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;

    private NailBoxScanContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        // The presenter only keeps a reference to this view; nothing on this screen calls it.
        mPresenter = new NailBoxScanContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_nail_box_scan);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("扫描钉箱");

        // Codes typed or scanned into the input take the same path as camera results.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
    }

    @OnClick(R.id.iv_btn_scan)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_scan:
                scanCode();
                break;
            default:
                break;
        }
    }


    @Override
    public void scanCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    @Override
    public void onScanSuccess(String expressCode) {
        SimpleTipUtil.playSuccessTip();
        // TTX package codes and all other codes both open the same detail page with the code
        // unchanged.
        if (QRCodeUtil.validateTTXPackageCode(expressCode)) {
            //TTX 包裹码
            go2NailBoxPage(expressCode);
        } else {
            //其他编码
            go2NailBoxPage(expressCode);
        }
    }

    @Override
    public void go2NailBoxPage(String expressCode) {
        Intent intent = new Intent();
        // The detail screen receives the scanned code under the extra key "expressCode".
        intent.putExtra("expressCode", expressCode);
        intent.setClass(this, NailBoxDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }

}
