/*
 * Entry screen for printing return-goods slips. A package code that passes validation opens the
 * detail screen directly, while the search button sends the search box text to the list screen as
 * ORDER_NO. Package codes are written into scanEdit from two places: the camera scanner started by
 * the QR button, and the search box when typed text starts with the package prefix. scanEdit's
 * scan-result listener checks each code before navigating, and this screen swallows every key
 * except back.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.scan;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.CenterWareHouseReturnGoodsDetailActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.CenterWareHouseReturnGoodsListActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class CenterWareHouseReturnGoodsScanActivity extends SPBaseActivity {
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
        super.initContentView();
        setContentView(R.layout.activity_center_warehouse_return_goods_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText("货返单打印");
        findEt.setShowDeleteIcon(true);

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                // Only codes accepted by validateTTXPackageCode open the detail screen. Any other
                // code plays the fail tip, shows a toast and leaves the user on this screen.
                if (QRCodeUtil.validateTTXPackageCode(code)) {
                    SimpleTipUtil.playSuccessTip();
                    go2Detail(code);

                } else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描中心仓的包裹");
                }
            }
        });

        //手动输入的清空
        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text that starts with the package prefix is moved to scanEdit, so after any edit
                // the search box keeps only text without that prefix. The search button therefore
                // sends order numbers, not package codes.
                if (s.toString().startsWith(QRCodeUtil.CODE_PREFIX_TTX_PACKAE)) {
                    // The text is copied out before clear() because s is the live buffer of the
                    // field.
                    scanEdit.setText(s.toString());
                    s.clear();
                }
            }
        });

    }


    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result is written into scanEdit without a check here.
                scanEdit.setText(result);
            }
        });
    }

    private void go2Detail(String packageNo) {
        Intent intent = new Intent(mContext, CenterWareHouseReturnGoodsDetailActivity.class);
        // The detail screen reads PACKAGE_NO, the same key the list adapter's print button uses.
        intent.putExtra("PACKAGE_NO", packageNo);
        startActivity(intent);
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // The button opens the list screen even when the box is empty. On start-up, the list
        // screen queries with whatever ORDER_NO value it receives, as long as the value is not
        // null.
        String orderId=DataValidator.emptyStringConverter(findEt.getText().toString());
        Intent intent=new Intent(mActivity,CenterWareHouseReturnGoodsListActivity.class);
        intent.putExtra("ORDER_NO",orderId);
        startActivity(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // every key other than back is swallowed here
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Back still goes through the base handling, so this screen can be closed.
        return super.onKeyDown(keyCode, event);
    }


}
