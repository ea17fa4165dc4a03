/*
 * Opens ferry handover by reading a plate code. A code accepted by the scan listener on scanEdit
 * starts FerryTransScanREGoodsActivity with the code in the "ORDER_NO" extra; any other code only
 * shows a toast. The QR button opens the camera scanner and writes its result into scanEdit. The
 * action-bar button opens the delivery order list, and onKeyDown consumes every key except back.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_plate_no;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.trans.delivery_order.list.TransDeliveryOrderListActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.FerryTransScanREGoodsActivity;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class FerryTransScanPlateNoActivity extends SPBaseActivity {
    /**
     * The bound fields are package-private so the companion ViewBinder can assign them in bind and
     * null them in unbind.
     */
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_ferry_trans_scan_plate_no);
    }

    @Override
    protected void initViews() {
        actionBar.setText("摆渡交接");

        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("运单查询");

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {

            @Override
            public void scanSuccess(String qrCode) {
                // The prefix check is case-sensitive: "v12" is accepted but "V12" gets the toast.
                if (qrCode.startsWith("v")) {
                    Intent intent = new Intent(mActivity, FerryTransScanREGoodsActivity.class);
                    // This key must match the one FerryTransScanREGoodsActivity.initData reads,
                    // where the value is stored as plateNo.
                    intent.putExtra("ORDER_NO",qrCode);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请扫描正确的车牌码");
                    return;
                }
            }
        });


    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, TransDeliveryOrderListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        // The scanner result only fills the edit box; accepting or rejecting the code is left to
        // the listener installed in initViews.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String resultStr) {
                scanEdit.setText(resultStr);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every non-back key as handled, so only back reaches the
        // superclass's default behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
