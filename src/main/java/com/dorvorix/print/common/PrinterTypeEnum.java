/*
 * Names printer models and the Bluetooth device name each one carries, read through
 * getBlueToothName; UNKNOWE holds its own name as that text.
 */
package com.dorvorix.print.common;

/**
 * 打印机型号及其蓝牙名称。TSC30B、TSC30BDEV 按名称完全匹配，GP9134T、XT423 按名称包含匹配。
 */
public enum PrinterTypeEnum {
    TSC30B("TSC-30B"),
    TSC30BDEV("TSC-30B-DEV"),
    GP9134T("GP-9134T"),
    XT423("XT423"),
    UNKNOWE("UNKNOWE");

    /**
     * Fixed at construction; no setter exists.
     */
    private String blueToothName;

    PrinterTypeEnum(String blueToothName) {
        this.blueToothName = blueToothName;
    }

    public String getBlueToothName() {
        return blueToothName;
    }
}
