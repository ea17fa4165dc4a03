/*
 * Holds the batch that is waiting to be counted. Its one Model carries the batch number, partner
 * contact, delivery time and package total, plus a count id and state that describe any earlier
 * count.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 待点货批次的信息
 */
public class BatchInventoryDetailResultDO extends CommonResultDO<BatchInventoryDetailResultDO.Model> {

    public static class Model {

        /**
         * This is a Long, not a long, so null can mean no count yet. Unboxing a null into a long
         * throws NullPointerException, so compare with null first.
         */
        private Long id; //点货id, 不为空表示已点过货
        /**
         * Because this is an int, a batch with no count reads 0, which the confirm answer's codes
         * use for normal. Check id for null before trusting the state.
         */
        private int countGoodsState; //点货情况
        private String deliveryBatchNo; //批次号
        private String partner; //合作方
        private String partnerName; //联系人
        private String partnerContact; //联系电话
        /**
         * This keeps the raw number with no conversion here, and reads 0 when absent.
         */
        private long deliveryTime; //发货时间
        /**
         * This is the total the count is checked against. A missing value reads 0.
         */
        private int goodsNumber; //包裹合计

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getCountGoodsState() {
            return countGoodsState;
        }

        public void setCountGoodsState(int countGoodsState) {
            this.countGoodsState = countGoodsState;
        }

        public String getDeliveryBatchNo() {
            return deliveryBatchNo;
        }

        public void setDeliveryBatchNo(String deliveryBatchNo) {
            this.deliveryBatchNo = deliveryBatchNo;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerContact() {
            return partnerContact;
        }

        public void setPartnerContact(String partnerContact) {
            this.partnerContact = partnerContact;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }
    }
}
