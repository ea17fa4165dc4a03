/*
 * Builds request parameter maps for the sales out-store workflow and hands each one to the
 * inherited mCommonHttpUtil helper, with the caller's listener receiving the outcome. Every method
 * issues a GET except confirmation, which posts. The methods keep no state between calls. Several
 * of them share the masterId key, so calls made for the same master record pass the same id value.
 */
package com.dorvorix.logistics.warehouse.sales_outstore;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

public class SalesOutStoreAPIComponent extends BaseAPIComponent {

    /**
     * The Activity goes to the base class, and mCommonHttpUtil, which every request below uses, is
     * inherited rather than declared here.
     */
    public SalesOutStoreAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * 获取客户列表
     */
    public void requestGetOrgList(CommonRequestListener listener) {
        // The org list takes no filters, so a null map is passed to the helper instead of an empty
        // one.
        Map<String, Object> params = null;
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_GET_ORG_LIST, params, listener);
    }

    /**
     * 新建批次
     */
    public void requestCreateNewBatch(long targetCompanyId, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The long id is boxed to a Long when it is put into the map, as are the other primitive
        // ids below.
        params.put("targetCompanyId", targetCompanyId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_CREATE_NEW_BATCH, params, listener);
    }

    /**
     * 获取扫描过的配件列表
     */
    public void requestGetScannedPartsList(long masterId, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_GET_SCANNED_PARTS_LIST, params,
                listener);
    }

    /**
     * 把标签id转为退货单明细id
     */
    public void requestTranslateREGoodsTagId(String tagId, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The tag id string is sent under the smsReturnGoodsDetailId key, so renaming the method
        // parameter does not change the request.
        params.put("smsReturnGoodsDetailId", tagId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_REGOODS_TAG_ID, params, listener);
    }

    /**
     * 扫描
     */
    public void requestScan(long masterId, long returnSupplierInbId, CommonRequestListener
            listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        // Both ids travel in the same query, so a single scan request needs the master id and the
        // inbound id together.
        params.put("returnSupplierInbId", returnSupplierInbId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_SCAN, params, listener);
    }

    /**
     * 删除扫描的配件
     */
    public void requestDelete(long id, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_DELETE, params, listener);
    }

    /**
     * 确认出库
     */
    public void requestConfirm(long masterId, int partsQuantity, int partsSpecies, int discount,
                               CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        params.put("partsQuantity", partsQuantity);
        params.put("partsSpecies", partsSpecies);
        params.put("discount", discount);
        // This is the only POST in the class; the quantity, species count and discount are boxed
        // Integers alongside the master id.
        mCommonHttpUtil.doPostRequest(SpApiInfo.SALES_OUTSTORE_CONFIRM, params, listener);
    }

    /**
     * 获取打印数据
     */
    public void requestPrintData(long id, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_PRINT_DATA, params, listener);
    }

    /**
     * 历史记录
     */
    public void requestGetHistoryList(String sellOutBatchNo, CommonRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        // A null batch number is kept as a null value in the HashMap, and how it is then sent is
        // left to the helper.
        params.put("sellOutBatchNo", sellOutBatchNo);
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_GET_HISTORY_LIST, params, listener);
    }
}
