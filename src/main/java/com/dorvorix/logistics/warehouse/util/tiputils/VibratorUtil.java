/*
 * Fetches the system vibrator once when the class loads and uses it for the short vibration that
 * goes with failure tips.
 */
package com.dorvorix.logistics.warehouse.util.tiputils;

import android.content.Context;
import android.os.Vibrator;

import com.dorvorix.logistics.warehouse.MyApplication;

/**
 * 振动提示
 */
public class VibratorUtil {
    private static Vibrator vib;

    /**
     * 获得系统的vibrator
     */
    static {
        if(vib == null) {
            vib = (Vibrator) MyApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
    public static void startTipVibrator(){
        // Devices without vibrator hardware are skipped; otherwise it vibrates for 500 ms.
        if (vib != null && vib.hasVibrator()){
            vib.vibrate(500);
        }
    }
}
