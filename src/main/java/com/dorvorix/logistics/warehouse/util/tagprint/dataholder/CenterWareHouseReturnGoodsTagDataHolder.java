/*
 * Carries the five text fields of one centre-warehouse return-goods tag to the tag printer as a
 * plain bean. Each field has one getter and one setter, with no logic between them.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 集中中心仓退货标签的数据。Setters store values unchecked, so unset strings stay null.
 */
public class CenterWareHouseReturnGoodsTagDataHolder {

    /**
     * Return number. Like every field here, it may be null or empty, since nothing checks it on
     * the way in.
     */
    private String returnNo;

    private String supplierName;

    private String supplierPhone;

    private String orderNo;

    private String packageNo;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }
}
