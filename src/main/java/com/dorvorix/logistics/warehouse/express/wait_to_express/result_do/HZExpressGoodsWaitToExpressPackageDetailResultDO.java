/*
 * Describes packages waiting to be sent. Model carries a package's box number, location, delivery
 * point, bundle flag, order and package ids, type, and a list of PackageDetail parts, each holding
 * only a part name. Three booleans marked local in their comments sit on the same object, so one
 * model can hold both the fetched data and per-screen flags about quality checks.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 待发件包裹明细，列表在models里
 */
public class HZExpressGoodsWaitToExpressPackageDetailResultDO extends CommonResultDO<HZExpressGoodsWaitToExpressPackageDetailResultDO.Model> {

    public static class Model {

        private String boxNo; //包裹编号/箱号
        private String cityName; //仓位
        private String receivePointName; //配送点
        /**
         * A boolean, so an absent value reads as false, meaning not bundled.
         */
        private boolean collection; //是否集包
        /**
         * orderId, orderNo, packageId and packageType match the four fields of
         * HZExpressGoodsWaitToExpressPackageQualityRequestDO, so a quality request can be built by
         * copying them from this model.
         */
        private long orderId; //订单id
        private String orderNo; //订单号
        private long packageId; //包裹id
        private int packageType; //包裹类型
        /**
         * Null until set; each element carries only a part name, so showing more per part means
         * adding fields to PackageDetail.
         */
        private List<PackageDetail> packageDetailPrintVos; //包裹里的配件
        /**
         * The two tag flags below read false both when no tag is needed and when the lookup has
         * not run yet, and this flag is what tells those two cases apart.
         */
        private boolean queriedQuality; //是否已查询过包裹品质(本地)
        private boolean showNailBoxTag; //是否钉箱(本地)
        private boolean showRandomInspectionTag; //是否抽检(本地)

        public String getBoxNo() {
            return boxNo;
        }

        public void setBoxNo(String boxNo) {
            this.boxNo = boxNo;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getReceivePointName() {
            return receivePointName;
        }

        public void setReceivePointName(String receivePointName) {
            this.receivePointName = receivePointName;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public List<PackageDetail> getPackageDetailPrintVos() {
            return packageDetailPrintVos;
        }

        public void setPackageDetailPrintVos(List<PackageDetail> packageDetailPrintVos) {
            this.packageDetailPrintVos = packageDetailPrintVos;
        }

        public boolean isQueriedQuality() {
            return queriedQuality;
        }

        public void setQueriedQuality(boolean queriedQuality) {
            this.queriedQuality = queriedQuality;
        }

        public boolean isShowNailBoxTag() {
            return showNailBoxTag;
        }

        public void setShowNailBoxTag(boolean showNailBoxTag) {
            this.showNailBoxTag = showNailBoxTag;
        }

        public boolean isShowRandomInspectionTag() {
            return showRandomInspectionTag;
        }

        public void setShowRandomInspectionTag(boolean showRandomInspectionTag) {
            this.showRandomInspectionTag = showRandomInspectionTag;
        }
    }

    /**
     * 包裹里的一个配件
     */
    public static class PackageDetail {

        private String partsName; //配件名称

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }
    }
}
