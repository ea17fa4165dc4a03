/*
 * Carries the payload of a stock check task lookup: Model holds the task id and number, the start
 * time in long and string forms, and an int endJob value, and is passed as CommonResultDO's type
 * argument.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class InventoryCheckHasTaskResultDO extends CommonResultDO<InventoryCheckHasTaskResultDO.Model> {

    public static class Model {

        /**
         * An int code with no meaning assigned in this class; it reads 0 when not set.
         */
        private int endJob;
        private long stockCheckJobId;
        private String stockCheckNo;
        private long stockCheckStartTime;
        /**
         * Only a getter is declared, so nothing in this class assigns this field or derives it
         * from stockCheckStartTime; it is null unless assigned from outside the declared methods.
         */
        private String stockCheckStartTimeStr;


        public int getEndJob() {
            return endJob;
        }

        public void setEndJob(int endJob) {
            this.endJob = endJob;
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

        public long getStockCheckStartTime() {
            return stockCheckStartTime;
        }

        public void setStockCheckStartTime(long stockCheckStartTime) {
            this.stockCheckStartTime = stockCheckStartTime;
        }

        public String getStockCheckStartTimeStr() {
            return stockCheckStartTimeStr;
        }

    }
}
