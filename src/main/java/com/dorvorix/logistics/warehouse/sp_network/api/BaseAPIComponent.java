/*
 * Keeps one CommonHttpUtil, built from the host Activity, and shares it with subclasses.
 * Subclasses hand it parameter maps and listeners. destroy() passes on to that helper.
 */
package com.dorvorix.logistics.warehouse.sp_network.api;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;

import java.util.Map;

public class BaseAPIComponent {
    /**
     * Created once in the constructor and reused for every request this component or a subclass
     * sends.
     */
    protected CommonHttpUtil mCommonHttpUtil;
    protected Activity mActivity;

    public BaseAPIComponent(Activity activity) {
        mActivity = activity;
        mCommonHttpUtil = new CommonHttpUtil(activity);
    }

    public CommonHttpUtil getCommonHttpUtil() { return mCommonHttpUtil; }

//======================================  通用方法  ============================================================



    public void doRequestUploadImage(final int uploadImageURLType, Map<String, Object> params, CommonRequestListener commonRequestListener) {
        // Type 0 posts to UPLOAD_IMAGE and type 1 to UPLOAD_IMAGE_TO_ERP. Any other value sends
        // nothing, and the listener is never handed to a request.
        switch (uploadImageURLType) {
            case 0:
                mCommonHttpUtil.doPostRequest(SpApiInfo.UPLOAD_IMAGE, params, commonRequestListener);
                break;
            case 1:
                mCommonHttpUtil.doPostRequest(SpApiInfo.UPLOAD_IMAGE_TO_ERP, params, commonRequestListener);
                break;
        }
    }

//===========================================  通用方法 end =====================================================================


    public void destroy() {
        mCommonHttpUtil.destroy();
    }

}
