/*
 * Extends the Bluetooth info with an int id and a PrinterTypeEnum. Both are plain fields with a
 * getter and a setter each, and nothing here checks or derives them.
 */
package com.dorvorix.print.common;

import com.dorvorix.print.bluetoothutils.BlueToothInfo;

/**
 * 打印机的蓝牙信息，记录选中的打印机型号
 */
public class PrintorBlueToothInfo extends BlueToothInfo {

    private int id;

    private PrinterTypeEnum printerTypeEnum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PrinterTypeEnum getPrinterTypeEnum() {
        return printerTypeEnum;
    }

    public void setPrinterTypeEnum(PrinterTypeEnum printerTypeEnum) {
        this.printerTypeEnum = printerTypeEnum;
    }
}
