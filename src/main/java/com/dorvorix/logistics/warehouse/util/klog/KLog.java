/*
 * Logs under the KLog tag in every run mode, prefixing each message with a file and line taken
 * from a fixed stack depth.
 */
package com.dorvorix.logistics.warehouse.util.klog;

import android.util.Log;

/**
 * 日志，带调用位置
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void d() {
        Log.d(TAG, where());
    }

    public static void d(String msg) {
        Log.d(TAG, where() + String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, where() + String.valueOf(msg));
    }

    private static String where() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Index 4 assumes where() is called directly from d or e; a shorter stack gives no prefix
        // at all.
        if (stack.length > 4) {
            return "(" + stack[4].getFileName() + ":" + stack[4].getLineNumber() + ") ";
        }
        return "";
    }
}
