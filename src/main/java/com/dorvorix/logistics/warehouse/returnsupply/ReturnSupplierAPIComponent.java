/*
 * Builds the request parameters for each step of the return-to-supplier flow: listing, scan-based
 * picking, batch numbers, inbound, label printing, audit, reset and refused inspection. Each
 * public method makes a new HashMap, fills it with fixed keys, and issues one GET or POST to an
 * SpApiInfo endpoint through the inherited mCommonHttpUtil. Results go only to the
 * CommonRequestListener passed in; no method returns data, and the class keeps no state of its own
 * between calls. A few methods pick the key or the endpoint from their arguments, and these are
 * the places to check before changing any server contract.
 */
package com.dorvorix.logistics.warehouse.returnsupply;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Thin request builder: callers own the listener and act on the response, so screens can call any
 * of these methods in whatever order their flow needs.
 */
public class ReturnSupplierAPIComponent extends BaseAPIComponent{

    /**
     * The Activity goes straight to BaseAPIComponent, which is where mCommonHttpUtil comes from.
     */
    public ReturnSupplierAPIComponent(Activity activity){
    	super(activity);
    }
    
    /**
     * 获取退厂列表
     * @param pageIndex
     * @param pageSize
     * @param supplierName
     * @param cl
     */
    public void requestGetReturnSupplierList(int pageIndex, int pageSize, String supplierName, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // The server expects the key "pageIdx", not "pageIndex". The same spelling is used by
        // every paged call in this class.
        params.put("pageIdx", pageIndex);
        params.put("pageSize", pageSize);
        // Always put, even when null or empty, because HashMap accepts null values.
        // requestGetWaitInstoreList drops the key in that case instead.
        params.put("supplierName", supplierName);

        mCommonHttpUtil.doPostRequest(SpApiInfo.GET_RETURN_SUPPLIER_LIST, params, cl);
    }

    /**
     * 获取退厂明细
     * @param pageIndex
     * @param pageSize
     * @param supplierId
     * @param cl
     */
    public void requestGetReturnSupplierDetail(int pageIndex, int pageSize, int supplierId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIdx", pageIndex);
        params.put("pageSize", pageSize);
        params.put("supplierId", supplierId);

        mCommonHttpUtil.doPostRequest(SpApiInfo.GET_RETURN_SUPPLIER_DETAIL, params, cl);
    }

    /**
     * 扫退厂码获取厂商和配件信息
     * @param returnSupplierId
     * @param returnSupplierInbId
     * @param supplierId
     * @param cl
     */
    public void requestAddPartDataByScanCode(long returnSupplierId, String returnSupplierInbId, int supplierId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierId", returnSupplierId);
        // This id is a String here, while every other method in the class passes
        // returnSupplierInbId as a long.
        params.put("returnSupplierInbId", returnSupplierInbId);
        params.put("supplierId", supplierId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_RETURN_SUPPLIER_PICK_ADD_PART_DATA_BY_SCAN_CODE, params, cl);
    }

    /**
     * 获取新的batchNo
     * @param supplierId
     * @param cl
     */
    public void requestGetNewBatchNo(long supplierId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // supplierId is widened to long here but sent as int in requestAddPartDataByScanCode. Both
        // put the same key, so a caller can pass the same value to either.
        params.put("supplierId", supplierId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_RETURN_SUPPLIER_PICK_NEW_BATCH_NO, params, cl);
    }

    /**
     * 获取已经扫描的所有零件
     * @param returnSupplierId
     * @param cl
     */
    public void requestGetScannedPartList(long returnSupplierId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierId", returnSupplierId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_RETURN_SUPPLIER_PICK_GET_SCANNED_PART_LIST, params, cl);
    }

    /**
     * 删除扫描零件
     * @param returnSupplierDetailId
     * @param cl
     */
    public void requestDeleteScannedPart(long returnSupplierDetailId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // Deletes one scanned detail row by its own id, not the whole return order. The row ids
        // come from requestGetScannedPartList.
        params.put("returnSupplierDetailId", returnSupplierDetailId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_RETURN_SUPPLIER_PICK_DELETE_SCANNED_PART, params, cl);
    }

    /**
     * 根据配件标签获取返厂单编号
     * @param scanCode
     * @param cl
     */
    public void requestTranslateREGoodsTagId(String scanCode, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // The scanned tag text is sent unchanged under the key smsReturnGoodsDetailId.
        params.put("smsReturnGoodsDetailId", scanCode);

        mCommonHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_REGOODS_TAG_ID, params, cl);
    }

    /**
     * 获取待入库列表
     * @param pageIndex
     * @param pageSize
     * @param supplierName
     * @param instoreStatus
     * @param cl
     */
    public void requestGetWaitInstoreList(int pageIndex, int pageSize, String supplierName, int instoreStatus, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIdx", pageIndex);
        params.put("pageSize", pageSize);
        // supplierName is left out whenever DataValidator.emptyStringValidate returns true, so the
        // server sees no supplier filter at all.
        if (!DataValidator.emptyStringValidate(supplierName)) {
            params.put("supplierName", supplierName);
        }
        // The inbound status goes out under the key "state", as in requestGetInstoreList.
        params.put("state", instoreStatus);

        mCommonHttpUtil.doPostRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_GET_WAIT_INSTORE_LIST, params, cl);
    }

    /**
     * 确认捡货
     * @param returnSupplierId
     * @param cl
     */
    public void requestConfirmPick(long returnSupplierId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierId", returnSupplierId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_CONFIRM_PICK, params, cl);
    }

    /**
     * 获取厂家批次号或返厂单号查询的待入库单列表或待入库明细
     * @param returnNo
     * @param searchType
     * @param instoreStatus
     * @param cl
     */
    public void requestGetInstoreList(String returnNo, int searchType, int instoreStatus, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // searchType 0 queries by return-order number with a status filter, and 1 queries the
        // detail by returnCode. Any other value sends no request and never hands cl on, so the
        // caller gets no callback.
        if (searchType == 0) {
            params.put("returnSupplierNo", returnNo);
            params.put("state", instoreStatus);

            mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_LIST, params, cl);
        } else if (searchType == 1) {
            params.put("returnCode", returnNo);

            mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_RETURN_NO, params, cl);
        }
    }

    /**
     * 扫码获取入库单详情
     * @param scanCode
     * @param searchType
     * @param cl
     */
    public void requestgetInstoreDetailDataByScanCode(long scanCode, int searchType, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // Only searchType 1 treats the scanned number as smsReturnGoodsId. Every other value,
        // including 0, falls through to the returnSupplierInbId lookup.
        if (searchType == 1) {
            params.put("smsReturnGoodsId", scanCode);
            mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_SMS_ID, params, cl);
        } else {
            params.put("returnSupplierInbId", scanCode);
            mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_SCAN_CODE, params, cl);
        }
    }

    /**
     * 确认入库
     * @param returnSupplierDetailId
     * @param settleMethod
     * @param reason
     * @param cl
     */
    public void requestConfirmInstore(long returnSupplierDetailId, int settleMethod, String reason, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierDetailId", returnSupplierDetailId);
        params.put("settleMethod", settleMethod);
        params.put("reason", reason);

        mCommonHttpUtil.doPostRequest(SpApiInfo.RETURN_SUPPLIER_CONFIRM_INSTORE, params, cl);
    }

    /**
     * 打印标签
     * @param returnSupplierInbId
     * @param cl
     */
    public void requestPrintTag(long returnSupplierInbId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", returnSupplierInbId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_PRINT_TAG, params, cl);
    }

    /**
     * 根据输入字符获取待审核明细（返厂商/入仓质检单号/订单号/电商包裹号/返厂单号）
     * @param pageIndex
     * @param pageSize
     * @param input
     * @param cl
     */
    public void requestGetWaitAuditPartList(int pageIndex, int pageSize, String input, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIdx", pageIndex);
        params.put("pageSize", pageSize);
        // The input is classified by prefix, and the order of the tests matters. For example,
        // "RS1024" gives returnSupplierNo, "RE0456" gives returnCode, "O789" gives orderNo, and
        // "ACME" gives supplyName. input must be non-null because startsWith is called on it
        // directly. Note that a leading "E" also skips its next character: for "E12345" the digit
        // test runs on "2345".
        if (input.startsWith("RS") && StringUtil.isAllDigit(input.substring(2))) {    //返厂单号
            params.put("returnSupplierNo", input);
        } else if ((input.startsWith("RG") || input.startsWith("E") || input.startsWith("RF") || input.startsWith("RE")) && input.length() >= 2 && StringUtil.isAllDigit(input.substring(2))) {
            //入仓质检单号
            params.put("returnCode", input);
        } else if ((input.startsWith("O") || input.startsWith("B")) && StringUtil.isAllDigit(input.substring(1))) {
            //订单号(包括电商包裹号)
            params.put("orderNo", input);
        } else {
            //supplyName
            params.put("supplyName", input);
        }
        // Exactly one of the four search keys is ever set, alongside the paging keys.
        mCommonHttpUtil.doPostRequest(SpApiInfo.RETURN_SUPPLIER_WAIT_AUDIT_PART_LIST_BY_INPUT, params, cl);
    }

    /**
     * 扫描配件入库标签ID
     * @param returnSupplierInbId
     * @param cl
     */
    public void requestGetWaitAuditPartListByScanCode(long returnSupplierInbId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", returnSupplierInbId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_WAIT_AUDIT_PART_LIST_BY_SCAN_CODE, params, cl);
    }

    /**
     * 审核是否通过
     * @param returnSupplierInbId
     * @param isAuditPass
     * @param remark
     * @param cl
     */
    public void requestAudit(long returnSupplierInbId, boolean isAuditPass, String remark, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", returnSupplierInbId);
        // The boolean is encoded as 1 for pass and 2 for reject. Any server-side status mapping
        // has to keep these two numbers.
        params.put("pass", isAuditPass ? 1 : 2);
        params.put("remark", remark);

        mCommonHttpUtil.doPostRequest(SpApiInfo.RETURN_SUPPLIER_AUDIT, params, cl);
    }

    /**
     * 复位
     * @param returnSupplierInbId
     * @param cl
     */
    public void requestReset(long returnSupplierInbId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        // The audit and reset endpoints take the inbound-label id under the generic key "id"
        // rather than returnSupplierInbId.
        params.put("id", returnSupplierInbId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_RESET, params, cl);
    }

    /**
     * 获取拒绝验货详情
     * @param returnSupplierInbId
     * @param cl
     */
    public void requestGetCancleCheckDetail(long returnSupplierInbId, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", returnSupplierInbId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_GET_CANCLE_CHECK_DETAIL, params, cl);
    }

    /**
     * 确认拒绝验货
     * @param reason
     * @param returnSupplierDetailId
     * @param settleMethod
     * @param cl
     */
    public void requestConfirmCancleCheck(String reason, long returnSupplierDetailId, int settleMethod, CommonRequestListener cl) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("returnSupplierDetailId", returnSupplierDetailId);
        // This call uses the same three keys as requestConfirmInstore, but it is sent as a GET,
        // while confirm inbound is sent as a POST.
        params.put("settleMethod", settleMethod);

        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_CONFIRM_CANCLE_CHECK, params, cl);
    }
}
