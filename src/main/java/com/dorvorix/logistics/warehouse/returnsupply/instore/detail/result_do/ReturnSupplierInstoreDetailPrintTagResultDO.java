/*
 * Declares the response that carries the data for one return instore label. CommonResultDO is
 * typed with a single Model, not a list. It holds the flow, return and order numbers, the instore
 * id, the supplier, part and brand names, and the location code. Nothing here formats or checks
 * the values, so a label gets them exactly as received, with null where a text is missing.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 退货入库标签的打印数据
 */
public class ReturnSupplierInstoreDetailPrintTagResultDO extends CommonResultDO<ReturnSupplierInstoreDetailPrintTagResultDO.Model> {

    /**
     * The label data. All fields are strings except returnSupplierInbId, which reads 0 if it is
     * absent.
     */
    public static class Model {

        private String flowNo; //流程单号
        private String returnCode; //退货申请单号
        private String orderNo; //订单号
        private long returnSupplierInbId; //退货入库id
        private String supplierName; //供应商名称
        private String partsCode; //配件编码
        private String partsName; //配件名称
        private String brandName; //品牌名称
        /**
         * A text code that is passed through unchanged. It is null when the response has none.
         */
        private String locationCode; //货位编码

        public String getFlowNo() {
            return flowNo;
        }

        public void setFlowNo(String flowNo) {
            this.flowNo = flowNo;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getReturnSupplierInbId() {
            return returnSupplierInbId;
        }

        public void setReturnSupplierInbId(long returnSupplierInbId) {
            this.returnSupplierInbId = returnSupplierInbId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }
    }
}
