/*
 * Carries the ten text fields of one reverse (returned-goods) in-store tag from the code that
 * fills it to the print code. It does nothing beyond storing and returning each value.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

/**
 * 逆向入库码标签的数据。id is kept as text (callers pass "" + a long id).
 */
public class REGoodsInstoreTagDataHolder {

    private String id;

    private String returnNo;

    /**
     * qrCodeContent is set separately and is not derived here from id, returnNo or orderNo.
     * Changing one of those leaves the encoded content as it was.
     */
    private String qrCodeContent;

    private String orderNo;

    private String flowNo;

    /**
     * locationCode is stored as one string, and any structure inside it is left to whoever reads
     * it.
     */
    private String locationCode;

    private String supplierName;

    private String partCode;

    private String partName;

    private String brand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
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

    public String getFlowNo() {
        return flowNo;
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
}
