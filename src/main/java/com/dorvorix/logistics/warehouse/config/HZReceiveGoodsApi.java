/*
 * Builds the receive-goods endpoint URLs for scanning, searching, viewing details, storing,
 * refusing and reprinting packages, each on top of the current Config.HOST. It also maps numeric
 * receive status codes to display labels. Most methods pass packageType through unchanged.
 * scanById instead converts it to 1 or 2, so callers use different type values depending on which
 * URL they build.
 */
package com.dorvorix.logistics.warehouse.config;

import android.text.TextUtils;

public class HZReceiveGoodsApi {

    public static String HZReceiveGoodsScanById(long packageId, int packageType) {
        // packageType 0 is sent as 1, and every other value is sent as 2. For example, 0 gives
        // packageType=1, while 1 and 5 both give packageType=2.
        return Config.HOST + "/receiveGoods/scanById.do?packageId=" + packageId + "&packageType=" + (packageType == 0 ? 1 : 2);
    }
    public static String HZReceiveGoodsQueryTTXPackageId(String packageNo){
        // This builds the same path and query as HZDeliveryApi.scanTTXPackage.
        return Config.HOST + "/logisticsPacked/queryTTXPackageId.do?packageNo="+ packageNo;
    }

    public static String HZReceiveGoodsInstoreCollectPackage(String collectPackageNo) {
        return Config.HOST + "/receiveGoods/collectionInStore.do?collectPackageNo=" + collectPackageNo;
    }

    public static String HZReceiveGoodsScanByWmsPackageNo(long packageNo) {
        return Config.HOST + "/receiveGoods/scanByWmsContainerNo.do?packageNo=" + packageNo;
    }

    public static String HZReceiveGoodsGetDetailByPackageId(long packageId, int packageType) {
        // Here packageType is sent unchanged, so an input of 0 gives packageType=0 rather than the
        // 1 that HZReceiveGoodsScanById would send.
        return Config.HOST + "/receiveGoods/goDetail.do?packageId=" + packageId + "&packageType=" + packageType;
    }

    public static String HZReceiveGoodsSearch(String orderId) {
        return Config.HOST + "/receiveGoods/query.do?orderNo=" + orderId;
    }

    /**
     * Two code sets share the same labels: 0 and 100, 1 and 200, and 2 and 300. Only 400 has its
     * own label. Any other code returns an empty string.
     */
    public static String HZReceiveGoodsStatusName(int status) {
        String statusName = "";
        switch (status) {
            case 0:
            case 100:
                statusName = "待入库";
                break;
            case 1:
            case 200:
                statusName = "已入库";
                break;
            case 2:
            case 300:
                statusName = "已拒收";
                break;
            case 400:
                statusName = "调拨中";
                break;
        }
        return statusName;
    }

    public static String HZReceiveGoodsInStore(long packageId, int packageType, String packageNo) {
        String url = Config.HOST + "/receiveGoods/inStore.do?packageId=" + packageId + "&packageType=" + packageType;
        // TextUtils.isEmpty is true for both null and "", so the packageNo parameter is appended
        // only when there is text. For example, packageNo "A1" adds "&packageNo=A1".
        if (!TextUtils.isEmpty(packageNo)) {
            url += "&packageNo=" + packageNo;
        }
        return url;
    }

    public static String HZReceiveGoodsRefuse(long packageId, int packageType, int reason) {
        return Config.HOST + "/receiveGoods/refuse.do?packageId=" + packageId + "&packageType=" + packageType + "&reason=" + reason;
    }

    public static String HZReceiveGoodsRePrint(long packageId, int packageType) {
        return Config.HOST + "/receiveGoods/reprint.do?packageId=" + packageId + "&packageType=" + packageType;
    }
}
