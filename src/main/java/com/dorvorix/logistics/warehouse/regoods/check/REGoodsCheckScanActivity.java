/*
 * Entry screen for looking up return/exchange orders, by scanned code or by typed text. Both paths
 * open REGoodsCheckListActivity with an orderId and the returnGoodsViewType this screen received.
 * A scanned code is parsed by QRCodeUtil, and its code type decides which value and searchType are
 * sent. Manual search sends the raw text and no searchType. initViews reads viewType, so initData
 * must have run before it for the title and the forwarded extra to be right.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class REGoodsCheckScanActivity extends SPBaseActivity {

    private TextView tvTitle;//标题

    private ForceFocusEditText etScanner;//扫描器输入框
    private DeleteEditText etSearch;//搜索输入框
    private TextView tvBtnScan;//扫码操作
    private TextView tvBtnSearch;//搜索操作

    /**
     * 0 selects the return/exchange scan title and any other value selects the abnormal-customer
     * registration title; the value is forwarded unchanged to the list screen.
     */
    private int viewType = 0;//页面类型

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the launching intent carries no view type.
        viewType = getIntent().getIntExtra("returnGoodsViewType", 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_check_scan);
    }

    @Override
    protected void initViews() {
        // Must come first, because every view field below is null until getViews assigns it.
        getViews();

        tvTitle.setText(viewType == 0 ? "退换货扫码" : "异常客户登记");
        etSearch.setShowDeleteIcon(true);
        // The scanner field reports each finished code through this listener; parsing happens on
        // every code it delivers.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                ServerREGoodsCheckCodeDO serverREGoodsCheckCodeDO = QRCodeUtil.parseServerREGoodsCheckCode(code);
                // result status 0: parsed, 2: not a return/exchange code
                if (serverREGoodsCheckCodeDO.getResultStatus() == 0) {
                    SimpleTipUtil.playSuccessTip();
                    Intent intent = new Intent(mActivity, REGoodsCheckListActivity.class);
                    // code type 1 searches by the parsed code, others by the raw scanned content
                    if (1 == serverREGoodsCheckCodeDO.getCodeType()) {
                        intent.putExtra("orderId", serverREGoodsCheckCodeDO.getCode());
                        // A code of type 1 is sent with searchType 2, and any other parsed code
                        // with searchType 0.
                        intent.putExtra("searchType", 2);
                    } else {
                        intent.putExtra("orderId", serverREGoodsCheckCodeDO.getRawContent());
                        intent.putExtra("searchType", 0);
                    }
                    intent.putExtra("returnGoodsViewType", viewType);
                    startActivity(intent);
                } else if (2 == serverREGoodsCheckCodeDO.getResultStatus()) {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的退换货码");
                }
            }
        });

        tvBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strToSearch = etSearch.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                // input is still searched.
                if (TextUtils.isEmpty(strToSearch)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    Intent intent = new Intent(mActivity, REGoodsCheckListActivity.class);
                    // No searchType is put here, so the list screen falls back to its own default
                    // for manual searches.
                    intent.putExtra("orderId", strToSearch);
                    intent.putExtra("returnGoodsViewType", viewType);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Looks up the views and wires the camera-scan button, whose result is written into the
     * scanner field.
     */
    private void getViews() {
        tvBtnScan = getView(R.id.tv_btn_package_go_2_scan);
        // The click listener captures etScanner only when a result arrives, which is after this
        // method has assigned it, so the assignment order here is harmless.
        tvBtnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQRCodeUtils.startScanCode(mActivity, new OnScanFinishListener() {
                    @Override
                    public void onScanResult(String result) {
                        etScanner.setText(result);
                    }
                });
            }
        });
        etScanner = getView(R.id.et_package_main_page_scanner);
        tvBtnSearch = getView(R.id.tv_btn_home_fragment_search);
        etSearch = getView(R.id.et_home_fragment_search);
        tvTitle = getView(R.id.action_bar);
    }

}
