/*
 * Response type for a single scan: the CommonResultDO wrapper carries one Model for the scanned
 * part. Presenter.scan passes the model to onScanSuccess, or reports onScanFail when the model is
 * null.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class ScanResultDO extends CommonResultDO<ScanResultDO.Model> {

    /**
     * Its fields match those of ScannedPartsListResultDO.Model except masterId, so a scanned part
     * carries the same details as a row in the scanned list.
     */
    public static class Model {
        private long id;
        private long orderDetailId;
        private String supplierName;
        private long divisionId;
        private String partsName;
        /**
         * An int code. The static ScannedPartsListResultDO.Model.getQualityTagDesc turns codes 0
         * to 5 into labels and returns an empty string for any other code.
         */
        private int qualityTag;
        private String returnCode;

        public long getDivisionId() {
            return divisionId;
        }

        public void setDivisionId(long divisionId) {
            this.divisionId = divisionId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }
    }
}
