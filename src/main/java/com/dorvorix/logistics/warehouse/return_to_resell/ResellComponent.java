/*
 * Wraps the lookup of a returned part for resale: it turns an id kind and an id into a query map
 * and sends a GET through a CommonHttpUtil built from the activity, which reports the outcome to
 * the caller's listener.
 */
package com.dorvorix.logistics.warehouse.return_to_resell;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

public class ResellComponent extends BaseAPIComponent {
    /**
     * Built once per component from the same activity as the base class and reused for every
     * lookup.
     */
    private final CommonHttpUtil mHttpUtil;

    public ResellComponent(Activity mActivity) {
        super(mActivity);
        mHttpUtil = new CommonHttpUtil(mActivity);
    }

    /**
     * 根据条形码查配件信息
     *
     * @param idType 0 为退换货明细 id，12 为退供入库 id
     * @param id
     * @param commonRequestListener
     */
    public void findPartsByOpReturnGoodsDetailId(int idType, long id, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // Only kinds 0 and 12 add a parameter; any other idType still sends the GET, but with an
        // empty map.
        if (idType == 0) {
            params.put("smsReturnGoodsDetailId", id);
        } else if (idType == 12) {
            params.put("returnSupplierInbId", id);
        }
        mHttpUtil.doGetRequest(SpApiInfo.RESELL_findPartsByOpReturnGoodsDetailId, params, commonRequestListener);
    }
}
