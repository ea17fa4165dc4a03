/*
 * Entry screen for package sampling. It takes a package code from the scanner input field or from
 * a camera scan and opens the matching sampling page. Every scanned code goes through
 * onScanSuccess, which parses and filters it before asking the presenter for the sampling record.
 * The presenter answers through onGetSamplingDetailSuccess or onGetSamplingDetailFail. The search
 * button instead passes the typed order number to SamplingListActivity.
 */
package com.dorvorix.logistics.warehouse.sampling.scan;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.detail.SamplingDetailActivity;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.exception_feedback.SamplingExceptionFeedbackActivity;
import com.dorvorix.logistics.warehouse.sampling.list.SamplingListActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * 包裹抽检-扫描
 */
public class SamplingScanActivity extends SPBaseActivity implements SamplingScanContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.iv_btn_scan)
    ImageView tvBtnScan;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;
    @Bind(R.id.find_et)
    DeleteEditText findEt;

    private SamplingScanContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SamplingScanContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sampling_scan);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("扫描包裹抽检");
        findEt.setShowDeleteIcon(true);

        // The scanner field reports a finished code through this listener, which takes the same
        // path as a camera scan.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
        // Text in the search box that starts with "QPP" is moved into the scanner field and the
        // box is cleared. Clearing fires this watcher again with empty text, which does not match,
        // so it does not loop.
        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("QPP")) {
                    etScanner.setText(s.toString());
                    s.clear();
                }
            }
        });
    }

    @OnClick({R.id.find_btn, R.id.iv_btn_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_btn:
                // A blank search box only shows a toast; otherwise the raw text goes to
                // SamplingListActivity under the "orderNo" extra that it reads.
                if (DataValidator.emptyStringValidate(findEt.getText().toString())) {
                    ToastUtils.show("请输入要搜索的订单号");
                } else {
                    Intent intent = new Intent(mActivity, SamplingListActivity.class);
                    intent.putExtra("orderNo", findEt.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.iv_btn_scan:
                scanCode();
                break;
        }
    }

    @Override
    public void scanCode() {
        // The camera scan result goes into onScanSuccess, so both input paths share one set of
        // checks.
        ScanQRCodeUtils.startScanCode(SamplingScanActivity.this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    @Override
    public void onScanSuccess(String expressCode) {
        ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(expressCode);
        // Codes starting with "102" or "QPP102*" are rejected with a fail tone and a toast before
        // the parsed status is checked.
        if (expressCode != null && (expressCode.startsWith("102") || expressCode.startsWith("QPP102*"))) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的发货码/包裹码");
        } else {
            // Status 2 on a code with the "QPP04*" prefix is accepted. The ship code becomes the
            // text after those six characters ("QPP04*ABC" gives "ABC"), the code type becomes 1,
            // the status becomes 0, and a success tone plays.
            if (2 == shipCodeDO.getResultStatus()
                    && expressCode.startsWith("QPP04*")) {

                SimpleTipUtil.playSuccessTip();
                //这里如果是身边码，那么就直接读取包裹码
                shipCodeDO.setShipCode(expressCode.substring(6));
                shipCodeDO.setCodeType(1);
                shipCodeDO.setResultStatus(0);
            } else if (1 == shipCodeDO.getResultStatus() ||
                    2 == shipCodeDO.getResultStatus()) {
                SimpleTipUtil.playFailTip();
                ToastUtils.show("请扫描正确的发货码/包裹码");
                return;
            }
            // Reached for accepted codes only, and the presenter shows a toast instead of sending
            // a request if the parse gave null.
            mPresenter.getSamplingDetailByShipCode(shipCodeDO);
        }
    }

    @Override
    public void onGetSamplingDetailSuccess(SamplingScanResultDO.Model samplingDetailDO) {
        Intent intent = new Intent();

        intent.putExtra("DATA", samplingDetailDO);

        //判断是否为异常的单号
        if (samplingDetailDO.isExcept()) {
            intent.setClass(SamplingScanActivity.this, SamplingExceptionFeedbackActivity.class);
        } else {
            intent.setClass(SamplingScanActivity.this, SamplingDetailActivity.class);
        }
        // Started without a result, unlike on the list screen, so nothing is refreshed here when
        // the opened screen closes.
        startActivity(intent);
    }

    @Override
    public void onGetSamplingDetailFail(String msg) {
        // A null message is turned into text before the toast, so a failure without a server
        // message still shows.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
