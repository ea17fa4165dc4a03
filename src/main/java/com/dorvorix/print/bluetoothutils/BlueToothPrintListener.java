package com.dorvorix.print.bluetoothutils;

/**
 * 蓝牙打印任务的结果监听器。任务结束后先调用 onPrintDone，再调用 onSuccess 或 onFail 其中之一。
 */
public interface BlueToothPrintListener {

    /**
     * 打印任务结束
     */
    void onPrintDone();

    /**
     * 全部打印成功
     */
    void onSuccess(BlueToothPrintResultEnum resultEnum);

    /**
     * 打印失败
     */
    void onFail(BlueToothPrintResultEnum resultEnum);
}
