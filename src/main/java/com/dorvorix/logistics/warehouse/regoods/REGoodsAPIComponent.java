/*
 * Builds the return-goods network requests for receiving, quality checking, exception
 * registration, stock-in and sampling, with one public method per server call. Each method packs
 * its arguments into a key-value map or passes a request object, picks an SpApiInfo endpoint, and
 * hands both to the inherited mCommonHttpUtil as a GET or POST; results reach the caller only
 * through the supplied listener. Several methods branch on a type or search-type number or on a
 * scanned code's prefix. For input that matches no branch, no request is sent and the listener is
 * never called, so callers cannot rely on a callback for every call.
 */
package com.dorvorix.logistics.warehouse.regoods;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.regoods.check.requestdata.REGoodsComfirmCheckRequestDO;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.request_do.ExceptionCustomerRegisterConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.data.AlreadyInventoryListRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.data.BatchInventoryConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.receive.request_do.ConfirmReceiveRequestDO;
import com.dorvorix.logistics.warehouse.regoods.receive.result_do.REGoodsReceiveListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.HashMap;
import java.util.Map;

/**
 * <dl>接口请求类 - 退货收货</dl>
 */
public class REGoodsAPIComponent extends BaseAPIComponent {

    /**
     * Passes the activity to the base component, which supplies the mCommonHttpUtil used by every
     * method below.
     */
    public REGoodsAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * <dl>功能：通过条码查找在属商品详情 </dl>
     */
    public void doRequestFindOrderREGoodsByOrderIdOrREGoodsId(int searchType, String code, CommonRequestListener commonRequestListener) {
        // The map starts empty per call, so each request carries only the keys its own branch
        // adds.
        Map<String, Object> bizParams = new HashMap<String, Object>();
        // searchType 0 sends the code as a detail id, 1 as a plain id, and 2 as a parsed shipping
        // barcode; any other value sends nothing.
        switch (searchType) {
            case 0: {
                bizParams.put("opReturnGoodsDetailId", code);
                mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REGOODS_LIST_BY_QRCODE, bizParams, commonRequestListener);
            }
            break;
            case 1: {
                bizParams.put("id", code);
                mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REGOODS_LIST, bizParams, commonRequestListener);
            }
            break;
            case 2: {
                //解析物流单条码
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(code);
                // Only a result status of 0 sends the request; an unparseable barcode silently
                // sends nothing and leaves the listener uncalled.
                if (shipCodeDO.getResultStatus() == 0) {
                    //解析成功
                    bizParams.put("packageId", shipCodeDO.getShipCode());
                    // The parsed code type goes out as packageType beside the shipping code, so
                    // the server receives both from one scan.
                    bizParams.put("packageType", shipCodeDO.getCodeType());
                    mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REFUNDGOODS_LIST_BY_EXPRESS, bizParams, commonRequestListener);
                }
            }
            break;
            default:
                break;
        }
    }

    /** <dl>功能：根据明细id获取在属商品详情 </dl>
     */
    public void doRequestGetDetailByDetailId(long id, int type, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // type 2 queries the refund endpoint keyed by opReturnGoodsDetailId. Type 3 and every
        // other value send the same smsReturnGoodsDetailId key to the same endpoint, so they
        // differ only in the branch comment.
        if (2 == type) {
            // 退款商品
            param.put("opReturnGoodsDetailId", id);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_REFUND_DETAIL, param, commonRequestListener);
        } else if (3 == type) {
            // 换货退款商品
            param.put("smsReturnGoodsDetailId", id);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_DETAIL, param, commonRequestListener);
        } else {
            // 退货商品
            param.put("smsReturnGoodsDetailId", id);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_DETAIL, param, commonRequestListener);
        }
    }

    /**
     * <dl>功能：商品定价信息 </dl>
     */
    public void doRequestGetREGoodsPricingInfo(long orderId, long orderDetailId, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Both ids are sent as longs; the server gets no other filter.
        param.put("orderId", orderId);
        param.put("orderDetailId", orderDetailId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_REGOODS_PRICING_INFO, param, commonRequestListener);
    }

    /**
     * <dl>功能：退供应商沟通信息 </dl>
     */
    public void doRequestGetReturnSupplierCommunicateInfo(long opReturnGoodsId, String orderType, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The opReturnGoodsId argument is sent under the key returnGoodsDetailId, with orderType
        // passed through as given.
        param.put("returnGoodsDetailId", opReturnGoodsId);
        param.put("orderType", orderType);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_RETURN_SUPPLIER_COMMUNICATE_INFO, param, commonRequestListener);
    }

    /**
     * <dl>功能：所有责任部门和原因 </dl>
     */
    public void doRequestGetResponseDepartAndReason(CommonRequestListener commonRequestListener) {
        // Sends no parameters at all; the endpoint returns the full department and reason lists.
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_RESPONSE_DEPART_AND_REASON, null, commonRequestListener);
    }

    /**
     * <dl>功能：确认质检 </dl>
     */
    public void doRequestConfirmCheck(REGoodsComfirmCheckRequestDO reGoodsComfirmCheckRequestDO, int type, CommonRequestListener commonRequestListener) {
        // Uses the same type mapping as doRequestGetDetailByDetailId: 2 posts to the refund check,
        // 3 to the exchange-refund check, anything else to the default check. Callers should pass
        // the type they used to load the detail.
        if (2 == type) {
            mCommonHttpUtil.doPostRequest(SpApiInfo.REGC_REFUND_CONFIRM_CHECK, reGoodsComfirmCheckRequestDO, commonRequestListener);
        } else if (3 == type) {
            mCommonHttpUtil.doPostRequest(SpApiInfo.REGC_EXCHANGE_REFUND_CONFIRM_CHECK, reGoodsComfirmCheckRequestDO, commonRequestListener);
        } else {
            mCommonHttpUtil.doPostRequest(SpApiInfo.REGC_CONFIRM_CHECK, reGoodsComfirmCheckRequestDO, commonRequestListener);
        }
    }

    /**
     * <dl>功能：退供货入库打印标签 </dl>
     */
    public void requestPrintTag(long returnSupplierInbId, CommonRequestListener commonRequestListener) {
        // The inbound-order id is the only parameter for the label print request.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("returnSupplierInbId", returnSupplierInbId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_PRINT_TAG, param, commonRequestListener);
    }

    /**
     * <dl>功能：转换退货商品标签id </dl>
     */
    public void requestTranslateREGoodsTagId(String smsReturnGoodsDetailId, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The id is passed as a String here, unlike the long ids used elsewhere in this class.
        param.put("smsReturnGoodsDetailId", smsReturnGoodsDetailId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_REGOODS_TAG_ID, param, commonRequestListener);
    }

    /**
     * <dl>功能：根据opReturnGoodsId获取退供入库单id列表 </dl>
     */
    public void requestReturnSupplierInbIdList(long opReturnGoodsId, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The argument named opReturnGoodsId is sent under the key opReturnGoodsDetailId.
        param.put("opReturnGoodsDetailId", opReturnGoodsId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_RETURN_SUPPLIER_INB_ID, param, commonRequestListener);
    }

    /**
     * <dl>功能：退货收货列表 </dl>
     */
    public void doRequestGetREGoodsReceiveList(long code, int searchType, int type, RequestListener<REGoodsReceiveListResultDO> commonRequestListener) {
        // The id is put before branching, so every branch that sends a request carries it.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", code);
        // searchType 1 uses the by-order-id endpoint and 0 the QR-code endpoint. 2 and 3 also use
        // the QR-code endpoint but add packageType; any other value sends nothing.
        if (1 == searchType) {
            //使用退货收货单ID搜索
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGR_GET_REGOODS_RECEIVE_LIST_BY_ORDER_ID, param, commonRequestListener);
        } else if (searchType == 0) {
            //使用退货收货二维码搜索
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGR_GET_REGOODS_RECEIVE_LIST_BY_QRCODE, param, commonRequestListener);
        } else if (2 == searchType
                || 3 == searchType) {
            //使用退货快递单条码搜索
            param.put("packageType", type);
            // Search types 2 and 3 differ only by the caller's type argument, sent as packageType.
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGR_GET_REGOODS_RECEIVE_LIST_BY_QRCODE, param, commonRequestListener);
        }
    }

    /**
     * <dl>功能：确认退货收货 </dl>
     */
    public void doRequestConfirmREGoodsReceive(ConfirmReceiveRequestDO requestDOList, CommonRequestListener commonRequestListener) {
        // Posts the whole request object as the body; the method adds nothing to it.
        mCommonHttpUtil.doPostRequest(SpApiInfo.REGR_CONFIRM_RECEIVE, requestDOList, commonRequestListener);
    }

    /**
     * <dl>功能：获取异常客户登记列表 </dl>
     */
    public void doRequestGetExceptionCustomerRegisterData(long id, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The id is sent as smsReturnGoodsDetailId, the same key the default branch of
        // doRequestGetDetailByDetailId uses.
        param.put("smsReturnGoodsDetailId", id);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_GET_EXCEPTION_CUSTOMER_REGISTER_DATA, param, commonRequestListener);
    }

    /**
     * <dl>功能：确认异常客户登记 </dl>
     */
    public void doRequestConfirmExceptionCustomerRegister(ExceptionCustomerRegisterConfirmRequestDO requestDO, CommonRequestListener commonRequestListener) {
        // Posts the filled-in registration object unchanged.
        mCommonHttpUtil.doPostRequest(SpApiInfo.REGR_CONFIRM_EXCEPTION_CUSTOMER_REGISTER, requestDO, commonRequestListener);
    }

    /**
     * <dl>功能：获取已入库列表 </dl>
     */
    public void doRequestGetAlreadyInventoryList(int pageIndex, int pageSize, String deliveryBatchNo, CommonRequestListener commonRequestListener) {
        // Paging goes into the object returned by getPageSupport, so the request object must
        // provide one before these setters run.
        AlreadyInventoryListRequestDO requestDO = new AlreadyInventoryListRequestDO();
        requestDO.setDeliveryBatchNo(deliveryBatchNo);
        requestDO.getPageSupport().setPageIndex(pageIndex);
        requestDO.getPageSupport().setPageSize(pageSize);
        mCommonHttpUtil.doPostRequest(SpApiInfo.REGI_GET_ALREADY_INVENTORY_LIST, requestDO, commonRequestListener);
    }

    /**
     * <dl>功能：检查批次快递信息 </dl>
     */
    public void doRequestCheckExpressInfo(String batchNo, CommonRequestListener commonRequestListener) {
        // Checks express information for a single batch number given as a String.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("batchNo", batchNo);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_CHECK_EXPRESS_INFO, param, commonRequestListener);
    }

    /**
     * <dl>功能：获取批量入库信息 </dl>
     */
    public void doRequestGetBatchInventoryDetail(String serverCode, CommonRequestListener commonRequestListener) {
        // A null code returns at once with no request and no callback.
        if (null == serverCode) {
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        // Prefixes are tested in order, so the first match wins. For example, "RG12" and "E7" send
        // returnCode, "B100" sends colletionNo, and "RCP55" sends collectionId "55". A code
        // matching none of these is treated as a batch number.
        if (serverCode.startsWith("RG") || serverCode.startsWith("E")) {
            param.put("returnCode", serverCode);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_BATCH_INVENTORY_DETAIL_BY_REGOODS_NO, param, commonRequestListener);
        } else if (serverCode.startsWith("B")) {
            param.put("colletionNo", serverCode);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_BATCH_INVENTORY_DETAIL_BY_COLLECTION_NO, param, commonRequestListener);
        } else if (serverCode.startsWith("QPP")) {
            ServerREGoodsCheckCodeDO serverREGoodsCheckCodeDO = QRCodeUtil.parseServerREGoodsCheckCode(serverCode);
            if (serverREGoodsCheckCodeDO.getResultStatus() == 0) {
                // The raw content from the parsed check code is converted to a long and sent as
                // detailId.
                param.put("detailId", DataValidator.convertStringToLong(serverREGoodsCheckCodeDO.getRawContent()));
                // Only QPP202* or QPP203* codes add orderType (R or E); other QPP codes are sent
                // with detailId alone.
                if (serverCode.startsWith("QPP202*")) {
                    //退款单
                    param.put("orderType", "R");
                } else if (serverCode.startsWith("QPP203*")) {
                    //换货退款单
                    param.put("orderType", "E");
                }
                // Sent only after a status-0 parse; a failed QPP parse sends nothing.
                mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_BATCH_INVENTORY_DETAIL_BY_REGOODS_ID, param, commonRequestListener);
            }
        } else if (serverCode.startsWith("RCP") && serverCode.length() > 3) {
            // substring(3) drops the "RCP" prefix, so "RCP55" sends "55". A bare "RCP" fails the
            // length check and is sent as a batch number.
            param.put("collectionId", serverCode.substring(3));
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_BATCH_INVENTORY_DETAIL_BY_COLLECTION_ID, param, commonRequestListener);
        } else {
            param.put("batchNo", serverCode);
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_BATCH_INVENTORY_DETAIL, param, commonRequestListener);
        }
    }

    /**
     * <dl>功能：批量入库确认 </dl>
     */
    public void doRequestBatchInventoryConfirm(BatchInventoryConfirmRequestDO requestDO, CommonRequestListener commonRequestListener) {
        // Posts the confirm object unchanged.
        mCommonHttpUtil.doPostRequest(SpApiInfo.REGI_BATCH_INVENTORY_CONFIRM, requestDO, commonRequestListener);
    }

    /**
     * <dl>功能：获取批次详细 </dl>
     */
    public void doRequestGetInventoryDetail(long id, int type, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // type 0 loads a pending batch and 1 loads a batch already stocked in; both send the same
        // id key. Any other type sends nothing.
        if (type == 0) {
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_INVENTORY_DETAIL, param, commonRequestListener);
        } else if (type == 1) {
            mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_GET_INVENTORY_DETAIL_FOR_ALREADY_INVENTORY, param, commonRequestListener);
        }
    }

    /**
     * <dl>功能：批次详细确认 </dl>
     */
    public void doRequestInventoryDetailConfirm(REGoodsInventoryDetailConfirmRequestDO requestDO, CommonRequestListener commonRequestListener) {
        // A null request object sends nothing. Otherwise only its inner list is posted as the
        // body, not the wrapper.
        if (null != requestDO) {
            mCommonHttpUtil.doPostRequest(SpApiInfo.REGI_INVENTORY_DETAIL_CONFIRM, requestDO.getRequestDOList(), commonRequestListener);
        }
    }

    /**
     * <dl>功能：完成入库 </dl>
     */
    public void doRequestFinishInventory(long id, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The id is sent under the key masterId to mark the whole stock-in as finished.
        param.put("masterId", id);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REGI_INVENTORY_FINISH_INVENTORY, param, commonRequestListener);
    }

    /**
     * <dl>功能：获取商品采样信息 </dl>
     */
    public void doRequestGetSamplingDetail(long detailId, CommonRequestListener commonRequestListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The detail id is sent as orderDetailId, the same key doRequestGetREGoodsPricingInfo
        // uses.
        param.put("orderDetailId", detailId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.REG_GET_SAMPLING_DETAIL, param, commonRequestListener);
    }

}
