/*
 * Builds the requests for the package-collection workflow and sends them all through one
 * CommonHttpUtil, created once from the activity. Collection and package lookups send parameter
 * maps or request objects. Submission turns each scanned package model into a DTO and posts them
 * together with the collection's id and type. Each result goes back to the caller through the
 * listener passed into the call.
 */
package com.dorvorix.logistics.warehouse.collect_package;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.collect_package.collect.request_do.ScanPackageRequestDO;
import com.dorvorix.logistics.warehouse.collect_package.collect.request_do.SubmitCollectionRequestDO;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.StringUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPackageAPIComponent extends BaseAPIComponent {

    /**
     * Built once in the constructor and shared by every request method, so a component can only be
     * used after construction with a valid activity.
     */
    private CommonHttpUtil mHttpUtil;

    public CollectPackageAPIComponent(Activity activity) {
        super(activity);

        mHttpUtil = new CommonHttpUtil(activity);
    }

    public void requestGetCollectionInfo(String collectionNo, RequestListener<CollectionInfoResultDO> requestListener){
        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("collectionNo", collectionNo);
        // The collection lookup always sends batchId as 0, whatever the caller passes.
        bizParams.put("batchId", 0);
        mHttpUtil.doGetRequest(SpApiInfo.COLLECT_PACKAGE_SCAN, bizParams, requestListener);
    }

    public void requestGetTTXPackageInfo(String TTXPackageNo, CommonRequestListener requestListener){
        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("packageNo", TTXPackageNo);
        mHttpUtil.doGetRequest(SpApiInfo.TTX_PACKAGE_SCAN, bizParams, requestListener);
    }

    public void requestGetPackageByShipCode(long cityId, ShipCodeDO shipCodeDO, RequestListener<PackageInfoResultDO> requestListener){

        // Stays 0 unless StringUtil.isAllDigit accepts the ship code. For example, "12345" becomes
        // 12345, while a code with letters keeps 0.
        long packageId = 0;
        if(StringUtil.isAllDigit(shipCodeDO.getShipCode())){
            packageId = DataValidator.convertStringToLong(shipCodeDO.getShipCode());
        }
        ScanPackageRequestDO pDO = new ScanPackageRequestDO(cityId, packageId, shipCodeDO.getCodeType());
        // The raw ship code is sent as the package number in every case, so a request still
        // carries the code even when packageId is 0.
        pDO.setPackageNo(shipCodeDO.getShipCode());
        mHttpUtil.doPostRequest(SpApiInfo.COLLECT_GET_PACKAGE_BY_DELIVERY_CODE, pDO, requestListener);
    }

    public void requestSubmitCollection(CollectionInfoResultDO.Model collectionInfo, List<PackageInfoResultDO.Model> packageDOs, CommonRequestListener commonRequestListener){
        List<SubmitCollectionRequestDO.PackageDTO> packageDTOs = new ArrayList<>();
        // DTOs keep the order of packageDOs. An empty list posts a submission with no packages,
        // and a null list throws a NullPointerException here.
        for(PackageInfoResultDO.Model packageInfo : packageDOs){
            SubmitCollectionRequestDO.PackageDTO packageDTO =
                    new SubmitCollectionRequestDO.PackageDTO(packageInfo.getOrderMapId(), packageInfo.getPackageId(),
                            packageInfo.getPackageNo(), packageInfo.getPackageType());
            packageDTOs.add(packageDTO);
        }
        SubmitCollectionRequestDO pDO = new SubmitCollectionRequestDO(collectionInfo.getId(), collectionInfo.getCollectionType(), packageDTOs);
        mHttpUtil.doPostRequest(SpApiInfo.COLLECT_CONFIRM, pDO, commonRequestListener);
    }
}
