/*
 * Builds the body that confirms the instore of one replenished unit. It has only setters, so the
 * caller sets each value and the fields are then read directly when the body is written. A field's
 * name is its key in the body. Primitive fields that are never set go out with their default of 0.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.detail.request_do;

/**
 * Body for confirming the instore of one replenished unit. goodsType is the chosen goods class;
 * flowNo is "unit/total".
 */
public class ReplenishhmentInstoreConfirmRequestDO {

    private int goodsType;
    private String brandName;
    private String supplierName;
    /**
     * Spelt with a capital ID, unlike the other id fields. The name is the key, so the spelling is
     * part of the request.
     */
    private long carTypeID;
    private String flowNo;
    private long orderDetailId;
    private long orderId;
    private String orderNo;
    private String partsCode;
    private String partsName;
    /**
     * A float keeps about seven significant digits. For example, setPurchasePrice(123456.78f)
     * stores 123456.78125, so larger prices lose their cents.
     */
    private float purchasePrice;
    private long purchaseTime;
    private long supplierId;
    /**
     * An int code. Left unset, it is 0.
     */
    private int returnOrderType;

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setCarTypeID(long carTypeID) {
        this.carTypeID = carTypeID;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartsCode(String partsCode) {
        this.partsCode = partsCode;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public void setPurchasePrice(float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setReturnOrderType(int returnOrderType) {
        this.returnOrderType = returnOrderType;
    }
}
