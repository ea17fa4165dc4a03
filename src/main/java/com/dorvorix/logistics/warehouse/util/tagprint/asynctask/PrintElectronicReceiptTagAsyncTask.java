/*
 * Prints electronic receipt tags with TagPrint off the UI thread and sends one overall result to a
 * BlueToothPrintListener. doInBackground prints each non-null holder in turn, gives up at the
 * first print that returns false, and waits one second before returning. onPostExecute receives
 * the result on the UI thread and chooses the success or failure callback.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.dorvorix.logistics.warehouse.util.tagprint.TagPrint;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.print.common.PrintListener;

/**
 * Prints electronic receipt tags off the UI thread and reports one overall result to the listener.
 */
public class PrintElectronicReceiptTagAsyncTask extends
        AsyncTask<ElectronicReceiptTagDataHolder, String, BlueToothPrintResultEnum> {

    private Activity mActivity;
    private BlueToothPrintListener mBlueToothPrintListener;

    public PrintElectronicReceiptTagAsyncTask(Activity activity, BlueToothPrintListener bluetoothPrintListener) {
        mActivity = activity;
        mBlueToothPrintListener = bluetoothPrintListener;
    }

    @Override
    protected BlueToothPrintResultEnum doInBackground(ElectronicReceiptTagDataHolder... params) {
        // The result is kept as PRINT_ALL_SUCCESS only if no print returns false; holders [a, b]
        // with a failing give INIT_ERROR, and b is skipped.
        BlueToothPrintResultEnum result = BlueToothPrintResultEnum.PRINT_ALL_SUCCESS;
        // For an empty array the loop body never runs, so NULL_OBJECT_LIST is returned after the
        // wait and reported through onFail.
        if (params == null || params.length <= 0) {
            result = BlueToothPrintResultEnum.NULL_OBJECT_LIST;
        }
        ElectronicReceiptTagDataHolder dataHolder;

        try {
            TagPrint tagPrint = new TagPrint(mActivity);
            if (tagPrint != null) {
                for (int i = 0; i < params.length; i++) {
                    dataHolder = params[i];
                    if (dataHolder == null)
                        continue;
                    // A false return breaks out at once; later holders are not printed, but the
                    // one-second wait still happens.
                    if (!tagPrint.printElectronicReceiptTag(dataHolder)) {
                        result = BlueToothPrintResultEnum.INIT_ERROR; // 打印失败
                        break;
                    }
                }
                // 打印后等待一秒
                Thread.sleep(1000);
            }

        } catch (PrintListener.PrintorUnknownException e) {
            e.printStackTrace();
            // A PrintorUnknownException from the TagPrint constructor or a print call sets
            // INVALID_PRINTOR in place of any earlier result.
            result = BlueToothPrintResultEnum.INVALID_PRINTOR;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupted one-second wait returns UNKNOWN_ERROR, whatever the prints did.
            result = BlueToothPrintResultEnum.UNKNOWN_ERROR;
        }

        return result;
    }

    @Override
    protected void onPostExecute(BlueToothPrintResultEnum result) {
        if (mBlueToothPrintListener != null) {
            // onPrintDone runs before onSuccess or onFail; without a listener nothing is reported.
            mBlueToothPrintListener.onPrintDone();
            if (BlueToothPrintResultEnum.PRINT_ALL_SUCCESS.equals(result)) {
                mBlueToothPrintListener.onSuccess(result);
            } else {
                mBlueToothPrintListener.onFail(result);
            }
        }
    }
}
