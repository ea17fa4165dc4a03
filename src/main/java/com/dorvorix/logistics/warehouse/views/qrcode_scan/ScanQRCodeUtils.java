/*
 * Starts a scan by storing one listener in a static field and opening BridgeActivity.
 * BridgeActivity reads, calls and clears that listener when the scan returns.
 */
package com.dorvorix.logistics.warehouse.views.qrcode_scan;

import android.app.Activity;
import android.content.Intent;

public class ScanQRCodeUtils {
    static OnScanFinishListener mListener;

    static OnScanFinishListener getListener() {
        return mListener;
    }

    protected static void setmListener(OnScanFinishListener mListener) {
        ScanQRCodeUtils.mListener = mListener;
    }

    public static void startScanCode(Activity activity, OnScanFinishListener listener){
        // A second call made before the first scan returns replaces the pending listener.
        mListener = listener;

        Intent intent = new Intent();
        intent.setClass(activity, BridgeActivity.class);
        activity.startActivity(intent);
    }
}
