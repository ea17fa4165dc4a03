/*
 * Carries one receipt confirmation as a list of row records, each holding order, return, receipt,
 * organisation and supplier ids and names plus a status. Callers fill ReceiveDTO objects through
 * their setters and add them to the list that getReceiveDTOs hands out. The list field has no
 * setter, so the same list instance lasts for the whole request. ReceiveDTO has setters but no
 * getters, so its values are read field by field when the body is written, and each field name is
 * its key there.
 */
package com.dorvorix.logistics.warehouse.regoods.receive.request_do;

import java.util.ArrayList;
import java.util.List;

/**
 * Body for confirming the receipt of returned goods: one ReceiveDTO per row still to receive.
 */
public class ConfirmReceiveRequestDO {

    /**
     * Starts empty, so callers can add rows straight away.
     */
    private List<ReceiveDTO> receiveDTOs = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so each add made on the result goes straight into the
     * body. With no rows added, the body holds an empty list rather than null.
     */
    public List<ReceiveDTO> getReceiveDTOs() {
        return receiveDTOs;
    }

    /**
     * One received row, copied from the receive list with the status the user chose.
     */
    public static class ReceiveDTO {
        /**
         * The ids and times below are primitives. Any that a caller leaves unset stay 0, and the
         * strings stay null.
         */
        private long auditTime;
        /**
         * A count held as an int. Unset, it is 0.
         */
        private int num;
        private long opReturnGoodsDetailId;
        private long opReturnGoodsId;
        private long orderDetailId;
        private long orderId;
        private String orderNo;
        private String orderType;
        private long orgId;
        private String orgName;
        private String partsCode;
        private String partsName;
        private long receiveDetailId;
        private long receiveId;
        /**
         * Holds the status the user chose for this row. Unset, it is the int default 0, so that
         * value cannot be told apart from a row that was never given a status.
         */
        private int receiveStatus;
        private String remark;
        private long smsReturnGoodsDetailId;
        private String returnCode;
        private long supplierOrderId;
        private long supplierId;
        private String supplierName;

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOpReturnGoodsDetailId(long opReturnGoodsDetailId) {
            this.opReturnGoodsDetailId = opReturnGoodsDetailId;
        }

        public void setOpReturnGoodsId(long opReturnGoodsId) {
            this.opReturnGoodsId = opReturnGoodsId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public void setReceiveDetailId(long receiveDetailId) {
            this.receiveDetailId = receiveDetailId;
        }

        public void setReceiveId(long receiveId) {
            this.receiveId = receiveId;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSmsReturnGoodsDetailId(long smsReturnGoodsDetailId) {
            this.smsReturnGoodsDetailId = smsReturnGoodsDetailId;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setSupplierOrderId(long supplierOrderId) {
            this.supplierOrderId = supplierOrderId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
