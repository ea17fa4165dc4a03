/*
 * Carries the payload of a search by number for returned goods checks: Model holds two counts, the
 * query values and a list of record beans, and is CommonResultDO's type argument. Its record bean
 * extends the six fields shared with the other check results with a part status string, a return
 * supplier id and two boolean flags that start false.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class InventorySearchByNoResultDO extends CommonResultDO<InventorySearchByNoResultDO.Model> {

    public static class Model {

        /**
         * Counts are stored as given and are not computed from the list size.
         */
        private int currentUserTotalCount;
        private QueryDTOBean queryDTO;
        private int totalCount;
        /**
         * Null until set; the getter returns the same list, so edits through it, such as changing
         * an element's selection, are seen by every holder of this Model.
         */
        private List<InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities;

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
         * A separate type from the record beans in the other check results, so copying between
         * them means mapping the six shared fields by hand and filling the extra four separately.
         */
        public static class InventoryCheckRecordEntitiesBean {

            private int checkNum;
            private int inventoryIsCheck;
            private String orderNo;
            private String orgName;
            private String partsName;
            private String returnCode;
            /**
             * partStatus is a free String, independent of isCheckPartStatusDone; setting one never
             * updates the other.
             */
            private String partStatus;
            /**
             * A primitive long that reads 0 when unset.
             */
            private long returnSupplierInbId;
            /**
             * Both flags are set to false explicitly, which matches the Java default, so a new
             * bean is unselected and not marked done until a setter runs.
             */
            private boolean isSelected = false;
            private boolean isCheckPartStatusDone = false;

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

            /**
             * The boolean getters use the is prefix and the setters drop it, so by bean naming the
             * properties are selected and checkPartStatusDone, while the fields keep their is
             * prefix.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public boolean isCheckPartStatusDone() {
                return isCheckPartStatusDone;
            }

            public void setCheckPartStatusDone(boolean checkPartStatusDone) {
                isCheckPartStatusDone = checkPartStatusDone;
            }

            public String getPartStatus() {
                return partStatus;
            }

            public void setPartStatus(String partStatus) {
                this.partStatus = partStatus;
            }

            public long getReturnSupplierInbId() {
                return returnSupplierInbId;
            }

            public void setReturnSupplierInbId(long returnSupplierInbId) {
                this.returnSupplierInbId = returnSupplierInbId;
            }
        }

        /**
         * Holds only the job id and number, without the batch query bean's id list or the scan
         * query bean's returnSupplierInbId.
         */
        public static class QueryDTOBean {

            private long stockCheckJobId;
            private String stockCheckNo;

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
