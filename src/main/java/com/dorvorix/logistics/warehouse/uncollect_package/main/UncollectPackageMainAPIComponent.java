/*
 * Builds the network requests for the cancel-package screen and sends them all through one
 * CommonHttpUtil, handing each reply to the caller's listener. It offers three calls: a package
 * lookup by scanned code, a TTX code lookup, and the confirm-cancel post. The order in which they
 * run is decided by the presenter, not here.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.collect_package.collect.request_do.ScanPackageRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.uncollect_package.main.request_do.ConfirmUncollectPackageRequestDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.StringUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.HashMap;
import java.util.Map;

/**
 * 集包管理主页面API具体实现类
 */

public class UncollectPackageMainAPIComponent extends BaseAPIComponent {
    /**
     * Created once in the constructor from the same activity and shared by all three request
     * methods.
     */
    private CommonHttpUtil mHttpUtil;

    public UncollectPackageMainAPIComponent(Activity mActivity) {
        super(mActivity);
        mHttpUtil = new CommonHttpUtil(mActivity);
    }

    /**
     * 根据条码获取待集包包裹信息
     *
     * @param cityId
     * @param shipCodeDO
     * @param requestListener
     */
    public void requestGetPackageByShipCode(long cityId, ShipCodeDO shipCodeDO, RequestListener<PackageInfoResultDO>
            requestListener) {
        // Package id stays 0 unless the whole ship code is digits; for example "12345" gives
        // 12345, while "WD12" keeps 0. The raw code is still sent as packageNo in both cases.
        long packageId = 0L;
        if (StringUtil.isAllDigit(shipCodeDO.getShipCode())) {
            packageId = DataValidator.convertStringToLong(shipCodeDO.getShipCode());
        }
        ScanPackageRequestDO pDO = new ScanPackageRequestDO(cityId, packageId, shipCodeDO.getCodeType());
        pDO.setPackageNo(shipCodeDO.getShipCode());
        // Status is fixed at -1 for this lookup, while the code type comes from the parsed ship
        // code.
        pDO.setStatus(-1);
        mHttpUtil.doPostRequest(SpApiInfo.COLLECT_GET_PACKAGE_BY_DELIVERY_CODE, pDO, requestListener);
    }

    /**
     * 根据天天象条码获取包裹编码接口
     * @param TTXPackageNo
     * @param requestListener
     */
    public void requestGetTTXPackageInfo(String TTXPackageNo, CommonRequestListener requestListener){
        // Sent as a GET with the scanned code as its only parameter, and the listener gets the
        // server's reply as it is.
        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("packageNo", TTXPackageNo);
        mHttpUtil.doGetRequest(SpApiInfo.TTX_PACKAGE_SCAN, bizParams, requestListener);
    }

    /**
     * 确认取消集包
     *
     * @param confirmUncollectPackageRequestDO
     * @param requestListener
     */
    public void confirmUncollectPackage(ConfirmUncollectPackageRequestDO confirmUncollectPackageRequestDO, RequestListener<CommonResultDO> requestListener){
        // The request object is posted as given; building it from a looked-up package is the
        // presenter's job.
        mHttpUtil.doPostRequest(SpApiInfo.UNCOLLECT_CONFIRM, confirmUncollectPackageRequestDO, requestListener);
    }

}
