/*
 * Holds the answer to confirming a batch count. Its one Model carries the count id, the batch
 * number, the package total, the received number, and a state code saying whether the count
 * matched.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 批次点货确认的返回参数
 */
public class BatchInventoryConfirmResultDO extends CommonResultDO<BatchInventoryConfirmResultDO.Model> {

    public static class Model {

        /**
         * This is a primitive long, so a missing id reads as 0.
         */
        private long id; //点货id
        /**
         * The code is stored as sent and never worked out here from goodsNumber and
         * countGoodsNumber. A view showing the state next to those two numbers therefore depends
         * on the server keeping them in step.
         */
        private int countGoodsState; //点货情况: 0-正常; 1-多货; 2-少货
        private String deliveryBatchNo; //批次号
        private int goodsNumber; //包裹合计
        private int countGoodsNumber; //实收数量

        public long getId() {
            return id;
        }

        public void setId(long id) {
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

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getCountGoodsNumber() {
            return countGoodsNumber;
        }

        public void setCountGoodsNumber(int countGoodsNumber) {
            this.countGoodsNumber = countGoodsNumber;
        }
    }
}
