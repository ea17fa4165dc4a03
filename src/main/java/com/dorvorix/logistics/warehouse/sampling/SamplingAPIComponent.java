/*
 * Wraps each sampling-related backend call in its own method. The caller hands in a request object
 * or a few values plus a listener. The method builds the body or query map and passes it to
 * CommonHttpUtil with the matching SpApiInfo endpoint, and the result comes back only through the
 * listener. Most calls share the one CommonHttpUtil built from the screen's Activity, while the
 * return-supplier tag lookup builds its own from the application context. No method keeps state
 * between calls or checks its arguments.
 */
package com.dorvorix.logistics.warehouse.sampling;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sampling.detail.request_do.SamplingScanRequestDO;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.request_do.ConfirmErrorRegisterRequestDO;
import com.dorvorix.logistics.warehouse.sampling.exception_feedback.request_do.SamplingExceptionFeedbackSubmitRequestDO;
import com.dorvorix.logistics.warehouse.sampling.list.request_do.SamplingListRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定义与抽检有关的网络请求
 */

public class SamplingAPIComponent extends BaseAPIComponent {

    /**
     * Created once per component from the screen's Activity and reused by every request except the
     * tag-data lookup.
     */
    private CommonHttpUtil mHttpUtil;


    public SamplingAPIComponent(Activity activity) {
        super(activity);
        this.mHttpUtil = new CommonHttpUtil(activity);
    }


    /**
     * 抽检扫码 网络请求
     */

    public void requestGetSamplingDetailByShipCode(ShipCodeDO shipCodeDO, RequestListener<SamplingScanResultDO> requestListener) {
        // The ship code text becomes the numeric package id through DataValidator, and the scanned
        // code's type is sent alongside it as packageType.
        long packageId = DataValidator.convertStringToLong(shipCodeDO.getShipCode());
        SamplingScanRequestDO samplingScanRequestDO = new SamplingScanRequestDO();
        samplingScanRequestDO.setPackageId(packageId);
        samplingScanRequestDO.setPackageType(shipCodeDO.getCodeType());
        mHttpUtil.doPostRequest(SpApiInfo.SAMPLING_SCAN, samplingScanRequestDO, requestListener);
    }

    /**
     * 提交抽检 网络请求
     */

    public void requestSubmitSampling(SamplingScanResultDO.Model samplingScanResultDO, CommonRequestListener requestListener) {
        // The edited detail model from the scan result is posted as the request body as is, with
        // no separate request object.
        mHttpUtil.doPostRequest(SpApiInfo.SUBMIT_SAMPLING, samplingScanResultDO, requestListener);
    }

    /**
     * 提交异常件反馈
     */

    public void requestSubmitExceptionFeedback(SamplingExceptionFeedbackSubmitRequestDO spPartsExceptionFeedbackDTO, CommonRequestListener requestListener) {
        mHttpUtil.doPostRequest(SpApiInfo.SUBMIT_EXCEPTION_FEEDBACK, spPartsExceptionFeedbackDTO, requestListener);
    }


    /**
     * 获取抽检单列表
     */

    public void requestSamplingList(String orderNo, CommonRequestListener requestListener) {
        // Sent as a GET query with the single key orderNo.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mHttpUtil.doGetRequest(SpApiInfo.GET_SAMPLING_LIST, params, requestListener);
    }

    /**
     * 查看申请库管登记不合格
     */
    public void requestSamplingUnqualifiedList(SamplingListRequestDO requestDO, CommonRequestListener requestListener) {
        mHttpUtil.doPostRequest(SpApiInfo.GET_SAMPLING_UNQUALIFIED_LIST, requestDO, requestListener);
    }

    /**
     * 查看申请库管登记不合格返回给供应商的标签打印
     */
    public void requestSamplingUnqualifiedPrint(List<Long> recordIds, CommonRequestListener requestListener) {
        // Record ids are Long here but Integer in requestReturnSupplierTagData; both lists go into
        // the map under the key recordIds.
        Map<String, Object> params = new HashMap<>();
        params.put("recordIds", recordIds);
        mHttpUtil.doPostRequest(SpApiInfo.SAMPLING_UNQUALIFIED_PRINT, params, requestListener);
    }

    /**
     * 获取抽检完成需要退给供应商的异常件列表标签值
     */
    public void requestReturnSupplierTagData(List<Integer> recordIds, CommonRequestListener requestListener) {
        // The Integer ids passed here come from the submit response handled in
        // SamplingDetailContract.
        Map<String, Object> params = new HashMap<>();
        params.put("recordIds", recordIds);
        // Tagged by the application, not the screen, so closing the screen right after a submit does not cancel the print.
        new CommonHttpUtil(mActivity.getApplicationContext()).doPostRequest(SpApiInfo.GET_RETURN_SUPPLIER_TAG_DATA, params, requestListener);
    }

    /**
     * 抽检申请库管登记获取工单信息
     */

    public void requestGetErrorRegisterOrderInfo(long orderId, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        // The order id is sent as a GET query parameter.
        params.put("orderId", orderId);// 工单id
        mHttpUtil.doGetRequest(SpApiInfo.GET_SAMPLING_ERROR_REGISTER_ORDER_INFO, params, requestListener);
    }

    /**
     * 抽检申请库管登记确认
     */

    public void requestConfirmErrorRegister(ConfirmErrorRegisterRequestDO requestDO, CommonRequestListener requestListener) {
        mHttpUtil.doPostRequest(SpApiInfo.SAMPLING_CONFIRM_ERROR_REGISTER, requestDO, requestListener);
    }

    /**
     * 抽检查看申请库管登记
     */

    public void requestGetErrorListData(long id, CommonRequestListener requestListener) {
        // Same query shape as the order-info call: the id goes under orderId, but to a different
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);// 工单id
        mHttpUtil.doGetRequest(SpApiInfo.GET_SAMPLING_ERROR_LIST_DATA, params, requestListener);
    }

}
