/*
 * Opens the scan screen for a result and hands the result back. Once its views are initialised, it
 * launches CaptureActivity for a result. When the scan returns, it passes the "result" extra to
 * the listener stored in ScanQRCodeUtils, clears that listener and closes itself.
 */
package com.dorvorix.logistics.warehouse.views.qrcode_scan;

import android.app.Activity;
import android.content.Intent;

import com.dorvorix.logistics.warehouse.base.SPBaseActivity;

/**
 * 中转页面：启动扫码页面，并把扫码结果回调给 ScanQRCodeUtils 中设置的监听器
 */
public class BridgeActivity extends SPBaseActivity {
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    protected void initViews() {
        super.initViews();

        Intent intent = new Intent();
        intent.setClass(mActivity, CaptureActivity.class);
        // Request code 291 is matched in onActivityResult. Only a result with this code and
        // RESULT_OK reaches the listener.
        startActivityForResult(intent, 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("result");
            if(ScanQRCodeUtils.getListener() != null){
                ScanQRCodeUtils.getListener().onScanResult(code);
                ScanQRCodeUtils.setmListener(null);
            }
        }

        // Clearing the listener here as well covers cancelled or unmatched results, so the
        // listener does not outlive this scan. The page then finishes on every path.
        ScanQRCodeUtils.setmListener(null);
        finish();
    }


}
