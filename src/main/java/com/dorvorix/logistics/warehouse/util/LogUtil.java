/*
 * Debug logging under one tag, written only in debug run mode; a null message prints as null.
 */
package com.dorvorix.logistics.warehouse.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "warehouse";

    public static void d(String msg) {
        if (RunModeUtil.RUN_MODE == RunModeUtil.RUN_MODE_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
