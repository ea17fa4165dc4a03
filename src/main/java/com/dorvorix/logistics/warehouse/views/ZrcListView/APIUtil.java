/*
 * Returns true when the device's SDK_INT is at least the given level, e.g. 21 on a level-23
 * device.
 */
package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.os.Build;

public class APIUtil {

	/**
	 * 用于判断当前系统版本是否支持某个API方法，APIVersion为目标版本
	 * */
	public static boolean isSupport(int APIVersion) {
		int versionNow;
		versionNow = Build.VERSION.SDK_INT;
		if (versionNow >= APIVersion)
			return true;
		else
			return false;
	}
}
