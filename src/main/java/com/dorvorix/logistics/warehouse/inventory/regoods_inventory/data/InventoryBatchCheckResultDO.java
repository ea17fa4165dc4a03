/*
 * Carries the payload of a batch check for returned goods inventory: Model combines two counts, a
 * list of check records and the query values, and is passed as CommonResultDO's type argument.
 * InventoryCheckRecordEntitiesBean and QueryDTOBean are static nested beans that Model holds by
 * reference. No getter copies or validates anything, so a caller that changes a returned list or
 * bean changes the Model itself.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class InventoryBatchCheckResultDO extends CommonResultDO<InventoryBatchCheckResultDO.Model>{

    public static class Model {

        /**
         * currentUserTotalCount and totalCount are stored separately; the class does not enforce
         * that the first stays at or below the second.
         */
        private int currentUserTotalCount;
        /**
         * Null until set; the getter hands back the same list object, so adding or removing
         * elements through it alters this Model.
         */
        private List<InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities;
        private QueryDTOBean queryDTO;
        private int totalCount;

        public int getCurrentUserTotalCount() {
            return currentUserTotalCount;
        }

        public void setCurrentUserTotalCount(int currentUserTotalCount) {
            this.currentUserTotalCount = currentUserTotalCount;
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

        public List<InventoryCheckRecordEntitiesBean> getInventoryCheckRecordEntities() {
            return inventoryCheckRecordEntities;
        }

        public void setInventoryCheckRecordEntities(List<InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities) {
            this.inventoryCheckRecordEntities = inventoryCheckRecordEntities;
        }

        /**
         * Has the same six fields as InventoryScanCheckResultDO's InventoryCheckRecordEntity,
         * while InventorySearchByNoResultDO's bean adds four more; all are separate types, so
         * values must be copied field by field to move between them.
         */
        public static class InventoryCheckRecordEntitiesBean {

            private int checkNum;
            /**
             * inventoryIsCheck is an int flag rather than a boolean; this class gives its values
             * no meaning, and it reads 0 until set.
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
         * Unlike the other query beans, this one also holds a list of Long ids; stockCheckJobId is
         * a primitive long and reads as 0 when absent.
         */
        public static class QueryDTOBean {

            private long stockCheckJobId;
            private String stockCheckNo;
            private List<Long> smsReturnGoodDetailIds;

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

            public List<Long> getSmsReturnGoodDetailIds() {
                return smsReturnGoodDetailIds;
            }

            public void setSmsReturnGoodDetailIds(List<Long> smsReturnGoodDetailIds) {
                this.smsReturnGoodDetailIds = smsReturnGoodDetailIds;
            }
        }
    }
}
