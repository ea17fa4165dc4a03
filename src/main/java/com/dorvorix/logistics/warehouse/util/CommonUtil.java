/*
 * Device and app helpers. One reads the WLAN MAC from the network interface list, two read the
 * version name and code from the app's own package info, and one hides the soft keyboard through
 * the application context.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.inputmethod.InputMethodManager;

import com.dorvorix.logistics.warehouse.MyApplication;

import java.net.NetworkInterface;
import java.util.Collections;

public class CommonUtil {

    /**
     * 本机WLAN的MAC地址（小写，冒号分隔），取不到时为null
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any letter case, is used; if none exists, the
                // loop ends and null is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                // The matching interface gives no hardware address, so the search stops with null
                // rather than checking later interfaces.
                if (mac == null) {
                    return null;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02x applied to a byte treats it as unsigned, so -1 prints as ff and 10 as
                    // 0a.
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Throws if the package info can't be read; UserUtil.getVersionName catches this and falls
     * back to an empty string.
     */
    public static String getVersionName(Context context) throws Exception {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) throws Exception {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the service is missing or reports no active input; otherwise it toggles
        // input with HIDE_NOT_ALWAYS.
        if (imm != null && imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
