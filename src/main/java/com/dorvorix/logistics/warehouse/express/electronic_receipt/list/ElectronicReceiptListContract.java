/*
 * Defines the callbacks the list screen implements and a presenter that drives it. getListViewData
 * shows a loading indicator and requests the receipt list for a plate through ExpressAPIComponent.
 * It keeps only non-null entries whose batch status is 1, then reports either the filtered list or
 * a failure message. print copies one batch's fields into a tag data holder and runs a Bluetooth
 * print task, hiding the indicator when printing fails or finishes. The activity and view are
 * stored at construction and used by both operations.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.list.result_do.ElectronicReceiptListResultDO;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintElectronicReceiptTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.ArrayList;
import java.util.List;

public interface ElectronicReceiptListContract {

    /**
     * onGetListViewDataSuccess is only called with a non-empty list. Every other outcome arrives
     * as onGetListViewDataFail with a message.
     */
    interface View extends IBaseView {
        void onGetListViewDataSuccess(List<LocationInfoWithPlateResultDO.Model> resultDO);

        void onGetListViewDataFail(String msg);
    }

    class Presenter {
        private Activity mActivity;
        private View mView;

        private ExpressAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mActivity = activity;
            mView = view;

            mAPIComponent = new ExpressAPIComponent(activity);
        }

        /**
         * Three outcomes. A null or empty model gives the "no data" message. Models with statuses
         * 1, 0 and 1 give a two-item success list. Models none of which has status 1 give the "no
         * completed batch" message.
         */
        public void getListViewData(String plateId) {
            mView.showLoadingIndicator();

            mAPIComponent.getElectronicReceiptList(plateId, new RequestListener<ElectronicReceiptListResultDO>() {
                @Override
                protected void onSuccess2(ElectronicReceiptListResultDO resultDO) {
                    // The indicator is hidden before branching, so it closes on every success
                    // path.
                    mView.hideLoadingIndicator();

                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        List<LocationInfoWithPlateResultDO.Model> dataList = new ArrayList<>();

                        for (LocationInfoWithPlateResultDO.Model model : resultDO.getModel()) {
                            if(model != null && model.getBatchStatus() == 1) {
                                // 批次已完成才可显示
                                dataList.add(model);
                            }
                        }

                        // A size cannot be negative, so this test is just an emptiness check.
                        if (dataList.size() <= 0) {
                            mView.onGetListViewDataFail("没有已完成的批次信息");
                        } else {
                            mView.onGetListViewDataSuccess(dataList);
                        }
                    } else {
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The failure message from the request is passed on unchanged and becomes the
                    // toast text.
                    mView.onGetListViewDataFail(message);
                }
            });
        }

        /**
         * The caller must pass a non-null model. The QR code is the batch id turned into a string
         * by concatenation.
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

            // onSuccess does nothing, so the loading indicator is only dismissed through onFail or
            // onPrintDone.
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
            }).execute(new ElectronicReceiptTagDataHolder[]{dataHolder});
        }
    }

}
