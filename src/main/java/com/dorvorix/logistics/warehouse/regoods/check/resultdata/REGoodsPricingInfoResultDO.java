/*
 * Carries pricing and purchase state for an order. Model holds the order id, two remarks and a
 * numeric state, and the static getStateDesc turns a state into a Chinese label.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class REGoodsPricingInfoResultDO extends CommonResultDO<REGoodsPricingInfoResultDO.Model> {

    public static class Model{

        private long orderId;
        private String orderDetailRemark;
        private String orderRemark;
        private int state;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderDetailRemark() {
            return orderDetailRemark;
        }

        public void setOrderDetailRemark(String orderDetailRemark) {
            this.orderDetailRemark = orderDetailRemark;
        }

        /**
         * Labels codes 0, 1, 2 and 8 through 14. Codes 3 to 7 and any other value return the
         * initial empty string, so getStateDesc(5) gives an empty string. It reads only its
         * argument, so pass getState() to label an instance.
         */
        public static final String getStateDesc( int state) {
            String stateDesc = "";
            switch (state) {
                case 0:
                    stateDesc = "待采购";
                    break;
                case 1:
                    stateDesc = "已采购";
                    break;
                case 2:
                    stateDesc = "已完成";
                    break;
                case 8:
                    stateDesc = "供货商待接受";
                    break;
                case 9:
                    stateDesc = "供货商拒绝";
                    break;
                case 10:
                    stateDesc = "供货商接单失效";
                    break;
                case 11:
                    stateDesc = "供货商订货";
                    break;
                case 12:
                    stateDesc = "订货延期";
                    break;
                case 13:
                    stateDesc = "订货无货拒单";
                    break;
                case 14:
                    stateDesc = "客服拒单";
                    break;
            }

            return stateDesc;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        /**
         * Writes orderRemark, which is kept apart from orderDetailRemark.
         */
        public void setOrderRemark(String OrderRemark) {
            this.orderRemark = OrderRemark;
        }

    }

}
