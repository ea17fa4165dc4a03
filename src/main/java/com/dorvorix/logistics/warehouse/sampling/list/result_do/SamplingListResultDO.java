/*
 * Reply envelope whose payload type is List<Model>. As a result, getModel and getData each return
 * a list of packages, and getModels returns a list of such lists. Model is a plain bean for one
 * package, with getters and setters and no checks. A fresh Model has a zero id and type, null
 * strings and inspected false.
 */
package com.dorvorix.logistics.warehouse.sampling.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 订单下待抽检的包裹列表
 */
public class SamplingListResultDO extends CommonResultDO<List<SamplingListResultDO.Model>> {

    public static class Model {

        private int packageId; //包裹id
        /**
         * A raw int: nothing here limits it or gives names to its values.
         */
        private int packageType; //包裹类型
        private String packageNo; //包裹号
        private String orderNo; //订单号
        private String supplierName; //供应商
        private String orgName; //汽修厂
        private String shipAddress; //收货地址
        /**
         * Has no default other than false, so a package that was never set reads as not yet
         * inspected.
         */
        private boolean inspected; //是否已抽检

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public boolean isInspected() {
            return inspected;
        }

        public void setInspected(boolean inspected) {
            this.inspected = inspected;
        }
    }
}
