/*
 * Collects the inputs for confirming a return or exchange inspection behind getters and setters,
 * with no validation and no coupling between fields. Primitive fields start at 0 and strings at
 * null. departId and reasonId are boxed Integer and start at null, so only those two can express
 * that no value was given.
 */
package com.dorvorix.logistics.warehouse.regoods.check.requestdata;

public class REGoodsComfirmCheckRequestDO {
    private int goodsType; //退货&换货 类型
    private int logisticsCheckStatus;//验货状态
    private String remark;//验货备注
    private String otherRemark;//其它原因备注

    /**
     * Two separate detail ids, one per initiator; nothing here requires exactly one to be set, and
     * an unset one reads as 0.
     */
    private long opReturnGoodsDetailId;//用户发起的退换货详情唯一标识
    private long smsReturnGoodsDetailId;//商家发起的退换货详情唯一标识

    /**
     * Boxed so null can mean not given; assigning getDepartId() or getReasonId() to an int while
     * null throws NullPointerException.
     */
    private Integer departId =null;//非物流部门id
    private Integer reasonId =null;//原因id

    /**
     * innerPack and outerPack are plain ints with no range check.
     */
    private int innerPack;//内包装
    private int outerPack;//外包装

    /**
     * productEntity is a String and productTag an int, defaulting to null and 0.
     */
    private String productEntity;
    private int productTag;



    /**
     * Returns null when never set, unlike the int getters, which return 0.
     */
    public Integer getDepartId() {
        return departId;
    }

    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getLogisticsCheckStatus() {
        return logisticsCheckStatus;
    }

    public void setLogisticsCheckStatus(int logisticsCheckStatus) {
        this.logisticsCheckStatus = logisticsCheckStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public long getOpReturnGoodsDetailId() {
        return opReturnGoodsDetailId;
    }

    public void setOpReturnGoodsDetailId(long opReturnGoodsDetailId) {
        this.opReturnGoodsDetailId = opReturnGoodsDetailId;
    }

    public long getSmsReturnGoodsDetailId() {
        return smsReturnGoodsDetailId;
    }

    public void setSmsReturnGoodsDetailId(long smsReturnGoodsDetailId) {
        this.smsReturnGoodsDetailId = smsReturnGoodsDetailId;
    }

    public int getInnerPack() {
        return innerPack;
    }

    public void setInnerPack(int innerPack) {
        this.innerPack = innerPack;
    }

    public int getOuterPack() {
        return outerPack;
    }

    public void setOuterPack(int outerPack) {
        this.outerPack = outerPack;
    }

    public String getProductEntity() {
        return productEntity;
    }

    public void setProductEntity(String productEntity) {
        this.productEntity = productEntity;
    }

    public int getProductTag() {
        return productTag;
    }

    public void setProductTag(int productTag) {
        this.productTag = productTag;
    }
}
