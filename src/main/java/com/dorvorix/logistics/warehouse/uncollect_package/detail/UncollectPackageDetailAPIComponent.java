/*
 * Builds and sends the request that fetches a collection's details for the uncollect detail
 * screen, as a GET through its own CommonHttpUtil.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.uncollect_package.detail.result_do.CollectionInfoResultDO;

import java.util.HashMap;
import java.util.Map;

public class UncollectPackageDetailAPIComponent extends BaseAPIComponent {
    private CommonHttpUtil mHttpUtil;

    public UncollectPackageDetailAPIComponent(Activity activity) {
        super(activity);
        mHttpUtil = new CommonHttpUtil(activity);
    }

    /**
     * Sends collectionNo as given, and batchId always as 0. The listener receives the response
     * typed as CollectionInfoResultDO.
     */
    public void requestGetCollectionInfo(String collectionNo, RequestListener<CollectionInfoResultDO> requestListener) {
        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("collectionNo", collectionNo);
        bizParams.put("batchId", 0);
        mHttpUtil.doGetRequest(SpApiInfo.UNCOLLECT_PACKAGE_SCAN, bizParams, requestListener);
    }

}
