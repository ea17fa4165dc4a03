/*
 * Declares the response for one replenishment order. Unlike the list responses, CommonResultDO is
 * typed here with a single Model, which holds the order's id, number, organisation name and credit
 * score. The parts sit under it in a nested OrderDetailDTOs list, one entry per order line. Every
 * class is a plain holder with getters and setters and no checks.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 补货入库的订单及其配件
 */
public class ReplenishmentInstoreListResultDO extends CommonResultDO<ReplenishmentInstoreListResultDO.Model> {

    /**
     * The one order in the payload. Its parts are reached only through getOrderDetailDTOs.
     */
    public static class Model {

        private long orderId; //订单id
        private String orderNo; //订单号
        private String orgName; //汽修厂
        /**
         * An int. When the response does not fill it, it reads 0, the same as a real score of 0.
         */
        private int creditScore; //信用分
        /**
         * Not initialised, so it is null when no parts come with the order.
         */
        private List<OrderDetailDTOs> orderDetailDTOs; //配件

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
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

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public List<OrderDetailDTOs> getOrderDetailDTOs() {
            return orderDetailDTOs;
        }

        public void setOrderDetailDTOs(List<OrderDetailDTOs> orderDetailDTOs) {
            this.orderDetailDTOs = orderDetailDTOs;
        }

        /**
         * 订单里的一个配件
         */
        public static class OrderDetailDTOs {

            /**
             * Has the same name and type as the orderDetailId that
             * ReplenishhmentInstoreConfirmRequestDO takes.
             */
            private long orderDetailId; //订单明细id
            private String partsName; //配件名称
            private String brandName; //品牌
            /**
             * The quantity on this line. When unset, it reads 0.
             */
            private int num; //数量
            private String partsCode; //配件编码

            public long getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(long orderDetailId) {
                this.orderDetailId = orderDetailId;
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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPartsCode() {
                return partsCode;
            }

            public void setPartsCode(String partsCode) {
                this.partsCode = partsCode;
            }
        }
    }
}
