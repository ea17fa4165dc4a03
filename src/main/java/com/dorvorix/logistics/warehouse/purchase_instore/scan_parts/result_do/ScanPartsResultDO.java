/*
 * Holds the result of scanning a part as a CommonResultDO whose type parameter is bound to the
 * nested Model. Model carries one scanned part's stocking order number, part code and name, and
 * the retailer's name and region. It also holds the owner and original supplier names, the apply
 * and audit remarks, the logistics check status, a quality tag, a return number and a reverse
 * inbound number. All of these are read and written through plain getters and setters. The static
 * getQualityTagDesc turns a quality tag into a label without touching any instance, so the caller
 * passes getQualityTag() in.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class ScanPartsResultDO extends CommonResultDO<ScanPartsResultDO.Model> {

    /**
     * Model is a plain mutable holder with no constructor. Unset String fields stay null, while
     * masterId and qualityTag default to 0.
     */
    public static class Model{
        private String applyRemark;//申请备注
        private String auditRemark;//审核备注
        /**
         * The logistics check status is kept as a String here, so no numeric decoding applies to
         * it. It is not checked against any fixed set of values in this class.
         */
        private String logisticsCheckStatus;//物流审核状态
        private long masterId;
        private String orderNo;//备货单编号
        private String orgName;//零售商名称
        private String orgRegionName;//零售商区域
        private String originalSupplierName;// 原供应商名称
        private String outCompanyName;//货主名称
        private String partsCode;// 配件编码
        private String partsName;// 配件名称

        /**
         * Returns the label for a quality tag code: 0 unknown, 1 domestic brand, 2 foreign brand,
         * 3 original factory packaged, 4 original factory without packaging, 5 used part. For
         * example, 1 gives "国内品牌". A code outside 0 to 5 falls through every case and yields the
         * empty string. The same table is repeated in PrintInstoreTagResultDO.Model, and the two
         * must stay in step for scanned and printed parts to show matching labels.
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
         * As an int, the tag defaults to 0 when never set, and 0 already maps to the unknown
         * label. An absent tag therefore cannot be told apart from an explicit unknown one.
         */
        private int qualityTag;//质量标签
        private String returnCode;// 退件单号
        /**
         * This is the same kind of number that PrintInstoreTagResultDO.Model stores as
         * returnSupplierInbId, but under a different field name. Code that copies between the two
         * models has to map the names by hand.
         */
        private String reverseInbNo;//本次签收对应的退货入库单号

        public String getApplyRemark() {
            return applyRemark;
        }

        public void setApplyRemark(String applyRemark) {
            this.applyRemark = applyRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getLogisticsCheckStatus() {
            return logisticsCheckStatus;
        }

        public void setLogisticsCheckStatus(String logisticsCheckStatus) {
            this.logisticsCheckStatus = logisticsCheckStatus;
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgRegionName() {
            return orgRegionName;
        }

        public void setOrgRegionName(String orgRegionName) {
            this.orgRegionName = orgRegionName;
        }

        public String getOriginalSupplierName() {
            return originalSupplierName;
        }

        public void setOriginalSupplierName(String originalSupplierName) {
            this.originalSupplierName = originalSupplierName;
        }

        public String getOutCompanyName() {
            return outCompanyName;
        }

        public void setOutCompanyName(String outCompanyName) {
            this.outCompanyName = outCompanyName;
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

        public String getReverseInbNo() {
            return reverseInbNo;
        }

        public void setReverseInbNo(String reverseInbNo) {
            this.reverseInbNo = reverseInbNo;
        }
    }
}
