/*
 * Server result for the shipped-order list, carrying its rows as a list of Model through
 * CommonResultDO's generic model. Each Model holds order and package fields plus one client-side
 * flag, isSelected, which starts false and is toggled by the list adapter to mark rows for upload.
 * The remaining members are plain getter and setter pairs with no validation.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class AlreadyExpressedOrderResultDO extends CommonResultDO<List<AlreadyExpressedOrderResultDO.Model>>{

    public static class Model {

        /**
         * Kept as an int here, while the upload request stores it in a long; the presenter's copy
         * widens it without loss.
         */
        private int offlineOrderId;

        /**
         * Copied unchanged into the upload request alongside the id.
         */
        private String offlineOrderNo;
        /**
         * 仓位
         */
        private String cityName;
        /**
         * 客户
         */
        private String orgName;
        /**
         * 包裹号
         */
        private String packageNo;
        /**
         * 包裹id
         */
        private long packageId;
        /**
         * 供应商
         */
        private String supplierName;
        /**
         * 收单时间
         */
        private long receiveTime;
        /**
         * 配货状态
         */
        private int deliveryState;

        /**
         * 是否被选中，用于上传
         */
        private boolean isSelected = false;

        public int getOfflineOrderId() {
            return offlineOrderId;
        }

        public void setOfflineOrderId(int offlineOrderId) {
            this.offlineOrderId = offlineOrderId;
        }

        public String getOfflineOrderNo() {
            return offlineOrderNo;
        }

        public void setOfflineOrderNo(String offlineOrderNo) {
            this.offlineOrderNo = offlineOrderNo;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        /**
         * Read by the adapter on every bind to restore the checkbox, so this flag, not the view,
         * holds the selection.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The adapter calls this with the negation of the current value, so each tap flips it
         * exactly once.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }

}
