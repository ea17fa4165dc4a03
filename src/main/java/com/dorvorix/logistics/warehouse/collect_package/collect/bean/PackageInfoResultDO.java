/*
 * Response wrapper for a package lookup, whose model carries the order, city, package and state
 * fields read by the collect screen. The isCollected flag is local to the client: the adapter
 * reads it to hide the delete button, and it starts as false unless a constructor or setter
 * changes it.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect.bean;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class PackageInfoResultDO extends CommonResultDO<PackageInfoResultDO.Model> {

    /**
     * Shared by the lookup response, the adapter rows and the submit list, so the same instance
     * passed to the view may later be sent to the server.
     */
    public static class Model {
        /**
         * Copied into the submit DTO together with packageId, packageNo and packageType.
         */
        private long orderMapId;
        private long cityId;
        private long packageId;
        private String packageNo;
        private int packageType;
        private int supplierId;
        private boolean bdOfflineOrder;
        private String userDefinedMessage;
        /**
         * CollectPackageContract treats the value 8 as a closed order and refuses to add that
         * package; an unset state stays at 0.
         */
        private int state; //订单状态
        private boolean isCollected = false; //是否已集包

        /**
         * The no-argument constructor leaves every number at 0, both booleans false and both
         * strings null.
         */
        public Model() {
        }

        /**
         * Leaves cityId, supplierId, state and the other fields at their defaults, with
         * isCollected false.
         */
        public Model(long orderMapId, long packageId, String packageNo, int packageType) {
            this.orderMapId = orderMapId;
            this.packageId = packageId;
            this.packageNo = packageNo;
            this.packageType = packageType;
        }

        /**
         * Same as the four-argument constructor, but also sets isCollected; passing true hides the
         * row's delete icon in PackageListAdapter.
         */
        public Model(long orderMapId, long packageId, String packageNo, int packageType, boolean isCollected) {
            this.orderMapId = orderMapId;
            this.packageId = packageId;
            this.packageNo = packageNo;
            this.packageType = packageType;
            this.isCollected = isCollected;
        }

        public boolean isCollected() {
            return isCollected;
        }

        public void setCollected(boolean collected) {
            isCollected = collected;
        }

        public long getOrderMapId() {
            return orderMapId;
        }

        public void setOrderMapId(long orderMapId) {
            this.orderMapId = orderMapId;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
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

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public boolean isBdOfflineOrder() {
            return bdOfflineOrder;
        }

        public void setBdOfflineOrder(boolean bdOfflineOrder) {
            this.bdOfflineOrder = bdOfflineOrder;
        }

        public String getUserDefinedMessage() {
            return userDefinedMessage;
        }

        public void setUserDefinedMessage(String userDefinedMessage) {
            this.userDefinedMessage = userDefinedMessage;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
