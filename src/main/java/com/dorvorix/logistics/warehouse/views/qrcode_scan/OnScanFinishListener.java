/*
 * Callback that receives the string returned by one finished scan.
 */
package com.dorvorix.logistics.warehouse.views.qrcode_scan;

public interface OnScanFinishListener {
    void onScanResult(String result);
}
