/*
 * Base class for label printers. Its constructor looks up the default paired Bluetooth device,
 * copies the device's address, name and type into a PrintorBlueToothInfo, and lets
 * PrintCommandSelector choose the command set kept in printCommand for subclasses to use. A
 * failure listener is then attached to that command. The one-argument constructor supplies a
 * listener that shows the failure message as a toast. When getDefaultAddress returns null,
 * construction still succeeds, but printCommand stays null and no listener is attached.
 */
package com.dorvorix.print;

import android.app.Activity;
import android.widget.Toast;

import com.dorvorix.print.bluetoothutils.BlueToothInfo;
import com.dorvorix.print.bluetoothutils.PrinterBluetoothManager;
import com.dorvorix.print.common.AbstractPrintCommand;
import com.dorvorix.print.common.GeneralPrintCommand;
import com.dorvorix.print.common.PrintCommandSelector;
import com.dorvorix.print.common.PrintListener;
import com.dorvorix.print.common.PrintListener.PrintorUnknownException;
import com.dorvorix.print.common.PrintorBlueToothInfo;
import com.dorvorix.print.utils.DataValidator;

public  abstract class TagPrintor {
    protected GeneralPrintCommand printCommand = null;


    /**
     * 创建一个新的实例 TagPrintor.
     *
     * @param activity
     * @throws PrintorUnknownException
     */
    public TagPrintor(final Activity activity) throws PrintorUnknownException {
        this(activity, new PrintListener() {
            @Override
            public void fail(int errorType, String msg) {
                if(activity != null){
                    // The toast is posted through runOnUiThread so that fail can be called from
                    // any thread. A null message is first passed through emptyStringConverter.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, DataValidator.emptyStringConverter(msg), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 创建一个新的实例 TagPrintor.
     *
     * @param activity
     * @param listener
     * @throws PrintorUnknownException
     */
    public TagPrintor(Activity activity, PrintListener listener) throws PrintorUnknownException {

        BlueToothInfo blueToothInfo = PrinterBluetoothManager.getDefaultAddress(activity);
        if (blueToothInfo != null) {
            PrintorBlueToothInfo printorBlueToothInfo = new PrintorBlueToothInfo();
            printorBlueToothInfo.setBlueToothAddress(blueToothInfo.getBlueToothAddress());
            printorBlueToothInfo.setBlueToothName(blueToothInfo.getBlueToothName());
            printorBlueToothInfo.setBlueToothType(blueToothInfo.getBlueToothType());
            // A selector miss aborts construction with PrintorUnknownException before any listener
            // is set.
            if (!selectPrintCommand(printorBlueToothInfo)) {
                throw new PrintorUnknownException();
            }
            this.setOnPrintListener(listener);
        }
    }

    /**
     * 设置打印监听器
     *
     * @param listener
     */
    public void setOnPrintListener(PrintListener listener){
        // Listeners can only be attached to commands derived from AbstractPrintCommand. For any
        // other command, or when printCommand is null, the call does nothing.
        if(printCommand != null && printCommand instanceof AbstractPrintCommand){
            ((AbstractPrintCommand) printCommand).setOnPrintListener(listener);
        }
    }

    /**
     * 根据蓝牙信息，选择打印命令
     *
     * @param blueToothInfo
     * @return
     */
    public boolean selectPrintCommand(PrintorBlueToothInfo blueToothInfo) {
        boolean result = false;
        // This replaces printCommand on every call. The method returns false only when the
        // selector returns null, which PrintCommandSelector does only for a null info.
        printCommand = PrintCommandSelector.select(blueToothInfo);
        if (printCommand != null) {
            result = true;
        }
        return result;
    }
}
