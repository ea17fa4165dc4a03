/*
 * Plain bean with eleven text fields for one version-two purchase in-store tag, filled by the
 * caller field by field. Every field is a String, id included, so a numeric id must be turned into
 * text before it is set.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 采购入库码（v2）标签的数据。Setters store values unchecked, so unset strings stay null.
 */
public class PurchaseInstoreTagV2DataHolder {

    /**
     * id is text, so an empty string and null are distinct values to anyone reading it.
     */
    private String id;

    private String returnCode;

    /**
     * qrCodeContent holds text of its own rather than being built from the other fields here.
     * Setting orderNo or returnCode does not change it.
     */
    private String qrCodeContent;

    private String orderNo;

    private String flowNo;

    private String locationCode;

    private String supplierName;

    private String partCode;

    private String partName;

    private String brand;

    private String batchNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
