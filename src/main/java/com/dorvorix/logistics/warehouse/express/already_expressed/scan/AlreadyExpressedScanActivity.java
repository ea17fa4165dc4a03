/*
 * Lets a user open the shipped-package list for a package by scanning a code, typing a package
 * number, or using the camera QR scanner, and also offers a jump to the supplier list. Each
 * package path that opens the list starts AlreadyExpressedPackageListActivity with the number
 * under the extra key package_no. Scanned text arrives through scanEdit's result listener. The QR
 * button and the find field's watcher both put text into scanEdit via setText rather than starting
 * the list themselves.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.scan;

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
import com.dorvorix.logistics.warehouse.express.already_expressed.package_list.AlreadyExpressedPackageListActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.AlreadyExpressedSupplierListActivity;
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
 * 已发货（包裹粒度）前，扫描包裹号界面Activity
 */

public class AlreadyExpressedScanActivity extends SPBaseActivity {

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

        setContentView(R.layout.activity_already_expressed_scan);
    }

    @Override
    protected void initViews() {

        actionBar.setText("已发货供应商扫描");

        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("供应商");

        findEt.setShowDeleteIcon(true);

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String scanResult) {
                // parseShipCode's result status decides the branch. Status 0 accepts the scan as
                // is, and status 2 accepts it only if it also passes the TTX package-code check.
                // Any other status rejects it with a failure tone and a toast.
                final ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(scanResult);
                if (shipCodeDO.getResultStatus() == 0) {
                    SimpleTipUtil.playSuccessTip();
                    Intent intent = new Intent(mActivity, AlreadyExpressedPackageListActivity.class);
                    // The raw scanned text, not any parsed field, is passed as the package number.
                    intent.putExtra("package_no", scanResult);
                    startActivity(intent);
                } else if(2 == shipCodeDO.getResultStatus()) {
                    //特殊处理 TTX格式的包裹号
                    if(QRCodeUtil.validateTTXPackageCode(scanResult)) {
                        SimpleTipUtil.playSuccessTip();
                        Intent intent = new Intent(mActivity, AlreadyExpressedPackageListActivity.class);
                        intent.putExtra("package_no", scanResult);
                        startActivity(intent);
                    } else {
                        SimpleTipUtil.playFailTip();
                        ToastUtils.show("请扫描正确的包裹码");
                    }
                } else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的包裹码");
                }
            }
        });

        //特殊处理 扫描枪以自动输入的方式把包裹号录入查找框，QPP开头的内容转交扫描框处理
        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // After clearing, afterTextChanged fires again with empty text, which fails the
                // prefix test, so the watcher does not loop. For example, text QPP123 is moved
                // into scanEdit and the find field ends up empty.
                if (s.toString().startsWith("QPP")) {
                    scanEdit.setText(s.toString());
                    s.clear();
                }
            }
        });
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {

        Intent intent = new Intent(mActivity, AlreadyExpressedSupplierListActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {

        // The typed text is normalized before the empty check, and a blank entry stops here with a
        // prompt instead of opening the list.
        String findPackageNo = DataValidator.emptyStringConverter(findEt.getText().toString());

        if(DataValidator.emptyStringValidate(findPackageNo)) {
            ToastUtils.show("请输入要查找的(代发)包裹号");
            return;
        }

        Intent intent = new Intent(mActivity, AlreadyExpressedPackageListActivity.class);
        intent.putExtra("package_no", findPackageNo);
        startActivity(intent);
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result is not validated here; it is only placed into scanEdit.
                scanEdit.setText(result);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key falls through to the default handling. Every other key is consumed by
        // returning true, so it never reaches the base activity's onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
