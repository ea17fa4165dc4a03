/*
 * Carries the server's answer to a confirm-pick request; its model describes the return that was
 * picked, giving its ID, number, time and supplier.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 供应商退货:确认拣货结果
 */
public class ReturnSupplierConfirmPickResultDO extends CommonResultDO<ReturnSupplierConfirmPickResultDO.Model> {

    /**
     * Plain bean built through the no-argument constructor and setters; the presenter passes it
     * unchanged to onConfirmPickSuccess.
     */
    public static class Model {

        /**
         * returnSupplierId : 退货单ID
         * returnSupplierNo : 退货单号
         * returnSupplierTime : 退货时间
         */

        private int returnSupplierId;
        private String returnSupplierNo;
        private long returnSupplierTime;
        /**
         * supplierId and supplierName are missing from the field notes above but are stored and
         * read the same way as the other fields.
         */
        private int supplierId;
        private String supplierName;

        public Model() {
        }

        public int getReturnSupplierId() {
            return returnSupplierId;
        }

        public void setReturnSupplierId(int returnSupplierId) {
            this.returnSupplierId = returnSupplierId;
        }

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
        }

        public long getReturnSupplierTime() {
            return returnSupplierTime;
        }

        public void setReturnSupplierTime(long returnSupplierTime) {
            this.returnSupplierTime = returnSupplierTime;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
