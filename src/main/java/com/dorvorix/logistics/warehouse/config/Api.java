/*
 * Holds role and action-type codes, network settings and the image upload URL builders, plus a
 * check that ties an "action" string to the logged-in user's role. The URL methods read
 * Config.HOST on every call, so they follow whatever host is current. checkActionRoleType reads
 * the shared user from UserUtil and compares its principalType against the role that the action
 * prefix requires.
 */
package com.dorvorix.logistics.warehouse.config;

import android.content.Context;
import android.content.Intent;

import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.UserUtil;

public class Api {
    public static final String ACTION_TYPE_PURCHASE_DETAIL = "pt";
    public static final String ACTION_TYPE_SERVER_RETURN_GOODS_DETAIL = "srt";

    public static final int USER_ROLE_PURCHASE = 1;
    public static final int USER_ROLE_SERVER = 3;
    public static final int USER_ROLE_HZ = 4;

    public static int NET_STATUS_SUCCESS = 1;
    public static int NET_STATUS_ACCOUNT_DROPPED = -2;

    /**
     * Evaluates to 10000.
     */
    public static final int URL_REQUEST_TIME_OUT = 10 * 1000;
    public static final int URL_REQUEST_RETRY_COUNT = 0;





    /**
     * Config.HOST can be null if HOST_NAME names no entry in HOST_MAP. In that case the string
     * concatenation yields a URL starting with "null".
     */
    public static String UploadImage() {
        return Config.HOST + "/upload/picture.do";
    }
    public static String uploadPartsImg() {
        return Config.HOST + "/returnGoodsPurchase/uploadPartsImg.do";
    }







    public static Intent getIntentByAction(Context context, String action) {
        Intent intent = null;

        if (action == null) {
            return intent;
        }

        if (context == null) {
            return intent;
        }

        String[] actionData = action.split("/");

        if (actionData == null || actionData.length != 2) {
            return intent;
        }


        return intent;
    }

    /**
     * Returns true only when the action has exactly two slash-separated parts, a user with data is
     * loaded, and the prefix's required role equals the user's principalType. An unknown prefix
     * returns false.
     */
    public static final boolean checkActionRoleType(String action) {
        boolean ret = false;

        if (action == null) {
            return ret;
        }

        // String.split drops trailing empty strings, so "pt/" gives one element and is rejected.
        // "pt/5/6" gives three elements and is also rejected, while "pt/5" passes.
        String[] actionData = action.split("/");

        if (actionData == null || actionData.length != 2) {
            return ret;
        }

        UserInfo info = UserUtil.getInstance().info;
        if (info == null || info.getData() == null) {
            return ret;
        }

        // For "pt/5" the result is true only if principalType is 1. For "srt/5" it needs 3.
        if (ACTION_TYPE_PURCHASE_DETAIL.equals(actionData[0])) {
            ret = (Api.USER_ROLE_PURCHASE == info.getData().principalType);
        } else if (ACTION_TYPE_SERVER_RETURN_GOODS_DETAIL.equals(actionData[0])) {
            ret = (Api.USER_ROLE_SERVER == info.getData().principalType);
        }

        return ret;
    }
}
