/*
 * A text watcher that turns each change in a scanner input field into one scan callback and then
 * clears the field. The constructor focuses the field and takes focus back whenever it is lost, so
 * scanner input keeps going there. To receive changes, the instance must also be added to the same
 * view as a text watcher. A flag held across the clearing setText stops that nested change from
 * firing a second callback.
 */
package com.dorvorix.logistics.warehouse.util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public abstract class ScanCodeSuccessListener implements TextWatcher {
    private TextView mScanner;
    private boolean isScanning = false;

    public ScanCodeSuccessListener(TextView scanner) {
        this.mScanner = scanner;
        this.mScanner.requestFocus();
        this.mScanner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    mScanner.requestFocus() ;
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The change caused by setText("") below is ignored while the guard is held.
        if(!isScanning){
            isScanning = true ;
            // Skips empty text and a lone newline, so a bare Enter key does nothing; text holding
            // a code is passed on as it stands.
            if(!TextUtils.isEmpty(s.toString().toString()) && !"\n".equals(s.toString())){
                onScanPartCodeSuccess(s.toString()) ;
            }
            mScanner.setText("");
            isScanning = false ;
        }

        // Every call also posts a reset of the guard after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isScanning = false ;
            }
        }, 500);
    }

    /**
     * Receives the whole field content at the time of the change.
     */
    public abstract void onScanPartCodeSuccess(String scanCode);
}
