/*
 * Shows short toasts. The one-argument form uses the application context, and a null context or
 * message shows nothing.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.Context;
import android.widget.Toast;

import com.dorvorix.logistics.warehouse.MyApplication;

public class ToastUtils {

    /**
     * 用应用的Context弹出提示
     */
    public static void show(String message) {
        show(MyApplication.getAppContext(), message);
    }

    public static void show(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
