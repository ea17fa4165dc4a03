/*
 * Builds the delivery endpoint URLs: scanning warehouse positions and packages, delivering order,
 * collection and offline packages, and city statistics. Each method reads Config.HOST when called
 * and appends a fixed path. Any arguments are placed into the path or query string exactly as
 * given. The one non-URL helper turns a numeric shift code into its display label.
 */
package com.dorvorix.logistics.warehouse.config;

public class HZDeliveryApi {
    public static String queryDeliveryOrderStatisticsInfo(int cityId) {
        return Config.HOST + "/deliveryOrderStatistics/queryDeliveryOrderStatisticsInfo.do?cityId=" + cityId;
    }

    public static String ScanWarehousePositionCode(String warehouseCode) {
        return Config.HOST + "/orderPackageDelivery/scanWarehousePositionCode/" + warehouseCode + ".do";
    }

    /**
     * The no-argument overload targets the delivery endpoint. The String overload below targets
     * the scan endpoint, so the choice of overload picks a different server path.
     */
    public static String ScanPackageDeliveryCode()
    {
        return Config.HOST + "/orderPackageDelivery/deliveryOrderPackage.do";
    }
    public static String ScanWDPackageDeliveryCode(){
        return Config.HOST + "/orderPackageDelivery/deliveryWDOrderPackage.do";
    }

    public static String deliveryCollectionPackage()
    {
        return Config.HOST + "/collectionPackage/deliveryCollectionPackage.do";
    }

    /**
     * The packageId is inserted as is, and batchId is always sent as 0.
     */
    public static String ScanPackageDeliveryCode(String packageId) {
        return Config.HOST + "/orderPackageDelivery/scanPackageDeliveryCode.do?packageId=" + packageId + "&batchId=0";
    }

    public static String deliveryOrderPackage()
    {
        return Config.HOST + "/inbDelivery/deliveryOrderPackage.do";
    }

    /**
     * This is the same scan query as ScanPackageDeliveryCode(String), but sent under the
     * /inbDelivery path instead.
     */
    public static String inbDeliveryScanPackageDeliveryCode(String packageId) {
        return Config.HOST + "/inbDelivery/scanPackageDeliveryCode.do?packageId=" + packageId + "&batchId=0";
    }

    public static String scanCollectPackage(String collectionNo) {
        return Config.HOST + "/collectionPackage/scanCollectPackage.do?collectionNo=" + collectionNo + "&batchId=0";
    }

    public static String scanTTXPackage(String packageNo) {
        return Config.HOST +"/logisticsPacked/queryTTXPackageId.do?packageNo="+ packageNo;
    }

    public static String bdOfflineOrderAllExpress() {
        return Config.HOST + "/inbDelivery/deliveryOfflineBdOrderPackage.do";
    }

    /**
     * Codes 1, 2 and 3 give three fixed labels. Any other value, including 0 or a negative, gives
     * an empty string.
     */
    public static String OrderCheckGetClassesName(int cls) {
        String className = "";
        switch (cls) {
            case 1:
                className = "早班";
                break;
            case 2:
                className = "中班";
                break;
            case 3:
                className = "晚班";
                break;
        }
        return className;
    }
}
