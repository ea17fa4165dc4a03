/*
 * Holds one page of already inventoried batches. CommonResultDO carries a Model whose list holds
 * BatchData rows, and each row sets the batch's package total beside the packages actually
 * received. BatchData sits beside Model rather than inside it, but it is reached through
 * Model.getList().
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 已点货批次的分页列表
 */
public class REGoodsAlreadyInventoryResultDO extends CommonResultDO<REGoodsAlreadyInventoryResultDO.Model> {

    public static class Model {

        /**
         * This is null when the answer has no list, so check it before adapting or iterating.
         */
        private List<BatchData> list; //当前页的批次

        public List<BatchData> getList() {
            return list;
        }

        public void setList(List<BatchData> list) {
            this.list = list;
        }
    }

    /**
     * 一个已点货批次
     */
    public static class BatchData {

        private long id; //点货id
        private String deliveryBatchNo; //批次号
        /**
         * This keeps the raw number with no conversion here, and reads 0 when absent.
         */
        private long countGoodsEndTime; //点货时间
        private int goodsNumber; //包裹合计
        /**
         * Nothing here compares this with goodsNumber. For example, 10 in goodsNumber and 9 here
         * leave the one-package gap for the caller to show.
         */
        private int countGoodsNumber; //实收包裹

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDeliveryBatchNo() {
            return deliveryBatchNo;
        }

        public void setDeliveryBatchNo(String deliveryBatchNo) {
            this.deliveryBatchNo = deliveryBatchNo;
        }

        public long getCountGoodsEndTime() {
            return countGoodsEndTime;
        }

        public void setCountGoodsEndTime(long countGoodsEndTime) {
            this.countGoodsEndTime = countGoodsEndTime;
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
