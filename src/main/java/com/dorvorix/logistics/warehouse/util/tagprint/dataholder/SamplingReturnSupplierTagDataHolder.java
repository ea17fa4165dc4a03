/*
 * Holds the six text fields of one tag for parts returned to a supplier. The caller sets them one
 * by one, and the getters return them unchanged.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 寄售供应商退回标签的数据。Setters store values unchecked, so unset strings stay null.
 */
public class SamplingReturnSupplierTagDataHolder {

    /**
     * barCode is kept as text, so leading zeros and letters survive, and nothing here checks its
     * format.
     */
    private String barCode;

    private String partName;

    private String supplierName;

    private String supplierMobile;

    private String packageNo;

    /**
     * statusDesc is display text, not a code. It is stored as given, and nothing here maps it to a
     * status.
     */
    private String statusDesc;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierMobile() {
        return supplierMobile;
    }

    public void setSupplierMobile(String supplierMobile) {
        this.supplierMobile = supplierMobile;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
