/*
 * Holds one proprietary inventory scan record: the nested Model carries the record's fields, and
 * the outer class passes Model as the type argument of CommonResultDO. Model is a plain bean whose
 * fields are read and written only through matching getter and setter pairs, with no validation or
 * derived values, so whatever is set is returned unchanged. The same Model type is the list
 * element of ProprietaryInventoryScannedListResultDO, so a change to its fields changes both
 * result shapes.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class ProprietaryInventoryScanResultDO extends CommonResultDO<ProprietaryInventoryScanResultDO.Model>{

    /**
     * Static nested, so it can be created without an enclosing result instance; every field keeps
     * the Java default (0, 0.0f or null) until its setter runs.
     */
    public static class Model {

        /**
         * Time values are kept as raw long numbers; nothing here converts or checks their unit, so
         * createTime, updateTime and the two check times are returned exactly as stored.
         */
        private long createTime;
        /**
         * currentCheckNum and number are separate int counts; the bean never compares them or
         * derives one from the other.
         */
        private int currentCheckNum;
        /**
         * String fields default to null, not empty, so callers that display or compare them need
         * their own null handling.
         */
        private String erpSeq;
        /**
         * id, inbId, inventoryId, regionId and warehouseId are primitive longs, so an absent value
         * reads as 0 rather than null.
         */
        private long id;
        private long inbId;
        private long inventoryCheckEndTime;
        private long inventoryCheckStartTime;
        private long inventoryId;
        private String inventorySeq;
        /**
         * inventoryStatus and statusX are two independent int codes; this class gives their values
         * no meaning and keeps no mapping between them, so each must be interpreted on its own.
         */
        private int inventoryStatus;
        private String inventoryUpdateBy;
        private int number;
        private String orderNo;
        private String partsCode;
        private String partsName;
        private String partsPlace;
        /**
         * Prices are float, so decimal amounts such as 0.1 are held only approximately; sums of
         * many prices can drift slightly, which matters if they are compared for equality.
         */
        private float purchasePrice;
        private String quality;
        private long regionId;
        private float salesPrice;
        private int statusX;
        private String updateBy;
        private long updateTime;
        private long warehouseId;
        private String warehouseName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCurrentCheckNum() {
            return currentCheckNum;
        }

        public void setCurrentCheckNum(int currentCheckNum) {
            this.currentCheckNum = currentCheckNum;
        }

        public String getErpSeq() {
            return erpSeq;
        }

        public void setErpSeq(String erpSeq) {
            this.erpSeq = erpSeq;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getInbId() {
            return inbId;
        }

        public void setInbId(long inbId) {
            this.inbId = inbId;
        }

        public long getInventoryCheckEndTime() {
            return inventoryCheckEndTime;
        }

        public void setInventoryCheckEndTime(long inventoryCheckEndTime) {
            this.inventoryCheckEndTime = inventoryCheckEndTime;
        }

        public long getInventoryCheckStartTime() {
            return inventoryCheckStartTime;
        }

        public void setInventoryCheckStartTime(long inventoryCheckStartTime) {
            this.inventoryCheckStartTime = inventoryCheckStartTime;
        }

        public long getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(long inventoryId) {
            this.inventoryId = inventoryId;
        }

        public String getInventorySeq() {
            return inventorySeq;
        }

        public void setInventorySeq(String inventorySeq) {
            this.inventorySeq = inventorySeq;
        }

        public int getInventoryStatus() {
            return inventoryStatus;
        }

        public void setInventoryStatus(int inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public String getInventoryUpdateBy() {
            return inventoryUpdateBy;
        }

        public void setInventoryUpdateBy(String inventoryUpdateBy) {
            this.inventoryUpdateBy = inventoryUpdateBy;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getPartsPlace() {
            return partsPlace;
        }

        public void setPartsPlace(String partsPlace) {
            this.partsPlace = partsPlace;
        }

        public float getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(float purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public long getRegionId() {
            return regionId;
        }

        public void setRegionId(long regionId) {
            this.regionId = regionId;
        }

        public float getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(float salesPrice) {
            this.salesPrice = salesPrice;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(long warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
