/*
 * Sends receive-goods API requests through a CommonHttpUtil that the constructor creates for the
 * given activity. The request method puts the city id into a parameter map and issues a GET to the
 * wait-to-express package detail endpoint. The result is delivered to the caller's listener.
 */
package com.dorvorix.logistics.warehouse.receivegoods;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

public class ReceiveGoodsAPIComponent extends BaseAPIComponent {

    private CommonHttpUtil mHttpUtil = null;


    public ReceiveGoodsAPIComponent(Activity activity) {
        super(activity);
        mHttpUtil = new CommonHttpUtil(activity);
    }

    /**
     * 获取派单详情
     */
    public void requestCOllectPackageInstoreDetailPrint(int cityId, RequestListener<HZExpressGoodsWaitToExpressPackageDetailResultDO> listener) {
        // cityId is the only business parameter sent.
        Map<String, Object> bizParams = new HashMap<>();

        bizParams.put("cityId", cityId);
        mHttpUtil.doGetRequest(SpApiInfo.GET_WAIT_TO_EXPRESS_PACKAGE_DETAIL, bizParams, listener);
    }
}
