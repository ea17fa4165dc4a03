/*
 * Holds the response of a cancel-check detail request. CommonResultDO supplies the shared result
 * envelope, and Model carries one record's supplier, brand, part, return and operator fields
 * through plain getters and setters.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class ReturnSupplierCancleCheckDetailResultDO extends CommonResultDO<ReturnSupplierCancleCheckDetailResultDO.Model> {
    /**
     * One detail record with no logic beyond field access. A String field that was never set reads
     * null, while createTime and returnSupplierDetailId read 0 because they are primitive long, so
     * a missing id cannot be told apart from an id of 0.
     */
    public static class Model {
        private String brandName;
        private long createTime;
        private String operator;
        private String partsName;
        private String returnCode;
        private long returnSupplierDetailId;
        private String returnSupplierNo;
        private String supplierName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * createTime is a bare long with no unit or time zone attached, and nothing here converts
         * it.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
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

        public long getReturnSupplierDetailId() {
            return returnSupplierDetailId;
        }

        public void setReturnSupplierDetailId(long returnSupplierDetailId) {
            this.returnSupplierDetailId = returnSupplierDetailId;
        }

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
