/*
 * Holds one Bluetooth device's address, name and device class as plain fields with getters and
 * setters; no value is checked or changed on the way in or out.
 */
package com.dorvorix.print.bluetoothutils;

/**
 * 蓝牙设备信息（地址、名称、设备大类）
 */
public class BlueToothInfo {

    /**
     * 蓝牙地址
     */
    private String blueToothAddress;

    /**
     * 蓝牙名称
     */
    private String blueToothName;

    /**
     * 蓝牙设备大类（BluetoothClass.getMajorDeviceClass()）
     */
    private int blueToothType;

    /**
     * Null until set.
     */
    public String getBlueToothAddress() {
        return blueToothAddress;
    }

    public void setBlueToothAddress(String blueToothAddress) {
        this.blueToothAddress = blueToothAddress;
    }

    public String getBlueToothName() {
        return blueToothName;
    }

    public void setBlueToothName(String blueToothName) {
        this.blueToothName = blueToothName;
    }

    /**
     * Zero until set, as an int field defaults to 0.
     */
    public int getBlueToothType() {
        return blueToothType;
    }

    public void setBlueToothType(int blueToothType) {
        this.blueToothType = blueToothType;
    }
}
