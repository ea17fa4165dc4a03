/*
 * Carries the payload of a created stock check task, with Model holding the task id, number and
 * start time. The string form of the start time is recomputed from the numeric start time each
 * time its getter runs.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;

public class InventoryCreateTaskResultDO extends CommonResultDO<InventoryCreateTaskResultDO.Model> {

    public static  class Model{

        private long stockCheckJobId;
        private String stockCheckNo;
        /**
         * A boxed Long, unlike the primitive longs elsewhere, so it can be null when no start time
         * was set.
         */
        private Long stockCheckStartTime;
        private String stockCheckStartTimeStr;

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

        public Long getStockCheckStartTime() {
            return stockCheckStartTime;
        }

        public void setStockCheckStartTime(Long stockCheckStartTime) {
            this.stockCheckStartTime = stockCheckStartTime;
        }

        // Formatted from stockCheckStartTime on every call; empty when it cannot be formatted
        public String getStockCheckStartTimeStr() {
            // Overwrites the stored field, so no earlier value survives a read, and the string
            // form has no setter of its own.
            stockCheckStartTimeStr = DateTimeUtil.ConvertLongToDateTime(stockCheckStartTime, "yyyy-MM-dd HH:mm:ss");
            if(stockCheckStartTimeStr==null){
                stockCheckStartTimeStr ="";
            }
            return stockCheckStartTimeStr;
        }
    }
}
