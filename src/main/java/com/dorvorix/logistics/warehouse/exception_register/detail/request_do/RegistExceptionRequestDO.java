package com.dorvorix.logistics.warehouse.exception_register.detail.request_do;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the exception registrations to submit. Only the list itself is posted, as a JSON array of
 * RegisterDTO objects.
 */
public class RegistExceptionRequestDO {

    /**
     * Starts empty, so callers can add to it straight away.
     */
    private List<RegisterDTO> registerDTOs = new ArrayList<>();

    public List<RegisterDTO> getRegisterDTOs() {
        return registerDTOs;
    }

    /**
     * 追责登记: one returned part with its reason, count and photos.
     */
    public static class RegisterDTO {
        // 退货单id
        private long bizId;
        private String brandName;
        // 异常图片, comma separated URLs
        private String exceptionPic;
        // 异常原因
        private int exceptionReason;
        private int num;
        private long orderDetailId;
        private long orderId;
        private String orderNo;
        private String orgName;
        private String returnCode;
        private String partsCode;
        private String partsName;

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setExceptionPic(String exceptionPic) {
            this.exceptionPic = exceptionPic;
        }

        public void setExceptionReason(int exceptionReason) {
            this.exceptionReason = exceptionReason;
        }

        public void setNum(int num) {
            this.num = num;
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

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }
    }
}
