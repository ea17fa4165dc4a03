/*
 * Defines the screen's callbacks and a presenter that sends vehicle-batch requests through
 * ExpressAPIComponent and reports back to that view. Each API request shows the loading indicator
 * first and hides it in both its success and failure callbacks. A response with a null model is
 * reported as a failure with a fixed message. Lookup, add and delete all answer through the same
 * pair of location callbacks, and only the lookup lets the caller choose whether a failure closes
 * the screen. Printing turns a generated batch into a receipt holder and hands it to an
 * asynchronous Bluetooth print task.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintElectronicReceiptTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface CarsInfoContract {

    /**
     * The loading indicator methods the presenter calls come from IBaseView.
     */
    interface View extends IBaseView {
        /**
         * 获取地点信息成功
         *
         * @param resultDO
         */
        void onGetLocationInfoWithPlateSuccess(LocationInfoWithPlateResultDO.Model resultDO);

        /**
         * 获取地点信息失败
         *
         * @param msg
         */
        void onGetLocationInfoWithPlateFail(boolean exitActivity, String msg);

        /**
         * Receives the model returned by batch generation; the activity reads the batch number and
         * plate from it for its dialog.
         */
        void onGenerateBatchSuccess(LocationInfoWithPlateResultDO.Model resultDO);

        /**
         * msg is either the fixed no-data text or the message passed to onFail.
         */
        void onGenerateBatchFail(String msg);
    }

    /**
     * Holds the Activity for the API component and the print task, and the View for every result;
     * each method starts one request.
     */
    class Presenter {

        private Activity mActivity;
        private View mView;

        private ExpressAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mActivity = mActivity;
            this.mView = mView;
            // One API component is created per presenter and used for all four requests.
            mAPIComponent = new ExpressAPIComponent(mActivity);
        }

        /**
         * 获取揽货信息
         *
         * @param plateId
         */
        public void getLocationInfoWithPlate(final boolean exitActivityWhileFail, final String plateId) {
            // The indicator is shown before the request, and each callback hides it before calling
            // the view, so the view's handlers run with it gone.
            mView.showLoadingIndicator();
            mAPIComponent.requestLocationInfoWithPlate(plateId, new RequestListener<LocationInfoWithPlateResultDO>() {

                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO locationInfoWithPlateResultDO) {
                    mView.hideLoadingIndicator();
                    // A response that arrives with no model is still a failure, and
                    // exitActivityWhileFail decides whether the screen closes.
                    if (locationInfoWithPlateResultDO.getModel() == null) {
                        mView.onGetLocationInfoWithPlateFail(exitActivityWhileFail, "未获取到数据");
                    } else {
                        mView.onGetLocationInfoWithPlateSuccess(locationInfoWithPlateResultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String msg) {
                    mView.hideLoadingIndicator();
                    // errorCode is not used; only the message goes to the view.
                    mView.onGetLocationInfoWithPlateFail(exitActivityWhileFail, msg);
                }
            });
        }

        /**
         * 添加一个地点
         *
         * @param batchId
         * @param cityId
         */
        public void addLocation(long batchId, String cityId) {
            // cityId is the scanned digit string as entered, while deleteLocation takes a long
            // from a list entry; a failure here always passes false, so the screen stays open.
            mView.showLoadingIndicator();
            mAPIComponent.requestAddLocation(batchId, cityId, new RequestListener<LocationInfoWithPlateResultDO>() {
                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO locationInfoWithPlateResultDO) {
                    mView.hideLoadingIndicator();
                    if (locationInfoWithPlateResultDO.getModel() == null) {
                        mView.onGetLocationInfoWithPlateFail(false, "未获取到数据");
                    } else {
                        mView.onGetLocationInfoWithPlateSuccess(locationInfoWithPlateResultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String msg) {
                    mView.hideLoadingIndicator();
                    mView.onGetLocationInfoWithPlateFail(false, msg);
                }
            });
        }

        /**
         * 在批次中删除一个地点
         *
         * @param batchId
         * @param cityId
         */
        public void deleteLocation(long batchId, long cityId) {
            mView.showLoadingIndicator();
            // Same reporting as addLocation: the updated model goes to the location success
            // callback, and a failure never closes the screen.
            mAPIComponent.requestDeleteLocation(batchId, cityId, new RequestListener<LocationInfoWithPlateResultDO>() {
                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO locationInfoWithPlateResultDO) {
                    mView.hideLoadingIndicator();
                    if (locationInfoWithPlateResultDO.getModel() == null) {
                        mView.onGetLocationInfoWithPlateFail(false, "未获取到数据");
                    } else {
                        mView.onGetLocationInfoWithPlateSuccess(locationInfoWithPlateResultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String msg) {
                    mView.hideLoadingIndicator();
                    mView.onGetLocationInfoWithPlateFail(false, msg);
                }
            });
        }

        public void generateBatch(long batchId) {
            mView.showLoadingIndicator();
            // Results go to the batch callbacks, not the location ones, so a success opens the
            // shipped dialog rather than redrawing the list.
            mAPIComponent.requestGenerateBatch(batchId, new RequestListener<LocationInfoWithPlateResultDO>() {
                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO locationInfoWithPlateResultDO) {
                    mView.hideLoadingIndicator();
                    if (locationInfoWithPlateResultDO.getModel() == null) {
                        mView.onGenerateBatchFail("未获取到数据");
                    } else {
                        mView.onGenerateBatchSuccess(locationInfoWithPlateResultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String msg) {
                    mView.hideLoadingIndicator();
                    mView.onGenerateBatchFail(msg);
                }
            });
        }

        /**
         * Copies driver, print time, package count, plate and batch number from the model; the QR
         * code is the batch id as a decimal string, for example 1024 becomes "1024".
         */
        public void print(LocationInfoWithPlateResultDO.Model data) {
            mView.showLoadingIndicator();
            ElectronicReceiptTagDataHolder dataHolder = new ElectronicReceiptTagDataHolder();
            dataHolder.setDriver(data.getDriverName());
            dataHolder.setExpressDate(data.getPrintTime());
            dataHolder.setPackageNum(data.getPackageNumber());
            dataHolder.setPlateNo(data.getPlateNumber());
            dataHolder.setQrCode(data.getBatchId() + "");
            dataHolder.setBatchNo(data.getBatchNo());
            // onSuccess is empty, so the indicator is hidden only in onFail and onPrintDone.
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
