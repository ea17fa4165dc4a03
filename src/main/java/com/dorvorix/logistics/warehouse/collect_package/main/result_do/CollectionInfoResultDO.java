/*
 * Describes the collection bundle returned for a scanned bundle number. Model holds the bundle's
 * id, number, type, state, location and supplier, plus the list of PackageEntity items already
 * bundled. Model and PackageEntity both implement Serializable so a whole Model can be put into an
 * Intent extra. Every object reachable from it, including the concrete List, must also be
 * serializable, or writing it fails with NotSerializableException.
 */
package com.dorvorix.logistics.warehouse.collect_package.main.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * 扫集包号得到的集包信息
 */
public class CollectionInfoResultDO extends CommonResultDO<CollectionInfoResultDO.Model> {

    /**
     * 集包，作为Intent参数传给集包详情页
     */
    public static class Model implements Serializable {

        private long id; //集包id
        private String collectionNo; //集包号
        private int collectionType; //集包类型
        private int deliveryState; //集包状态
        private long cityId; //仓位id
        private String cityName; //仓位名称
        private int cityType; //仓位类型, 5为摆渡
        /**
         * An int, while the bundle and package ids are longs, so it holds values only up to
         * 2147483647.
         */
        private int supplierId; //供应商id
        private String supplierName; //供应商名称
        /**
         * Stays null unless set, so code that counts or lists the bundled packages should treat
         * null as none.
         */
        private List<PackageEntity> detailEntityList; //已集包的包裹

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCollectionNo() {
            return collectionNo;
        }

        public void setCollectionNo(String collectionNo) {
            this.collectionNo = collectionNo;
        }

        public int getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(int collectionType) {
            this.collectionType = collectionType;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityType() {
            return cityType;
        }

        public void setCityType(int cityType) {
            this.cityType = cityType;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public List<PackageEntity> getDetailEntityList() {
            return detailEntityList;
        }

        public void setDetailEntityList(List<PackageEntity> detailEntityList) {
            this.detailEntityList = detailEntityList;
        }
    }

    /**
     * 集包里的一个包裹
     */
    public static class PackageEntity implements Serializable {

        /**
         * A long id carried next to packageId; nothing in this class links the two, and it travels
         * with the Intent like the other fields.
         */
        private long orderMapId;
        private long packageId; //包裹id
        private String packageNo; //包裹号
        private int packageType; //包裹类型

        public long getOrderMapId() {
            return orderMapId;
        }

        public void setOrderMapId(long orderMapId) {
            this.orderMapId = orderMapId;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }
    }
}
