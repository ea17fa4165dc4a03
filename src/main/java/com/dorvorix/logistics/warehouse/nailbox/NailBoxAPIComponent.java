/*
 * Wraps the nail box server calls. Each method builds a request body and posts it to a fixed
 * endpoint through the inherited HTTP helper, and the caller's listener receives the outcome.
 * Scanning turns a parsed ship code into a package id and type, submitting sends the chosen
 * package models, and cancelling sends one package's id and type.
 */
package com.dorvorix.logistics.warehouse.nailbox;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.nailbox.detail.request_do.NailBoxScanRequestDO;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NailBoxAPIComponent extends BaseAPIComponent {

    public NailBoxAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * 通过快递单号获取包裹信息
     * @param shipCodeDO
     * @param listener
     */
    public void requestGetPackageByShipCode(ShipCodeDO shipCodeDO,
                                            RequestListener<NailBoxScanResultDO> listener){
        // The ship code text is parsed as a number and used as the package id, while the code type
        // from the parse result becomes the package type.
        long packageId = DataValidator.convertStringToLong(shipCodeDO.getShipCode());
        NailBoxScanRequestDO requestDO = new NailBoxScanRequestDO();
        requestDO.setPackageId((int)packageId);
        requestDO.setPackageType(shipCodeDO.getCodeType());

        mCommonHttpUtil.doPostRequest(SpApiInfo.NAIL_BOX_SCAN, requestDO, listener);
    }

    /**
     * 提交包裹信息
     * @param models
     */
    public void requestSubmitNailBox(List<NailBoxScanResultDO.Model> models,
                                     CommonRequestListener listener){
        // The model list itself is the request body, with no wrapper object around it.
        mCommonHttpUtil.doPostRequest(SpApiInfo.SUBMIT_NAIL_BOX, models, listener);
    }

    public void requestCancleNailBox(long packageId, int packageType,
                                     CommonRequestListener listener) {
        // Cancel has no request object; its two values travel in a map keyed packageId and
        // packageType.
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("packageType", packageType);
        mCommonHttpUtil.doPostRequest(SpApiInfo.CANLCLE_NAIL_BOX, map, listener);
    }
}
