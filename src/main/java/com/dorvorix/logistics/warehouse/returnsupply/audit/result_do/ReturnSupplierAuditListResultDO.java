/*
 * Declares the response for the list of return-to-supplier parts awaiting confirmation.
 * CommonResultDO is typed with a list of Model, one per part. Each Model holds order and batch
 * numbers, part and supplier names, several reason and remark texts, a status code, a time, a
 * booking flag and image paths. All of these come from the response, except operating, which only
 * the client sets. Every member is a plain getter or setter with no checks.
 */
package com.dorvorix.logistics.warehouse.returnsupply.audit.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 退供货商待确认配件列表
 */
public class ReturnSupplierAuditListResultDO extends CommonResultDO<List<ReturnSupplierAuditListResultDO.Model>> {

    public static class Model {

        /**
         * The row's numeric id. It reads 0 when the response leaves it out.
         */
        private long id;
        private String orderNo; //订单号
        private String returnCode; //退换货号
        private String returnSupplierNo; //批次号
        private String partsName; //配件名称
        private String partsCode; //配件编码
        private String supplierName; //供应商
        /**
         * reason, reasonType, reasonName, returnReason, applyRemark and auditRemark are separate
         * texts. Each one is kept apart, and any of them may be null.
         */
        private String reason; //不可退原因
        private String reasonType; //原因分类类型
        private String reasonName; //原因分类
        private String returnReason; //客户申请退货原因
        private String applyRemark; //申请退货备注
        private String auditRemark; //审核备注
        /**
         * A raw int code that is not interpreted here. It is 0 when absent.
         */
        private int status;
        private long storageTime; //出库时间
        /**
         * A primitive, so it reads false whenever the response omits it.
         */
        private boolean hasBookGoods; //是否有订货
        /**
         * Not initialised, so it is null when the part has no images.
         */
        private List<String> pics; //图片
        /**
         * Starts false for every row from the response. Only setOperating changes it, so a screen
         * can mark the row while its submit runs and clear the mark afterwards.
         */
        private boolean operating; //是否正在提交(本地)

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReasonType() {
            return reasonType;
        }

        public void setReasonType(String reasonType) {
            this.reasonType = reasonType;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStorageTime() {
            return storageTime;
        }

        public void setStorageTime(long storageTime) {
            this.storageTime = storageTime;
        }

        /**
         * The boolean getter uses the "is" prefix on top of the field name, which gives the
         * doubled "isHas".
         */
        public boolean isHasBookGoods() {
            return hasBookGoods;
        }

        public void setHasBookGoods(boolean hasBookGoods) {
            this.hasBookGoods = hasBookGoods;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Reads the client-side flag, and never anything from the server.
         */
        public boolean isOperating() {
            return operating;
        }

        public void setOperating(boolean operating) {
            this.operating = operating;
        }
    }
}
