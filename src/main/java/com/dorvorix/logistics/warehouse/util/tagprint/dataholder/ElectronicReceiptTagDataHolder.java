/*
 * Plain mutable bean holding the values for an electronic receipt tag: QR code content, batch
 * number, express date, plate number, package count and driver. Each getter and setter reads or
 * writes its field directly, with no validation.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

public class ElectronicReceiptTagDataHolder {

    private String qrCode;

    private String batchNo;

    /**
     * The date is kept as a String, so its format is whatever the caller sets; nothing here parses
     * or checks it.
     */
    private String expressDate;

    private String plateNo;

    /**
     * This is a primitive int, so an unset package count reads as 0 and cannot be told apart from
     * an explicit zero.
     */
    private int packageNum;

    private String driver;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpressDate() {
        return expressDate;
    }

    public void setExpressDate(String expressDate) {
        this.expressDate = expressDate;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }
}
