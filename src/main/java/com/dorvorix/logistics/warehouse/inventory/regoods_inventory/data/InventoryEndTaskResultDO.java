/*
 * Carries the payload of an ended stock check task: Model holds the task id and number, the start
 * and end times and an int check count, and is CommonResultDO's type argument.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class InventoryEndTaskResultDO extends CommonResultDO<InventoryEndTaskResultDO.Model> {

    /**
     * An inner (non-static) class, so an instance is bound to an enclosing
     * InventoryEndTaskResultDO and cannot be made with new Model() outside one.
     */
    public class Model {
        /**
         * Both times are primitive longs, so a missing value reads as 0; the class does not check
         * that the end comes after the start.
         */
        private long stockCheckEndTime;
        private long stockCheckJobId;
        private String stockCheckNo;
        private int stockCheckNum;
        private long stockCheckStartTime;

        public long getStockCheckEndTime() {
            return stockCheckEndTime;
        }

        public void setStockCheckEndTime(long stockCheckEndTime) {
            this.stockCheckEndTime = stockCheckEndTime;
        }

        public long getStockCheckJobId() {
            return stockCheckJobId;
        }

        public void setStockCheckJobId(long stockCheckJobId) {
            this.stockCheckJobId = stockCheckJobId;
        }

        public String getStockCheckNo() {
            return stockCheckNo;
        }

        public void setStockCheckNo(String stockCheckNo) {
            this.stockCheckNo = stockCheckNo;
        }

        public int getStockCheckNum() {
            return stockCheckNum;
        }

        public void setStockCheckNum(int stockCheckNum) {
            this.stockCheckNum = stockCheckNum;
        }

        public long getStockCheckStartTime() {
            return stockCheckStartTime;
        }

        public void setStockCheckStartTime(long stockCheckStartTime) {
            this.stockCheckStartTime = stockCheckStartTime;
        }
    }
}
