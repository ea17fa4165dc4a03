/*
 * Holds the result of printing an in-store tag as a CommonResultDO whose type parameter is bound
 * to the nested Model. Model describes one received part: its ids, stocking order number, part
 * code and name, quality tag, return and inbound numbers, source, supplier name, tzNo and storage
 * location. These values are read and written through plain getters and setters. The static
 * getQualityTagDesc turns a numeric quality tag into its display label and reads no instance
 * state, so callers pass the stored tag to it themselves.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class PrintInstoreTagResultDO extends CommonResultDO<PrintInstoreTagResultDO.Model> {

    /**
     * Model has no constructor or validation. A fresh instance has id, masterId and qualityTag at
     * 0 and every String field null until its setter is called.
     */
    public static class Model{
        private long id;
        private long masterId;//关联配件签收单id
        private String orderNo;//备货单编号
        private String partsCode;// 配件编码
        private String partsName;// 配件名称

        /**
         * Maps a quality tag code to its Chinese label: 0 unknown, 1 domestic brand, 2 foreign
         * brand, 3 original factory packaged, 4 original factory without packaging, 5 used part.
         * For example, 4 returns "原厂无包装". Any other value, such as 6 or -1, matches no case and
         * returns the starting empty string, never null. ScanPartsResultDO.Model holds an
         * identical table, so a new code has to be added in both places.
         */
        public static String getQualityTagDesc(int qualityTag){
            String desc ="";
            switch (qualityTag){
                case 0:
                    desc = "未知";
                    break;
                case 1:
                    desc = "国内品牌";
                    break;
                case 2:
                    desc = "国外品牌";
                    break;
                case 3:
                    desc = "原厂原装";
                    break;
                case 4:
                    desc = "原厂无包装";
                    break;
                case 5:
                    desc = "旧件";
                    break;
            }
            return desc;

        }
        /**
         * Because this is a primitive int, a tag that was never set reads as 0, which
         * getQualityTagDesc shows as the unknown label rather than an empty one.
         */
        private int qualityTag;//质量标签
        private String returnCode;// 退件单号
        private String returnSupplierInbId;//本次签收对应的退货入库单号
        private String source;//签收来源
        private String supplierName;// 供应商名称
        private String tzNo;//调整单号
        private String locationCode;//仓位信息

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getReturnSupplierInbId() {
            return returnSupplierInbId;
        }

        public void setReturnSupplierInbId(String returnSupplierInbId) {
            this.returnSupplierInbId = returnSupplierInbId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getTzNo() {
            return tzNo;
        }

        public void setTzNo(String tzNo) {
            this.tzNo = tzNo;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }
    }
}
