/*
 * Sends the network requests for goods exception registration through the inherited
 * mCommonHttpUtil, and each result goes back to the caller's listener. One method finds pre-sale
 * return records by a scanned ship code, a searched part id or a scanned logistics code. The
 * others fetch a registration's detail, save registrations, and list the registrations made within
 * a time range. The GET requests take a parameter map. The save posts the request's register
 * entries directly, and the list query posts its map.
 */
package com.dorvorix.logistics.warehouse.exception_register;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.exception_register.detail.request_do.RegistExceptionRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.HashMap;
import java.util.Map;

public class ExceptionRegisterAPIComponent extends BaseAPIComponent {


    public ExceptionRegisterAPIComponent(Activity mActivity) {
        super(mActivity);
    }


    /**
     * 收货登记-售前退货 查询售前订单或配件退货记录
     *
     * @param orderIdOrREGoodsId      订单id或订单详细配件id
     * @param type                    查询方式：0 扫描发货码，1 搜索配件，2 扫描物流单
     * @param commonRequestListener
     */
    public void doRequestFindOrderREGoodsByOrderIdOrREGoodsId(int type, String orderIdOrREGoodsId, CommonRequestListener commonRequestListener) {
        Map<String, Object> bizParams = new HashMap<>();
        // type selects both the query key and the endpoint: 0 sends the value as
        // opReturnGoodsDetailId, 1 sends it as id, and 2 first parses it as a logistics code. Any
        // other type sends nothing, and the listener is never called.
        switch (type) {
            case 0://扫描发货码
                bizParams.put("opReturnGoodsDetailId", orderIdOrREGoodsId);
                mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REGOODS_LIST_BY_QRCODE, bizParams, commonRequestListener);
                break;

            case 1://搜索配件
                bizParams.put("id", orderIdOrREGoodsId);
                mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REGOODS_LIST, bizParams, commonRequestListener);
                break;

            case 2://扫描物流单
                // For a scanned logistics code, only a parse status of 0 leads to a request
                // carrying the parsed code and its code type. Any other status sends nothing, and
                // the listener is not called.
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(orderIdOrREGoodsId);
                if (shipCodeDO.getResultStatus() == 0) {
                    bizParams.put("packageId", shipCodeDO.getShipCode());
                    bizParams.put("packageType", shipCodeDO.getCodeType());
                    mCommonHttpUtil.doGetRequest(SpApiInfo.REGC_FIND_REFUNDGOODS_LIST_BY_EXPRESS, bizParams, commonRequestListener);
                }
                break;

            default:
                break;
        }
    }



    /**
     * 异常登记 获取登记内容
     * @param opReturnGoodsDetailId 售前退货订单id
     */
    public void doRequestGetExceptionRegisterDetail(long opReturnGoodsDetailId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("opReturnGoodsDetailId", opReturnGoodsDetailId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.ER_GET_DETAIL, params, commonRequestListener);
    }



    /**
     * 异常登记 登记保存
     * @param commonRequestListener
     */
    public void doRequestConfirm(RegistExceptionRequestDO requestDO, CommonRequestListener commonRequestListener) {
        // The post body is whatever getRegisterDTOs() returns, not the request object itself.
        mCommonHttpUtil.doPostRequest(SpApiInfo.ER_CONFIRM, requestDO.getRegisterDTOs(), commonRequestListener);
    }


    /**
     * 异常登记 已经登记
     * @param startRegisterTime
     * @param endRegisterTime
     * @param orderNo
     * @param commonRequestListener
     */
    public void doRequestGetAlreadyList(String startRegisterTime, String endRegisterTime, String orderNo, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        // Start and end are put exactly as given, including null when the screen has no time set.
        params.put("startTime", startRegisterTime);
        params.put("endTime", endRegisterTime);
        // The order number filter is added only when it is non-empty; otherwise the server
        // receives only the time range.
        if (!DataValidator.emptyStringValidate(orderNo)) {
            params.put("orderNo", orderNo);
        }
        mCommonHttpUtil.doPostRequest(SpApiInfo.ER_GET_ALREADY_LIST, params, commonRequestListener);
    }





}
