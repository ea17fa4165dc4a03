/*
 * Lists the outcomes a Bluetooth print job can end with, each carrying a fixed user-facing message
 * read through getResultDesc.
 */
package com.dorvorix.print.bluetoothutils;

/**
 * 蓝牙打印任务的结果
 */
public enum BlueToothPrintResultEnum {
    PRINT_ALL_SUCCESS("打印成功"),
    NULL_OBJECT_LIST("没有需要打印的数据"),
    INIT_ERROR("打印机初始化失败，请检查蓝牙和打印机"),
    INVALID_PRINTOR("无法识别的打印机"),
    UNKNOWN_ERROR("打印出现未知错误");

    /**
     * Set once by the constructor; no setter exists.
     */
    private String resultDesc;

    BlueToothPrintResultEnum(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
