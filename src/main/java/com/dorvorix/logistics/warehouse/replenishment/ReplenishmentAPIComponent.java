/*
 * Builds the network calls for replenishment inbound work: each method packs its arguments into a
 * parameter map or a request object and hands it, with a fixed SpApiInfo endpoint, to the HTTP
 * helper mCommonHttpUtil, which reports back through the supplied listener. The methods hold no
 * state of their own, so they can be called in any order, and results arrive only through the
 * listener.
 */
package com.dorvorix.logistics.warehouse.replenishment;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.replenishment.instore.detail.request_do.ReplenishhmentInstoreConfirmRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 补货 组件
 */
public class ReplenishmentAPIComponent extends BaseAPIComponent {

    public ReplenishmentAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * 获取入库列表数据
     *
     * @param orderNo         请求列表数据所需的订单号
     * @param requestListener 请求监听器
     */
    public void requestGetPartDataByScanCode(String orderNo, CommonRequestListener requestListener) {
        Map<String, Object> postParams = new HashMap<>();
        // The scanned order number travels under the key orderId, not orderNo.
        postParams.put("orderId", orderNo);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REPLENISHMENT_INSTORE_LIST, postParams, requestListener);
    }


    /**
     * 获取入库详情数据
     *
     * @param requestListener 请求监听器
     */
    public void requestGetDetail(long orderDetailId,long orderId, CommonRequestListener requestListener) {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("orderDetailId", orderDetailId);
        postParams.put("orderId", orderId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REPLENISHMENT_INSTORE_DETAIL, postParams, requestListener);
    }


    /**
     * 确认入库
     */
    public void requestConfirmInstore(ReplenishhmentInstoreConfirmRequestDO requestDO, CommonRequestListener requestListener) {
        // Unlike the other calls, the whole request object is sent as a POST body rather than as
        // key-value query parameters.
        mCommonHttpUtil.doPostRequest(SpApiInfo.REPLENISHMENT_INSTORE_CONFIRM, requestDO, requestListener);

    }

    /**
     * 获取打印标签
     */
    public void requestPrintTag(long ids, CommonRequestListener requestListener) {
        Map<String, Object> postParams = new HashMap<>();
        // The single id goes out under the key returnSupplierInbId to the return-supplier
        // print-tag endpoint.
        postParams.put("returnSupplierInbId", ids);
        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_PRINT_TAG, postParams, requestListener);
    }
}
