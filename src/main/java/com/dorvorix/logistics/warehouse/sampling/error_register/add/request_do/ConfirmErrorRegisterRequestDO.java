/*
 * Builds the body that registers a sampling error on one order line. It has only setters, and its
 * field names are the keys in the body.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.add.request_do;

/**
 * Body for registering a sampling error on one part of an order.
 */
public class ConfirmErrorRegisterRequestDO {

    private long orderId;
    /**
     * Unlike the long orderId, this is an int. It holds at most 2,147,483,647, and the setter
     * accepts nothing wider.
     */
    private int orderDetailId;
    // 问题分类
    private int problemType;
    private String partsName;
    // 处理状态
    private int status;
    // 联系记录
    private String content;
    // 联系电话
    private String telephone;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setProblemType(int problemType) {
        this.problemType = problemType;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
