/*
 * Screen where an operator scans a vehicle plate code to start a transfer handover, titled 中转交接. A
 * code reaching scanEdit's scan listener is checked for a leading "v" and passed as ORDER_NO to
 * the delivery-order list screen, or rejected with a toast. The camera button writes its scan
 * result into scanEdit. The action-bar button, labelled 运单查询, opens the general delivery-order
 * list instead.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_plate_no;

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
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.TakeOverTransDeliveryOrderListActivity;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class TakeOverTransScanPlateNoActivity extends SPBaseActivity {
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
        setContentView(R.layout.activity_take_over_trans_scan_plate_no);
    }

    @Override
    protected void initViews() {
        actionBar.setText("中转交接");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("运单查询");

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                // The check is case-sensitive and only looks at the first character: "v123" opens
                // the list, while "V123" or "123" shows the toast asking for a correct plate code.
                if (code.startsWith("v")) {
                    Intent intent = new Intent(mActivity, TakeOverTransDeliveryOrderListActivity.class);
                    // The whole scanned code, including its leading "v", is passed under the
                    // ORDER_NO extra key.
                    intent.putExtra("ORDER_NO", code);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请扫描正确的车牌码");
                }
            }
        });
    }

    @OnClick({R.id.action_bar_right_btn})
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, TransDeliveryOrderListActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.qr_code_ib})
    public void onQrCodeIbClicked() {

        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String content) {
                // Only fills the field; this method does not check the content or start any
                // screen.
                scanEdit.setText(content);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to the default handling. Every other key is consumed by returning
        // true, so no other key gets its default action in this activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }
}
