/*
 * Holds the waybill details of one already inventoried batch as the single Model of a
 * CommonResultDO. The Model is a flat bean of strings with getters and setters.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 批次的运单信息
 */
public class REGoodsAlreadyInventoryExpressInfoResultDO extends CommonResultDO<REGoodsAlreadyInventoryExpressInfoResultDO.Model> {

    public static class Model {

        private String expressNo; //物流单号
        private String expressCompany; //承运商
        private String expressTel; //承运商电话
        private String deliveryRemark; //备注
        /**
         * Several image URLs share this one string. For example, splitting "a.jpg;b.jpg" on ";"
         * gives two URLs, and a null value must be checked before splitting.
         */
        private String expressImageUrl; //运单图片, 分号分隔

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressTel() {
            return expressTel;
        }

        public void setExpressTel(String expressTel) {
            this.expressTel = expressTel;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public void setDeliveryRemark(String deliveryRemark) {
            this.deliveryRemark = deliveryRemark;
        }

        /**
         * This returns the joined string as stored, and splitting it is left to the caller.
         */
        public String getExpressImageUrl() {
            return expressImageUrl;
        }

        public void setExpressImageUrl(String expressImageUrl) {
            this.expressImageUrl = expressImageUrl;
        }
    }
}
