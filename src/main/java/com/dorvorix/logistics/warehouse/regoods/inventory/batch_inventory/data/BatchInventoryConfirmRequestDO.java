/*
 * Holds the values submitted when a delivery batch's count is confirmed: the counted and expected
 * goods numbers, the goods state after counting, a remark, the batch number and a pass flag. It is
 * a plain holder whose getters and setters do no validation or conversion.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.data;

public class BatchInventoryConfirmRequestDO {

    /**
     * The int fields start at 0 and the String fields at null, so any field a caller never sets
     * keeps those values.
     */
    private int countGoodsNumber;
    /**
     * 清点完毕后商品状态
     */
    private int countGoodsState;
    private String remark;
    private String deliveryBatchNo;
    private int goodsNumber;
    /**
     * Kept as an int rather than a boolean, so any int a caller sets is stored as given.
     */
    private int hasAllPass;

    public int getCountGoodsNumber() {
        return countGoodsNumber;
    }

    public void setCountGoodsNumber(int countGoodsNumber) {
        this.countGoodsNumber = countGoodsNumber;
    }

    /**
     * 清点完毕后商品状态
     */
    public int getCountGoodsState() {
        return countGoodsState;
    }

    /**
     * 清点完毕后商品状态
     */
    public void setCountGoodsState(int countGoodsState) {
        this.countGoodsState = countGoodsState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getHasAllPass() {
        return hasAllPass;
    }

    public void setHasAllPass(int hasAllPass) {
        this.hasAllPass = hasAllPass;
    }
}
