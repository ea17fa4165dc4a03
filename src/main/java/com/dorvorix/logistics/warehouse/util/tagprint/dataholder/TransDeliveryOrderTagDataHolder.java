/*
 * Mutable bean for a delivery order tag that holds the order number, delivery time, package count,
 * driver and plate number. Each value passes through its accessor unchanged, with no validation.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

public class TransDeliveryOrderTagDataHolder {

    private String deliveryOrderNo;

    /**
     * The delivery time is a String, so any format the caller sets is kept, and nothing here
     * parses it.
     */
    private String deliveryTime;

    /**
     * This is a primitive int, so an unset package count reads as 0 rather than null.
     */
    private int packageNum;

    private String driver;

    private String plateNo;

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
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

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
