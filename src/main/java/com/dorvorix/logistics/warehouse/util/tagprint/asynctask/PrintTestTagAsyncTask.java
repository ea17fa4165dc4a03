/*
 * Prints test tags in the background to check a Bluetooth printer, then reports success or failure
 * to a listener. Each non-null string in the arguments triggers one printNewDeviceTag call, and
 * the string's contents are never used.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.dorvorix.logistics.warehouse.util.tagprint.TagPrint;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.print.common.PrintListener;

public class PrintTestTagAsyncTask extends AsyncTask<String, String, BlueToothPrintResultEnum> {

    private Activity mActivity;
    private BlueToothPrintListener mBlueToothPrintListener;

    public PrintTestTagAsyncTask(Activity activity, BlueToothPrintListener bluetoothPrintListener) {
        mActivity = activity;
        mBlueToothPrintListener = bluetoothPrintListener;
    }


    @Override
    protected BlueToothPrintResultEnum doInBackground(String... params) {
        BlueToothPrintResultEnum result = BlueToothPrintResultEnum.PRINT_ALL_SUCCESS;
        // An empty argument list prints nothing and returns NULL_OBJECT_LIST after the pause.
        if (params == null || params.length <= 0) {
            result = BlueToothPrintResultEnum.NULL_OBJECT_LIST;
        }
        String dataHolder = null;

        try {
            TagPrint tagPrint = new TagPrint(mActivity);
            if (tagPrint != null) {
                for (int i = 0; i < params.length; i++) {
                    dataHolder = params[i];
                    // The string is only checked for null. Example: ["x", null, "y"] prints two
                    // identical test tags.
                    if (dataHolder == null) continue;
                    if (!tagPrint.printNewDeviceTag()) {
                        result = BlueToothPrintResultEnum.INIT_ERROR; //打印失败
                        // Stops at the first failed test print.
                        break;
                    }
                }
                //打印后等待一秒
                Thread.sleep(1000);
            }

        } catch (PrintListener.PrintorUnknownException e) {
            e.printStackTrace();
            // Raised by TagPrint when no usable printer is found; reported as INVALID_PRINTOR.
            result = BlueToothPrintResultEnum.INVALID_PRINTOR;
        } catch (InterruptedException e) {
            e.printStackTrace();
            result = BlueToothPrintResultEnum.UNKNOWN_ERROR;
        }

        return result;
    }

    @Override
    protected void onPostExecute(BlueToothPrintResultEnum result) {
        // onPrintDone fires on every completion, before the success or failure callback.
        if (mBlueToothPrintListener != null) {
            mBlueToothPrintListener.onPrintDone();
            if (BlueToothPrintResultEnum.PRINT_ALL_SUCCESS.equals(result)) {
                mBlueToothPrintListener.onSuccess(result);
            } else {
                mBlueToothPrintListener.onFail(result);
            }
        }
    }
}
