/*
 * Wraps the shipping-related server calls the warehouse client makes. Each public method either
 * builds a parameter map or takes a request object, picks an endpoint constant from SpApiInfo, and
 * hands both to one shared CommonHttpUtil together with the caller's listener. No method returns
 * data: results arrive only through the listener, and the HTTP helper is the only state the class
 * keeps. Some methods choose between endpoints by an integer type code, and the plate-based
 * lookups drop the first character of the plate string before sending it.
 */
package com.dorvorix.logistics.warehouse.express;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.request_do.UploadExpressedOrderRequestDO;
import com.dorvorix.logistics.warehouse.express.scan.data.ConfirmExpressCollectPackage;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsConfirmExpress;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityRequestDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.util.HashMap;
import java.util.Map;

/**
 *  发运API调用模块
 */
public class ExpressAPIComponent extends BaseAPIComponent {

    /**
     * Built once in the constructor from the same activity given to the base class. Every request
     * method sends through this one instance.
     */
    private CommonHttpUtil mHttpUtil;

    /**
     * The base class receives the activity first, then the helper is built from it, so mHttpUtil
     * is set before any request method can run.
     */
    public ExpressAPIComponent(Activity activity) {
        super(activity);
        mHttpUtil = new CommonHttpUtil(activity);
    }

    /**
     * 请求待运包裹清单列表
     */
    public void requestWaitToExpressPackageDetail(
            int cityId, RequestListener<HZExpressGoodsWaitToExpressPackageDetailResultDO> requestListener){
        // cityId is the only business parameter and is autoboxed to Integer when it goes into the
        // map.
        Map<String, Object> bizParams = new HashMap<String, Object>();
        bizParams.put("cityId", cityId);
        mHttpUtil.doGetRequest(SpApiInfo.GET_WAIT_TO_EXPRESS_PACKAGE_DETAIL,
                bizParams, requestListener);
    }

    /**
     * The request object is posted as the body unchanged. No parameter map is built here.
     */
    public void requestWaitToExpressPackageQuality(
            HZExpressGoodsWaitToExpressPackageQualityRequestDO requestDO,
            RequestListener<HZExpressGoodsWaitToExpressPackageQualityResultDO> requestListener){
         mHttpUtil.doPostRequest(SpApiInfo.GET_WAIT_TO_EXPRESS_PACKAGE_QUALITY,
                 requestDO, requestListener);
    }

    /**
     * Passes null in place of a parameter map, so this call sends no business parameters.
     */
    public void requestGetAlreadyExpressedSupplierListData(
            CommonRequestListener requestListener){
        mHttpUtil.doGetRequest(SpApiInfo.GET_ALREADY_EXPRESSED_SUPPLIER_LIST,
                null, requestListener);
    }


    public void requestGetAlreadyExpressedOrderListData(
            String beginTime, String endTime,
            long cityId, long supplierId,
            CommonRequestListener requestListener){
        // Every filter except supplierId is optional. For example, beginTime "", endTime "",
        // cityId 0 and supplierId 5 give a map holding only supplierId=5, assuming
        // emptyJsonStringValidate treats "" as empty.
        Map<String, Object> params = new HashMap<String, Object>();
        // A time bound is sent only when emptyJsonStringValidate returns false for it. Otherwise
        // the key is left out entirely rather than sent blank.
        if (!DataValidator.emptyJsonStringValidate(beginTime)) {
            params.put("beginTime", beginTime);
        }
        if (!DataValidator.emptyJsonStringValidate(endTime)) {
            params.put("endTime", endTime);
        }
        // Zero or negative city ids are not sent, so the request then carries no city filter.
        if (cityId > 0) {
            params.put("cityId", cityId);
        }
        // supplierId is always sent, even when it is 0.
        params.put("supplierId", supplierId);
        mHttpUtil.doPostRequest(SpApiInfo.GET_ALREADY_EXPRESSED_ORDER_LIST,
                params, requestListener);
    }

    public void requestGetAlreadyExpressedOrderListDataByPackageNo(
            String beginTime, String endTime,
            String packageNo,
            CommonRequestListener requestListener){
        // Applies the same optional time-bound rule as the supplier query.
        Map<String, Object> params = new HashMap<String, Object>();
        if (!DataValidator.emptyJsonStringValidate(beginTime)) {
            params.put("beginTime", beginTime);
        }
        if (!DataValidator.emptyJsonStringValidate(endTime)) {
            params.put("endTime", endTime);
        }
        // packageNo is put in unconditionally, so a null package number is still passed to the
        // helper.
        params.put("packageNo", packageNo);
        mHttpUtil.doPostRequest(SpApiInfo.GET_ALREADY_EXPRESSED_ORDER_LIST_BY_PACKAGE_NO,
                params, requestListener);
    }

    public void requestGetAllLocationData(CommonRequestListener requestListener) {
        // No parameters are sent; the endpoint is addressed by its constant alone.
        mHttpUtil.doGetRequest(SpApiInfo.GET_ALREADY_EXPRESSED_LOCATION_DATA,
                null, requestListener);
    }

    public void requestUpload(UploadExpressedOrderRequestDO requestDOList,
                              CommonRequestListener requestListener){
        // The upload object is posted as the body as it is.
        mHttpUtil.doPostRequest(SpApiInfo.CONFIRM_ALREADY_EXPRESSED_UPLOAD,
                requestDOList, requestListener);
    }

    public void requestLocationInfoWithPlate(String plateNo,
                                             CommonRequestListener requestListener){
        Map<String, Object> params = new HashMap<String, Object>();
        // Drops the first character of the scanned plate string, so "X0042" is sent as plateId
        // "0042". An empty string makes substring(1) throw StringIndexOutOfBoundsException, and a
        // null plate throws NullPointerException.
        params.put("plateId", plateNo.substring(1));
        mHttpUtil.doGetRequest(SpApiInfo.GET_LOCATION_INFO_WITH_PLATE,
                params, requestListener);
    }

    public void requestAddLocation(long batchId,
                                   String location,
                                   CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The location string is sent under the key "cityId", next to batchId.
        params.put("cityId", location);
        params.put("batchId", batchId);
        mHttpUtil.doGetRequest(SpApiInfo.ADD_LOCATION,
                params, requestListener);
    }

    public void requestDeleteLocation(long batchId,
                                      long locationId,
                                      CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The location id is likewise sent under the key "cityId", next to batchId.
        params.put("cityId", locationId);
        params.put("batchId", batchId);
        mHttpUtil.doGetRequest(SpApiInfo.DELETE_LOCATION,
                params, requestListener);
    }

    public void requestGenerateBatch(long batchId,
                                     CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // batchId is the only parameter sent.
        params.put("batchId", batchId);
        mHttpUtil.doGetRequest(SpApiInfo.GENERATE_BATCH,
                params, requestListener);
    }

    public void requestScanPackageNo(String packageNo,
                                     long batchId,
                                     int codeType,
                                     CommonRequestListener requestListener){
        Map<String, Object> params = new HashMap<String, Object>();
        // The scanned number is sent under the key "packageId", and the same map serves both
        // endpoints below.
        params.put("packageId", packageNo);
        params.put("batchId", batchId);
        // Only codeType 0 selects the new self-package endpoint. Every other value, including
        // negatives, goes to SCAN_OLD_PACKAGE_NO.
        if (codeType == 0) {
            mHttpUtil.doGetRequest(SpApiInfo.SCAN_NEW_SELF_PACKAGE_NO,
                    params, requestListener);
        } else {
            mHttpUtil.doGetRequest(SpApiInfo.SCAN_OLD_PACKAGE_NO,
                    params, requestListener);
        }
    }

    public void requestScanCollectPackageNo(String collectPackageNo,
                                             long batchId,
                                             CommonRequestListener requestListener){
        Map<String, Object> params = new HashMap<String, Object>();
        // The collect-package number is sent under the key "collectionNo".
        params.put("collectionNo", collectPackageNo);
        params.put("batchId", batchId);
        mHttpUtil.doGetRequest(SpApiInfo.SCAN_COLLECT_PACKAGE_NO,
                params, requestListener);
    }

    public void requestTranslateTTXCode(String TTXCode,
                                        CommonRequestListener requestListener){
        Map<String, Object> params = new HashMap<String, Object>();
        // The code is sent unchanged under the key "packageNo".
        params.put("packageNo", TTXCode);
        mHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_TTX_CODE,
                params, requestListener);
    }

    public void confirm(HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress, int expressType,
                        CommonRequestListener requestListener) {
        // The same body goes to one of three endpoints. Type 0 uses EXPRESS_CONFIRM_NEW_SELF and
        // type 3 uses EXPRESS_CONFIRM_WD_ORDER. Any other value, for example 1 or 2, falls through
        // to EXPRESS_CONFIRM.
        if (expressType == 0 ) {
            mHttpUtil.doPostRequest(SpApiInfo.EXPRESS_CONFIRM_NEW_SELF,
                    hzExpressGoodsConfirmExpress,
                    requestListener);
        } else if (3 == expressType) {
            mHttpUtil.doPostRequest(SpApiInfo.EXPRESS_CONFIRM_WD_ORDER,
                    hzExpressGoodsConfirmExpress,
                    requestListener);
        } else {
            mHttpUtil.doPostRequest(SpApiInfo.EXPRESS_CONFIRM,
                    hzExpressGoodsConfirmExpress,
                    requestListener);
        }
    }

    public void confirmCollectPackage(ConfirmExpressCollectPackage confirmExpressCollectPackage,
                                      CommonRequestListener requestListener){
        // Posts the collect-package confirmation object as the body, with no type-based routing.
        mHttpUtil.doPostRequest(SpApiInfo.EXPRESS_CONFIRM_COLLECT_PACKAGE,
                confirmExpressCollectPackage,
                requestListener);
    }

   public void getElectronicReceiptList(String plateId, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Trims the first character of the plate the same way as requestLocationInfoWithPlate,
        // with the same exceptions for an empty or null plate.
        params.put("plateId", plateId.substring(1));
        mHttpUtil.doGetRequest(SpApiInfo.GET_ELECTRONIC_RECEIPT_LIST,
                params, requestListener);
    }

    public void getElectronicReceiptDetail(String batchNo,CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // batchNo is passed through as it is, with no trimming.
        params.put("batchNo", batchNo);
        mHttpUtil.doGetRequest(SpApiInfo.GET_ELECTRONIC_RECEIPT_DETAIL,
                params, requestListener);
    }

}
