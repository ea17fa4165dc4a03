/*
 * Entry screen for receiving returned or exchanged goods, where a scanned code or a typed number
 * opens REGoodsReceiveListActivity with the extras "id", "searchType" and, for scanned codes,
 * sometimes "codeType". A scan is tried against three parsers in turn: server check code, then
 * batch express code, then collect package code. A parser status of 0 means the code matched and 2
 * moves on to the next format; any other status, or 2 from the last parser, plays the fail tip and
 * shows a toast. The camera button only writes its result into the scanner field, and manual
 * search uses searchType 1.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsBatchExpressCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCollectPackageCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class REGoodsReceiveScanActivity extends SPBaseActivity {

    private ForceFocusEditText etScanner;
    private DeleteEditText etSearch;
    private TextView tvBtnScan;
    private TextView tvBtnSearch;
    private TextView tvTitle;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_receive_scan);
    }

    @Override
    protected void initViews() {
        // getViews must run first, because the listeners below are set on the fields it assigns.
        getViews();
        tvTitle.setText("退换货收货");
        etSearch.setShowDeleteIcon(true);
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                // The intent is built up front, but it is started only when one of the parsers
                // matched.
                Intent intent = new Intent(mActivity, REGoodsReceiveListActivity.class);
                boolean scanSuccess = false;
                // 先按服务器核实码解析
                ServerREGoodsCheckCodeDO serverREGoodsCheckCodeDO = QRCodeUtil.parseServerREGoodsCheckCode(code);
                // Status 0 means the code is a server check code; codeType 1 maps to searchType 2
                // with that codeType, and any other codeType maps to searchType 0 with no codeType
                // extra.
                if (serverREGoodsCheckCodeDO.getResultStatus() == 0) {
                    SimpleTipUtil.playSuccessTip();
                    scanSuccess = true;
                    if (1 == serverREGoodsCheckCodeDO.getCodeType()) {
                        intent.putExtra("codeType", serverREGoodsCheckCodeDO.getCodeType());
                        intent.putExtra("searchType", 2);
                    }else {
                        intent.putExtra("searchType", 0);
                    }
                    // The id is the parser's raw content converted to a long.
                    intent.putExtra("id", DataValidator.convertStringToLong(serverREGoodsCheckCodeDO.getRawContent()));
                }else if (2 == serverREGoodsCheckCodeDO.getResultStatus()) { // 包裹运单号批量核实码
                    // Status 2 from the first parser means the code has a different format, so the
                    // batch express format is tried next.
                    REGoodsBatchExpressCodeDO reGoodsBatchExpressCodeDO = QRCodeUtil.parseREGoodsExpressBatchCode(code);
                    if (reGoodsBatchExpressCodeDO.getResultStatus() == 0) {
                        SimpleTipUtil.playSuccessTip();
                        scanSuccess = true;
                        // A batch express code sends codeType 2 with searchType 3.
                        intent.putExtra("codeType", 2);
                        intent.putExtra("searchType", 3);
                        intent.putExtra("id", DataValidator.convertStringToLong(reGoodsBatchExpressCodeDO.getRawContent()));
                    }else if (2 == reGoodsBatchExpressCodeDO.getResultStatus()) {  // 汇总表条形码
                        REGoodsCollectPackageCodeDO reGoodsCollectPackageCodeDO = QRCodeUtil.parseREGoodsCollectPackageCode(code);
                        if (reGoodsCollectPackageCodeDO.getResultStatus() == 0) {
                            SimpleTipUtil.playSuccessTip();
                            scanSuccess = true;
                            // A collect package code sends codeType 3 with searchType 2, the same
                            // searchType as a server codeType of 1.
                            intent.putExtra("codeType", 3);
                            intent.putExtra("searchType", 2);
                            intent.putExtra("id", DataValidator.convertStringToLong(reGoodsCollectPackageCodeDO.getRawContent()));
                        }else {
                            SimpleTipUtil.playFailTip();
                            ToastUtils.show("请扫描正确的码");
                        }
                    }else {
                        SimpleTipUtil.playFailTip();
                        ToastUtils.show("请扫描正确的码");
                    }
                }else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的码");
                }
                // A code that no parser accepts has already had its fail tip and toast, so no
                // screen is opened.
                if (scanSuccess) {
                    startActivity(intent);
                }
            }
        });
        tvBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strToSearch = etSearch.getText().toString();
                // Only empty input is rejected; the text is not trimmed, so spaces alone pass on
                // to the long conversion.
                if (TextUtils.isEmpty(strToSearch)) {
                    ToastUtils.show("输入单号不能为空");
                }else {
                    Intent intent = new Intent(mActivity, REGoodsReceiveListActivity.class);
                    intent.putExtra("id", DataValidator.convertStringToLong(strToSearch));
                    // Typed numbers use searchType 1 and send no codeType extra.
                    intent.putExtra("searchType", 1);
                    startActivity(intent);
                }

            }
        });
    }

    private void getViews() {
        tvBtnScan = (TextView) getView(R.id.tv_btn_package_go_2_scan);
        // The click listener reads etScanner only when clicked, so assigning etScanner after this
        // line is enough.
        tvBtnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQRCodeUtils.startScanCode(mActivity, new OnScanFinishListener() {
                    @Override
                    public void onScanResult(String result) {
                        // The camera result goes into the scanner field, not straight into the
                        // parsers above.
                        etScanner.setText(result);
                    }
                });
            }
        });
        etScanner = (ForceFocusEditText) getView(R.id.et_package_main_page_scanner);
        tvBtnSearch = (TextView) getView(R.id.tv_btn_home_fragment_search);
        etSearch = (DeleteEditText) getView(R.id.et_home_fragment_search);
        tvTitle = (TextView) getView(R.id.action_bar);
    }
}
