/*
 * Describes a list of returned-goods orders. Models holds order-level fields and a list of
 * PartsDetailVos, one per part line, each with codes, quantities and a check status. Two static
 * helpers on PartsDetailVos turn a numeric check status into a Chinese label and a return
 * order-type code into an int. Both read only their argument and fall back to an empty string or
 * -1 for unknown input.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * The type argument to CommonResultDO is Models, the order-level holder.
 */
public class REGoodsListResultDO extends CommonResultDO<REGoodsListResultDO.Models> {

    /**
     * Order-level holder. Its partsDetailVos list is declared at the end of the class and stays
     * null until setPartsDetailVos is called. getPartsDetailVos returns that same list reference.
     */
    public static class Models{

        /**
         * 订单id
         */
        private int orderId;
        /**
         * 订单号
         */
        private String orderNo;
        /**
         * 机构名称
         */
        private String orgName;
        /**
         * 退货单号
         */
        private String returnCode;
        /**
         * 极速退款标记
         */
        private int hasSpeedRefund;
        /**
         * 退货单物理id
         */
        private long opReturnGoodsId;
        /**
         * 子订单id
         */
        private long orderDetailId;
        /**
         * 信用分
         */
        private int creditScore;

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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        /**
         * Raw flag stored as given; the detail Model exposes the same-named value through
         * isHasSpeedRefund.
         */
        public int getHasSpeedRefund() {
            return hasSpeedRefund;
        }

        public void setHasSpeedRefund(int hasSpeedRefund) {
            this.hasSpeedRefund = hasSpeedRefund;
        }

        public long getOpReturnGoodsId() {
            return opReturnGoodsId;
        }

        public void setOpReturnGoodsId(long opReturnGoodsId) {
            this.opReturnGoodsId = opReturnGoodsId;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public List<PartsDetailVos> getPartsDetailVos() {
            return partsDetailVos;
        }

        public void setPartsDetailVos(List<PartsDetailVos> partsDetailVos) {
            this.partsDetailVos = partsDetailVos;
        }

        /**
         * One part line inside an order. orderNum and num are separate counts, and nothing here
         * keeps one within the other.
         */
        public static class PartsDetailVos{

            private String brandName;
            private int logisticsCheckStatus;
            private String orderType;
            private String partsCode;
            private String partsName;
            private int orderNum;
            private int num;
            private int opReturnGoodsDetailId;
            private int smsReturnGoodsDetailId;
            private int sequence;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            //生成配件状态描述
            public static  String getLogisticsCheckStatusStringByStatusCode(int statusCode){
                // Maps check status codes to labels: 100 is 待验收, 200 验收通过, 299 验收不通过, 499 遗失. Any
                // other code, such as 0 or 300, returns the initial empty string.
                String statusString = "";
                switch (statusCode){
                    case 100:
                        statusString = "待验收";
                        break;
                    case 200:
                        statusString = "验收通过";
                        break;
                    case 299:
                        statusString = "验收不通过";
                        break;
                    case 499:
                        statusString = "遗失";
                        break;
                }
                return statusString;
            }

            public int getLogisticsCheckStatus() {
                return logisticsCheckStatus;
            }

            public void setLogisticsCheckStatus(int logisticsCheckStatus) {
                this.logisticsCheckStatus = logisticsCheckStatus;
            }

            //验收类型
            public static int checkROrderType(String orderType){

                // Matches are exact and case-sensitive: RG gives 0, E gives 1, RF gives 2, RE
                // gives 3. Because equals is called on the literal, a null orderType falls through
                // to -1 instead of throwing, and so does lowercase rg.
                if("RG".equals(orderType)){
                    return 0;
                }else if("E".equals(orderType)){
                    return 1;
                }else if("RF".equals(orderType)){
                    return 2;
                }else if("RE".equals(orderType)){
                    return 3;
                }
                return -1;
            }
            public String getOrderType() {
                return orderType;
            }
            public void setOrderType(String orderType) {
                this.orderType = orderType;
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
            public int getNum() {
                return num;
            }
            public void setNum(int num) {
                this.num = num;
            }
            public int getOrderNum() {
                return orderNum;
            }
            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }
            public int getOpReturnGoodsDetailId() {
                return opReturnGoodsDetailId;
            }
            public void setOpReturnGoodsDetailId(int opReturnGoodsDetailId) {
                this.opReturnGoodsDetailId = opReturnGoodsDetailId;
            }
            public int getSmsReturnGoodsDetailId() {
                return smsReturnGoodsDetailId;
            }
            public void setSmsReturnGoodsDetailId(int smsReturnGoodsDetailId) { this.smsReturnGoodsDetailId = smsReturnGoodsDetailId; }

            /**
             * sequence is stored as given; nothing here sorts the parts list by it.
             */
            public int getSequence() { return sequence; }
            public void setSequence(int sequence) { this.sequence = sequence; }
        }

        /**
         * 配件订单
         */
        private List<PartsDetailVos> partsDetailVos;

    }
 }
