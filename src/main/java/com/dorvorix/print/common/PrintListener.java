package com.dorvorix.print.common;

/**
 * 打印失败监听器
 */
public interface PrintListener {

    /**
     * 打印失败
     *
     * @param errorType 错误类型
     * @param msg       错误信息
     */
    void fail(int errorType, String msg);

    /**
     * 无法为蓝牙设备选择打印命令
     */
    class PrintorUnknownException extends Exception {

        public PrintorUnknownException() {
            super("无法识别的打印机");
        }
    }
}
