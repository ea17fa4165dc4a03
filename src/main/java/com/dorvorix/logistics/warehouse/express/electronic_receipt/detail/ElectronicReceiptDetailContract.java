/*
 * Declares the callbacks of the receipt-detail screen and the presenter that loads a receipt and
 * prints it through a Bluetooth print task. getData wraps the request between showing and hiding
 * the loading indicator, then passes either the model or an error message to the view. print
 * copies fields from a loaded model into an ElectronicReceiptTagDataHolder and runs
 * PrintElectronicReceiptTagAsyncTask with it. The indicator is hidden again when the task reports
 * a failure or completion.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintElectronicReceiptTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface ElectronicReceiptDetailContract {

    interface View extends IBaseView {
        void onGetDataSuccess(LocationInfoWithPlateResultDO.Model resultDO);

        void onGetDataFail(String msg);
    }

    class Presenter {

        private ExpressAPIComponent mAPIComponent;
        private View mView;
        /**
         * Kept for the print task, which is constructed with the activity; the API component is
         * built from the same activity.
         */
        private Activity mActivity;

        public Presenter(Activity activity, View view) {
            this.mActivity = activity;
            this.mView = view;
            mAPIComponent = new ExpressAPIComponent(activity);
        }

        public void getData(String batchNo) {
            mView.showLoadingIndicator();

            mAPIComponent.getElectronicReceiptDetail(batchNo, new RequestListener<LocationInfoWithPlateResultDO>() {
                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO resultDO) {
                    mView.hideLoadingIndicator();

                    // Only a null model counts as a failure here, so unlike the supplier list, a
                    // model with an empty city list still reaches onGetDataSuccess.
                    if (resultDO.getModel() == null) {
                        mView.onGetDataFail("未获取到数据");
                    } else {
                        mView.onGetDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetDataFail(message);
                }
            });
        }

        /**
         * Expects a model from a successful getData; the activity checks for null before calling.
         */
        public void print(LocationInfoWithPlateResultDO.Model data) {
            mView.showLoadingIndicator();

            ElectronicReceiptTagDataHolder dataHolder = new ElectronicReceiptTagDataHolder();
            //  司机
            dataHolder.setDriver(data.getDriverName());
            //  发货时间
            dataHolder.setExpressDate(data.getPrintTime());
            //  包裹数
            dataHolder.setPackageNum(data.getPackageNumber());
            //  车牌号
            dataHolder.setPlateNo(data.getPlateNumber());
            //  二维码
            dataHolder.setQrCode(data.getBatchId() + "");
            //  电子交接单号
            dataHolder.setBatchNo(data.getBatchNo());
            // The loading indicator shown at the start of print is hidden in onFail and
            // onPrintDone; onSuccess does not touch it.
            new PrintElectronicReceiptTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                }

                @Override
                public void onFail(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }
            }).execute(dataHolder);
        }
    }
}
