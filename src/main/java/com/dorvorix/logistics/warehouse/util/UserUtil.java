/*
 * Shared holder of the logged-in user's info and cookie, both public fields. login sets only the
 * info, the cookie is assigned directly, and logout clears both.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.Context;

import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;

/**
 * 当前登录的用户和会话cookie
 */
public class UserUtil {

    private static UserUtil instance;

    public UserInfo info;
    public String cookie;

    public static synchronized UserUtil getInstance() {
        if (instance == null) {
            instance = new UserUtil();
        }
        return instance;
    }

    public void login(UserInfo userInfo) {
        info = userInfo;
    }

    public void logout() {
        info = null;
        cookie = null;
    }

    /**
     * 版本号；调试模式下加上服务器名称和分支说明
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        // Stays empty if the version can't be read, so debug builds then show only the appended
        // parts after a leading space.
        try {
            versionName = CommonUtil.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (RunModeUtil.RUN_MODE == RunModeUtil.RUN_MODE_DEBUG) {
            return versionName + " " + DataValidator.emptyStringConverter(Config.HOST_NAME) + " " + RunModeUtil.CURRENT_BRANCH_DESC;
        }
        return versionName;
    }
}
