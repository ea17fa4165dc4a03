/*
 * Describes one accountability-registration record as returned by the detail query. Model holds
 * the order and return numbers, the part's name, brand and code, the quantity, a reason code, the
 * picture list, the registration time and a registered flag. It is Serializable, so one record can
 * be written whole into a Bundle or Intent extra.
 */
package com.dorvorix.logistics.warehouse.exception_register.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;

/**
 * 追责登记详情的返回参数
 */
public class DetailResultDO extends CommonResultDO<DetailResultDO.Model> {

    /**
     * 一条追责登记，已登记列表里也用它
     */
    public static class Model implements Serializable {

        private String orderNo; //订单号
        private String returnCode; //退换货单号
        private String partsName; //配件名称
        private String brandName; //品牌
        private String partsCode; //配件编码
        private int num; //数量
        /**
         * A numeric code, not text; no label for any code is kept in this class.
         */
        private int exceptionReason; //出错原因
        /**
         * Split on "," to get the separate pictures; for example, "a.jpg,b.jpg" gives two entries.
         * Note that "".split(",") returns one empty string, so check for an empty value first.
         */
        private String exceptionPic; //出错图片, 逗号分隔
        private long registerTime; //登记时间
        /**
         * Defaults to false, so a record whose flag was never set looks unregistered.
         */
        private boolean alreadyRegister; //是否已登记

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

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getExceptionReason() {
            return exceptionReason;
        }

        public void setExceptionReason(int exceptionReason) {
            this.exceptionReason = exceptionReason;
        }

        public String getExceptionPic() {
            return exceptionPic;
        }

        public void setExceptionPic(String exceptionPic) {
            this.exceptionPic = exceptionPic;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public boolean isAlreadyRegister() {
            return alreadyRegister;
        }

        public void setAlreadyRegister(boolean alreadyRegister) {
            this.alreadyRegister = alreadyRegister;
        }
    }
}
