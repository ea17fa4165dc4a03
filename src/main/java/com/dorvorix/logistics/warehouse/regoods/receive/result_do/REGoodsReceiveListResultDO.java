/*
 * Describes one row of a returned-goods receiving list as a mutable bean, used as the model type
 * of a CommonResultDO. Besides the order, part, organisation and supplier references, it carries
 * two receiving states. receiveStatus holds one of the three RECEIVE_STATUS codes, and
 * selectedReceiveStatus starts at RECEIVE_STATUS_ALREADY_RECEIVE instead of 0. A static lookup
 * turns a status code into a display label. The remaining fields (remark, pictures, inspection tag
 * and two screen flags) are plain get/set pairs with no validation.
 */
package com.dorvorix.logistics.warehouse.regoods.receive.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class REGoodsReceiveListResultDO extends CommonResultDO<REGoodsReceiveListResultDO.Model> {
    /**
     * Every field changes only through its setter, and nothing checks that ids are positive or
     * strings non-null, so anything never set reads back as 0, false or null.
     */
    public static class Model {
        /**
         * Codes 0, 1 and 2 are the only values getReceiveStatusDesc maps to a label.
         */
        public static final int RECEIVE_STATUS_WAIT_RECEIVE = 0;
        public static final int RECEIVE_STATUS_ALREADY_RECEIVE = 1;
        public static final int RECEIVE_STATUS_REJECT_RECEIVE = 2;

        /**
         * Three labels at positions 0, 1 and 2, the same numbers as the status codes above. Their
         * wording is separate from the labels in getReceiveStatusDesc, so editing one leaves the
         * other unchanged.
         */
        public static final ArrayList<String> REGOODS_RECEIVE_ARRAY = new ArrayList<String>(Arrays.asList("未收到货",
                "确认收货", "拒绝收货"));

        private int receiveId;
        private int opReturnGoodsId;
        private int opReturnGoodsDetailId;
        private int orderId;
        private String orderNo;
        private int orderDetailId;
        private String partsCode;
        private String partsName;
        private String returnCode;
        private String orderType;
        private int orgId;
        private String orgName;
        private int num;
        private int supplierOrderId;
        private long auditTime;
        private int receiveDetailId;
        private int supplierId;
        private String supplierName;
        private boolean isUploadingImages;//画面标志位
        private boolean isCarefreeReturn;//是否为无忧退货
        private int smsReturnGoodsDetailId;

        public int getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        public int getOpReturnGoodsId() {
            return opReturnGoodsId;
        }

        public void setOpReturnGoodsId(int opReturnGoodsId) {
            this.opReturnGoodsId = opReturnGoodsId;
        }

        public int getOpReturnGoodsDetailId() {
            return opReturnGoodsDetailId;
        }

        public void setOpReturnGoodsDetailId(int opReturnGoodsDetailId) {
            this.opReturnGoodsDetailId = opReturnGoodsDetailId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(int orderDetailId) {
            this.orderDetailId = orderDetailId;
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

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSupplierOrderId() {
            return supplierOrderId;
        }

        public void setSupplierOrderId(int supplierOrderId) {
            this.supplierOrderId = supplierOrderId;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public int getReceiveDetailId() {
            return receiveDetailId;
        }

        public void setReceiveDetailId(int receiveDetailId) {
            this.receiveDetailId = receiveDetailId;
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

        public int getSmsReturnGoodsDetailId() {
            return smsReturnGoodsDetailId;
        }

        public void setSmsReturnGoodsDetailId(int smsReturnGoodsDetailId) {
            this.smsReturnGoodsDetailId = smsReturnGoodsDetailId;
        }

        /**
         * Maps a status code to its label with a switch. Any code outside 0 to 2 matches no case
         * and returns the empty string it started with, so 3 gives "" rather than null or an
         * exception. Being static, it can label a code without a Model instance.
         */
        public static String getReceiveStatusDesc(int receiveStatus) {
            String receiveStatusDesc = "";
            switch (receiveStatus) {
                case RECEIVE_STATUS_WAIT_RECEIVE:
                    receiveStatusDesc = "待收货";
                    break;
                case RECEIVE_STATUS_ALREADY_RECEIVE:
                    receiveStatusDesc = "已收货";
                    break;
                case RECEIVE_STATUS_REJECT_RECEIVE:
                    receiveStatusDesc = "拒收货";
                    break;
            }
            return receiveStatusDesc;
        }

        /**
         * Has no initializer, so a new Model reports 0 (RECEIVE_STATUS_WAIT_RECEIVE, labelled 待收货)
         * until setReceiveStatus is called.
         */
        private int receiveStatus;

        public int getReceiveStatus() {
            return receiveStatus;
        }

        private String inspectionTag;

        public String getInspectionTag() {
            return inspectionTag;
        }

        public void setInspectionTag(String inspectionTag) {
            this.inspectionTag = inspectionTag;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The setter stores the caller's list itself and the getter hands that same list back, so
         * changes made through either reference show in the other; null is accepted and returned
         * as is.
         */
        private List<String> pics;

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Kept apart from receiveStatus: a new Model has receiveStatus 0 but selectedReceiveStatus
         * 1, so code that reads one in place of the other sees different defaults.
         */
        private int selectedReceiveStatus = RECEIVE_STATUS_ALREADY_RECEIVE; //默认为收货

        public int getSelectedReceiveStatus() {
            return selectedReceiveStatus;
        }

        public void setSelectedReceiveStatus(int selectedReceiveStatus) {
            this.selectedReceiveStatus = selectedReceiveStatus;
        }

        /**
         * The setter name drops the field's is prefix, so the bean pair is
         * isUploadingImages/setUploadingImages; the same pattern holds for isCarefreeReturn.
         */
        public boolean isUploadingImages() {
            return isUploadingImages;
        }

        public void setUploadingImages(boolean uploadingImages) {
            isUploadingImages = uploadingImages;
        }

        public boolean isCarefreeReturn() {
            return isCarefreeReturn;
        }

        public void setCarefreeReturn(boolean carefreeReturn) {
            isCarefreeReturn = carefreeReturn;
        }
    }
}
