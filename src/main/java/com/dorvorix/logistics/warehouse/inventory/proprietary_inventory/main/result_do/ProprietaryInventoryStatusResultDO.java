/*
 * Holds the status of one proprietary-warehouse inventory check as the model payload of a common
 * result wrapper. The scan screen receives a Model through an intent extra and reads the warehouse
 * name, sequence, start time and region from it. Both the outer result and the nested Model
 * implement Serializable, so a Model can travel inside an Intent.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;

/**
 * 描述：自营仓盘点状态DO
 */

public class ProprietaryInventoryStatusResultDO extends CommonResultDO<ProprietaryInventoryStatusResultDO.Model>
        implements Serializable {
    /**
     * Plain serializable bean with getters and setters and no validation; unset numeric fields
     * default to 0 and strings to null.
     */
    public static class Model implements Serializable{
        /**
         * Shown as the inventory order number in the scan screen's finish dialog.
         */
        private String inventorySeq;
        private long inventoryId;
        /**
         * The scan screen passes this region id to the password check before it finishes an
         * inventory.
         */
        private long regionId;
        private long warehouseId;
        private String warehouseName;
        /**
         * The finish dialog formats this with the same date routine it applies to
         * System.currentTimeMillis(), so it is read in the same unit.
         */
        private long inventoryCheckStartTime;
        private int hasExistInventoryJob;

        public String getInventorySeq() {
            return inventorySeq;
        }

        public void setInventorySeq(String inventorySeq) {
            this.inventorySeq = inventorySeq;
        }

        public long getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(long inventoryId) {
            this.inventoryId = inventoryId;
        }

        public long getRegionId() {
            return regionId;
        }

        public void setRegionId(long regionId) {
            this.regionId = regionId;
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

        public long getInventoryCheckStartTime() {
            return inventoryCheckStartTime;
        }

        public void setInventoryCheckStartTime(long inventoryCheckStartTime) {
            this.inventoryCheckStartTime = inventoryCheckStartTime;
        }

        public int getHasExistInventoryJob() {
            return hasExistInventoryJob;
        }

        public void setHasExistInventoryJob(int hasExistInventoryJob) {
            this.hasExistInventoryJob = hasExistInventoryJob;
        }
    }

}
