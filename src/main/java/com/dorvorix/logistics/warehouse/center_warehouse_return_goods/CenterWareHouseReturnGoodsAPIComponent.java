/*
 * Builds query maps for the center-warehouse return-goods endpoints and sends each one as a GET
 * through the HTTP helper inherited from BaseAPIComponent. The result goes only to the caller's
 * listener, and nothing is kept here. Each method puts a single parameter under a fixed key, so
 * the key names must match what the server expects.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

public class CenterWareHouseReturnGoodsAPIComponent extends BaseAPIComponent {

    public CenterWareHouseReturnGoodsAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * 获取详情
     */
    public void requestGetDetail(String packageNo, RequestListener<DetailResultDO> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("packageNo", packageNo);
        mCommonHttpUtil.doGetRequest(SpApiInfo.CWRG_GET_DETAIL, map, listener);
    }

    /**
     * 退货打印
     *
     * @param reentryGoodsId reentryGoodsId
     * @param listener       listener
     */
    public void requestPrint(int reentryGoodsId, CommonRequestListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("reentryGoodsId", reentryGoodsId);
        // The id is put as an int and sent under the key reentryGoodsId.
        mCommonHttpUtil.doGetRequest(SpApiInfo.CWRG_PRINT, map, listener);
    }


    /**
     * 获取退货单列表
     *
     * @param orderNo  orderNo
     * @param listener listener
     */
    public void requestGetList(String orderNo, CommonRequestListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // Follows the same pattern as the detail request, but is keyed by order number instead of
        // package number.
        mCommonHttpUtil.doGetRequest(SpApiInfo.CWRG_GET_LIST, map, listener);
    }
}
