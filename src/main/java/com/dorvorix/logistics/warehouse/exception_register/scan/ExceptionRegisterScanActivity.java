/*
 * Entry screen of the register flow. The user can type an order number, send a code into scanEdit
 * or open a camera scanner, and each path leads to the list screen. Scanned text is parsed into a
 * code object and, when valid, passed on with a search type chosen from the code type, while a
 * manual search passes only an order id. Search box text starting with QPP is moved into scanEdit.
 * The action bar button opens the already-submitted list, and keys other than back are swallowed.
 */
package com.dorvorix.logistics.warehouse.exception_register.scan;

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
import com.dorvorix.logistics.warehouse.exception_register.already_list.ExceptionRegisterAlreadyList;
import com.dorvorix.logistics.warehouse.exception_register.list.ExceptionRegisterListActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class ExceptionRegisterScanActivity extends SPBaseActivity {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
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
        super.initContentView();
        setContentView(R.layout.activity_exception_register_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText("追责登记");

        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("已提交追责");

        findEt.setShowDeleteIcon(true);

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String qrCode) {
                ServerREGoodsCheckCodeDO serverREGoodsCheckCodeDO = QRCodeUtil.parseServerREGoodsCheckCode(qrCode);

                // Status 0 is handled as a valid code and status 2 as a rejected one; any other
                // status gives no tip, toast or navigation.
                if (serverREGoodsCheckCodeDO.getResultStatus() == 0) {
                    SimpleTipUtil.playSuccessTip();
                    Intent intent = new Intent(mActivity, ExceptionRegisterListActivity.class);
                    // Code type 1 sends the parsed code with search type 2; every other type sends
                    // the whole raw content with search type 0. Neither value is 1, so the list
                    // screen leaves its search box empty.
                    if (1 == serverREGoodsCheckCodeDO.getCodeType()) {
                        intent.putExtra("orderId", serverREGoodsCheckCodeDO.getCode());
                        intent.putExtra("searchType", 2);
                    } else {
                        intent.putExtra("orderId", serverREGoodsCheckCodeDO.getRawContent());
                        intent.putExtra("searchType", 0);
                    }
                    startActivity(intent);
                } else if (2 == serverREGoodsCheckCodeDO.getResultStatus()) {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的退换货码");
                }
            }
        });

        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit, so once the text starts with the prefix it is copied
                // into scanEdit and findEt is emptied. Clearing the Editable runs this watcher
                // again, which then sees empty text and does nothing.
                if (editable.toString().startsWith("QPP")) {
                    scanEdit.setText(editable.toString());
                    editable.clear();
                }
            }
        });
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, ExceptionRegisterAlreadyList.class);
        startActivity(intent);
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        String orderId = DataValidator.emptyStringConverter(findEt.getText().toString());
        if (DataValidator.emptyStringValidate(orderId)) {
            ToastUtils.show("请输入要查找的单号");
            return;
        }

        // No searchType extra is set, so the list screen falls back to type 1 and shows this order
        // id in its search box.
        Intent intent = new Intent(mActivity, ExceptionRegisterListActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result is only written into scanEdit and is not parsed here.
                scanEdit.setText(result);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gets the default handling; every other key returns true, which consumes it so the
        // activity does no further handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
