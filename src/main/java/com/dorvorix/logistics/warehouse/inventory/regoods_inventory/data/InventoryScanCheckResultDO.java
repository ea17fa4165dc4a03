/*
 * Carries the payload of a single scan check for returned goods: Model holds two counts, one check
 * record and the query values, and is passed as CommonResultDO's type argument. Unlike
 * InventoryBatchCheckResultDO, which holds a list of records, this Model holds one
 * InventoryCheckRecordEntity reference, null until set.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class InventoryScanCheckResultDO extends CommonResultDO<InventoryScanCheckResultDO.Model>{

    public static class Model {

        /**
         * Counts are kept as given; the class does not derive them from the record or check that
         * currentUserTotalCount stays within totalCount.
         */
        private int currentUserTotalCount;
        private InventoryCheckRecordEntity inventoryCheckRecordEntity;
        private QueryDTOBean queryDTO;
        private int totalCount;

        public int getCurrentUserTotalCount() {
            return currentUserTotalCount;
        }

        public void setCurrentUserTotalCount(int currentUserTotalCount) {
            this.currentUserTotalCount = currentUserTotalCount;
        }

        /**
         * Returns the same instance that was set, so changing the returned record changes this
         * Model too.
         */
        public InventoryCheckRecordEntity getInventoryCheckRecordEntity() {
            return inventoryCheckRecordEntity;
        }

        public void setInventoryCheckRecordEntity(InventoryCheckRecordEntity inventoryCheckRecordEntity) {
            this.inventoryCheckRecordEntity = inventoryCheckRecordEntity;
        }

        public QueryDTOBean getQueryDTO() {
            return queryDTO;
        }

        public void setQueryDTO(QueryDTOBean queryDTO) {
            this.queryDTO = queryDTO;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Has the same six fields as the batch result's record bean but is a distinct type, so
         * converting between them means copying each field.
         */
        public static class InventoryCheckRecordEntity {

            private int checkNum;
            /**
             * An int flag that is 0 until set; no values are given meaning here.
             */
            private int inventoryIsCheck;
            private String orderNo;
            private String orgName;
            private String partsName;
            private String returnCode;

            public int getCheckNum() {
                return checkNum;
            }

            public void setCheckNum(int checkNum) {
                this.checkNum = checkNum;
            }

            public int getInventoryIsCheck() {
                return inventoryIsCheck;
            }

            public void setInventoryIsCheck(int inventoryIsCheck) {
                this.inventoryIsCheck = inventoryIsCheck;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getPartsName() {
                return partsName;
            }

            public void setPartsName(String partsName) {
                this.partsName = partsName;
            }

            public String getReturnCode() {
                return returnCode;
            }

            public void setReturnCode(String returnCode) {
                this.returnCode = returnCode;
            }
        }

        /**
         * Adds returnSupplierInbId to the job id and number that the batch result's query bean
         * carries, and has no list of detail ids.
         */
        public static class QueryDTOBean {

            /**
             * A primitive long, so an absent id reads as 0 and cannot be told apart from a real 0.
             */
            private long returnSupplierInbId;
            private long stockCheckJobId;
            private String stockCheckNo;

            public long getReturnSupplierInbId() {
                return returnSupplierInbId;
            }

            public void setReturnSupplierInbId(long returnSupplierInbId) {
                this.returnSupplierInbId = returnSupplierInbId;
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
        }
    }
}
