/*
 * Wraps each ferry and take-over delivery-order endpoint in one method. Each method fills a fresh
 * HashMap of parameters and sends it through the inherited CommonHttpUtil, passing the caller's
 * listener along for the response. Most methods use doGetRequest; generating a take-over code and
 * listing delivery orders use doPostRequest. Nothing is kept between calls except the helper, so
 * calls don't depend on each other's order. The ids a caller gets from one response can be fed
 * straight into the detail, re-goods, print and confirm calls.
 */
package com.dorvorix.logistics.warehouse.trans;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransAPIComponent extends BaseAPIComponent {
    public TransAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * [新渡口]通过车牌获取运单数据
     * @param plateNo
     * @param commonRequestListener
     */
    public void doRequestGetFerryTransDeliveryOrderIdByPlateNo(String plateNo, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // A null plateNo, or one without the leading "v", leaves the map empty, so the request
        // goes out with no plate parameter at all.
        if (plateNo != null) {
            if (plateNo.startsWith("v")){ //扫描车辆二维码，解析为车辆id
                // A scanned vehicle code carries a "v" before the id, and substring(1) strips it.
                // So "v1024" sends plateId "1024" as a String, not as a number.
                params.put("plateId", plateNo.substring(1));
            }
        }
        mCommonHttpUtil.doGetRequest(SpApiInfo.FERRY_TRANS_GET_DELIVERY_ORDER_ID_BY_PLATE_NO, params, commonRequestListener);
    }

    /**
     * [新渡口]根据 delivery order id 获取 delivery order 下的所有信息
     * @param deliveryId
     * @param commonRequestListener
     */
    public void doRequestGetFerryTransDeliveryOrderInfoByID(long deliveryId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // The key sent is tmsDeliveryOrderId even though the argument is named deliveryId.
        params.put("tmsDeliveryOrderId", deliveryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.FERRY_TRANS_GET_DELIVERY_ORDER_INFO_BY_ID, params, commonRequestListener);
    }

    /**
     * [新渡口]验证re goods code是否正确，如果正确则返回这个re goods code关联的delivery order下的所有包裹详情
     * @param tmsDeliveryOrderId
     * @param returnId
     * @param commonRequestListener
     */
    public void doRequestGetFerryTransDeliveryOrderInfoByREGoodCode(long tmsDeliveryOrderId, long returnId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        params.put("returnId", returnId);
        // Sends the same two ids as the delete call below; only the endpoint differs.
        mCommonHttpUtil.doGetRequest(SpApiInfo.FERRY_TRANS_GET_DELIVERY_ORDER_INFO_BY_REGOODS_CODE, params, commonRequestListener);
    }

    /**
     * [新渡口]删除上次提交失败的re goods code信息
     * @param tmsDeliveryOrderId
     * @param returnId
     * @param commonRequestListener
     */
    public void doRequestFerryTransDeleteREGoodCode(long tmsDeliveryOrderId, long returnId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        params.put("returnId", returnId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.FERRY_TRANS_DELETE_REGOODS, params, commonRequestListener);
    }

    /**
     * 新渡口-承接司机录入的车辆id生成跳转到接管扫码流程的接管码
     * @param deliveryOrderId
     * @param plateId
     * @param commonRequestListener
     */
    public void doRequestFerryTransGenerateDeliveryOrder(long deliveryOrderId, long plateId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // The ids go in as boxed longs. The key here is deliveryOrderId, unlike the
        // tmsDeliveryOrderId key used by the GET lookups.
        params.put("deliveryOrderId", deliveryOrderId);
        params.put("plateId", plateId);
        mCommonHttpUtil.doPostRequest(SpApiInfo.FERRY_TRANS_GENERATE_DELIVERY_ORDER, params, commonRequestListener);
    }

    /**
     * 新渡口-获取打印运单所需数据
     * @param deliveryOrderId
     * @param commonRequestListener
     */
    public void doRequestFerryTransGetPrintTagData(long deliveryOrderId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // The print data uses the tmsDeliveryOrderId key, the same as the detail lookups, even
        // though the argument is named deliveryOrderId.
        params.put("tmsDeliveryOrderId", deliveryOrderId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.FERRY_TRANS_GET_PRINT_TAG_DATA, params, commonRequestListener);
    }

    /**
     * 接管运单-根据车牌号获取运单号列表
     * @param plateNo
     * @param statusList
     * @param commonRequestListener
     */
    public void doRequestGetDeliveryOrderList(String plateNo, String deliveryOrderNo, List<Integer> statusList,
                                              CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // Same "v" rule as the ferry lookup, but a plain value is sent as plateNo. For example,
        // "v77" gives plateId "77", "AB123" gives plateNo "AB123", and null sends neither.
        if (plateNo != null) {
            if (plateNo.startsWith("v")) { //扫描车辆二维码，解析为车辆id
                params.put("plateId", plateNo.substring(1));
            } else { // 输入车牌号
                params.put("plateNo", plateNo);
            }
        }
        // statusList is always put, even when it is null, whereas deliveryOrderNo is added only
        // when it is non-null.
        params.put("statusList", statusList);
        if (deliveryOrderNo != null) {
            params.put("deliveryOrderNo", deliveryOrderNo);
        }
        mCommonHttpUtil.doPostRequest(SpApiInfo.TAKE_OVER_TRANS_GET_DELIVERY_ORDER_LIST, params, commonRequestListener);
    }

    /**
     * 接管运单-根据运单 id 获取 delivery order 下的所有信息
     * @param deliveryId
     * @param commonRequestListener
     */
    public void doRequestGetTakeOverTransDeliveryOrderInfoByID(long deliveryId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", deliveryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TAKE_OVER_TRANS_GET_DELIVERY_ORDER_INFO_BY_ID, params, commonRequestListener);
    }

    /**
     * 接管运单-验证re goods code是否正确，如果正确则返回这个re goods code关联的delivery order下的所有包裹详情
     * @param tmsDeliveryOrderId
     * @param returnId
     * @param commonRequestListener
     */
    public void doRequestGetTakeOverTransValidateREGoodCodeException(long tmsDeliveryOrderId, long returnId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        params.put("returnId", returnId);
        // Same ids and GET as the ferry re-goods check, but sent to the separate take-over
        // endpoint.
        mCommonHttpUtil.doGetRequest(SpApiInfo.TAKE_OVER_TRANS_VALIDATE_REGOODS_CODE_EXCEPTION, params, commonRequestListener);
    }

    /**
     * 接管运单-验证re goods code是否正确，如果正确则返回这个re goods code关联的delivery order下的所有包裹详情
     * @param tmsDeliveryOrderId
     * @param returnId
     * @param commonRequestListener
     */
    public void doRequestGetTakeOverTransDeliveryOrderInfoByREGoodCodeWithExceptionStatus(long tmsDeliveryOrderId, long returnId, boolean isExcept, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        params.put("returnId", returnId);
        // Unlike the validate call above, this one adds the isExcept flag and targets a different
        // endpoint; both send the same two ids.
        params.put("isExcept", isExcept);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TAKE_OVER_TRANS_GET_DELIVERY_ORDER_INFO_BY_REGOODS_CODE, params, commonRequestListener);
    }

    /**
     * 接管运单-删除上次提交失败的re goods code信息
     * @param tmsDeliveryOrderId
     * @param returnId
     * @param commonRequestListener
     */
    public void doRequestTakeOverTransDeleteREGoodCode(long tmsDeliveryOrderId, long returnId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        params.put("returnId", returnId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TAKE_OVER_TRANS_DELETE_REGOODS, params, commonRequestListener);
    }

    /**
     * 接管运单-接管完成，更新运单的状态为正常接管或者异常接管
     * @param tmsDeliveryOrderId
     * @param commonRequestListener
     */
    public void doRequestTakeOverTransConfirm(long tmsDeliveryOrderId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tmsDeliveryOrderId", tmsDeliveryOrderId);
        // Only the order id is sent, so no take-over result is chosen on this side.
        mCommonHttpUtil.doGetRequest(SpApiInfo.TAKE_OVER_TRANS_CONFIRM, params, commonRequestListener);
    }
}
