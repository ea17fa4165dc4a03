/*
 * Request body with setters only: a caller sets the order id and number and the package id and
 * type. Fields left unset keep 0 or null.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express.result_do;

/**
 * Body for asking which quality tags one waiting package needs.
 */
public class HZExpressGoodsWaitToExpressPackageQualityRequestDO {

    private long orderId;
    private String orderNo;
    private long packageId;
    private int packageType;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
