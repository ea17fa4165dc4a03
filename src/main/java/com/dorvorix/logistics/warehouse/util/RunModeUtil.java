/*
 * Sets the public static RUN_MODE flag once initRunMode runs; until then it stays release. A
 * device whose hardware address is in the fixed test list always gets debug mode. Otherwise the
 * app's debuggable flag decides.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.pm.ApplicationInfo;

import com.dorvorix.logistics.warehouse.MyApplication;

import java.util.Arrays;
import java.util.List;

public class RunModeUtil {
	
	public static final int RUN_MODE_DEBUG = 0;
	public static final int RUN_MODE_RELEASE = 1;
	public static final String CURRENT_BRANCH_DESC = "发货扫WD单传仓位id" ;

	public static int RUN_MODE = RunModeUtil.RUN_MODE_RELEASE;
	
	private static final List<String> TEST_DEVICE_MAC_ADDRESS = Arrays.asList("a0:e4:53:70:41:62",
											"00:18:60:7d:cd:53",
											"00:18:60:7d:cd:e7",
											"78:8e:33:ff:bf:fd",
											"78:8e:33:ff:bf:fe");

	public static void initRunMode(){
		boolean isDebug = false ;
		String currentDeviceMacAddress = CommonUtil.getMacAddress();

		//优先以手机的macAddress来判断是否为测试
		if(!DataValidator.emptyStringValidate(currentDeviceMacAddress) && TEST_DEVICE_MAC_ADDRESS.contains(currentDeviceMacAddress)){
			RUN_MODE = RUN_MODE_DEBUG;
		}else{
			try {
				ApplicationInfo info = MyApplication.getAppContext().getApplicationInfo();
				isDebug =  (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			}catch (Exception e){
				e.printStackTrace();
			}
			// If reading ApplicationInfo throws, isDebug stays false and the mode falls back to
			// release.
			RUN_MODE = isDebug ? RUN_MODE_DEBUG : RUN_MODE_RELEASE;
		}
	}
}
