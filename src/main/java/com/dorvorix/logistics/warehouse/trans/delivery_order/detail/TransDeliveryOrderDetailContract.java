/*
 * Holds the view callbacks and presenter for a single delivery order's detail screen. The
 * presenter loads the order by id through the API component and passes the model or a failure
 * message to the view. Printing takes two steps: it first fetches the tag data, then fills a
 * holder and hands it to an async Bluetooth print task. Each step shows the loading indicator
 * before it starts, and every callback of that step hides it again.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.trans.TransAPIComponent;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransPrintTagResultDO;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTransDeliveryOrderTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface TransDeliveryOrderDetailContract {

    /**
     * Callbacks the presenter calls once a request returns; the activity or fragment that
     * implements them owns the display.
     */
    interface View extends IBaseView {
        /**
         * 获取数据异常
         */
        void onGetListViewDataFail(String msg,boolean isShow);

        /**
         * 刷新列表
         */
        void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model resultDO);

        /**
         * Gets three kinds of message: a request failure, the fixed text for a response with no
         * model, and the printer's result description.
         */
        void onPrintFail(String msg);
    }

    /**
     * Keeps the view, the activity and its own API component for its whole life; it never clears
     * these references.
     */
    class Presenter{
        private View mView;
        private Activity mActivity;
        private TransAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mActivity = activity;

            mAPIComponent = new TransAPIComponent(activity);
        }

        /**
         * A successful response whose model is null is reported as a failure with a fixed message.
         * Only a non-null model reaches onRefreshListViewDataSuccess. Both failure paths pass true
         * as the second argument.
         */
        public void getListViewDataById(long deliveryId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetFerryTransDeliveryOrderInfoByID(deliveryId, new RequestListener<FerryTransScanREGoodsResultDO>() {
                @Override
                protected void onSuccess2(FerryTransScanREGoodsResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if(resultDO.getModel()==null){
                        mView.onGetListViewDataFail("未获取到数据",true);
                    }
                    else{
                        mView.onRefreshListViewDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message,true);
                }
            });
        }

        /**
         * The indicator is hidden as soon as the tag data returns, and printTag shows it again, so
         * it briefly disappears between fetching and printing.
         */
        public void print(long tmsDeliveryOrderId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFerryTransGetPrintTagData(tmsDeliveryOrderId, new RequestListener<FerryTransPrintTagResultDO>() {
                @Override
                protected void onSuccess2(FerryTransPrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if(resultDO.getModel()==null){
                        mView.onPrintFail("获取到的数据为空");
                    }
                    else {
                        printTag(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(message);
                }
            });
        }

        /**
         * Copies only the fields the tag needs from the fetched model into a new holder, then
         * starts the print task.
         */
        private void printTag(FerryTransPrintTagResultDO.Model resultDO) {
            mView.showLoadingIndicator();
            TransDeliveryOrderTagDataHolder dataHolder=new TransDeliveryOrderTagDataHolder();
            dataHolder.setDeliveryOrderNo(resultDO.getDeliveryOrderNo());
            // The pick time, a long, becomes text in the form "yyyy-MM-dd HH:mm:ss" and is printed
            // as the delivery time.
            dataHolder.setDeliveryTime(DateTimeUtil.ConvertLongToDateTime(resultDO.getPickTime(),"yyyy-MM-dd HH:mm:ss"));
            dataHolder.setDriver(resultDO.getDriverName());
            dataHolder.setPackageNum(resultDO.getPickPackageNum());
            dataHolder.setPlateNo(resultDO.getPlateNo());

            // Each of the three printer callbacks hides the indicator. A printer failure goes to
            // onPrintFail, like fetch failures.
            PrintTransDeliveryOrderTagAsyncTask task=new PrintTransDeliveryOrderTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(blueToothPrintResultEnum.getResultDesc());
                }
            });

            // The holder is the task's only parameter; the work runs asynchronously and its result
            // comes back through the listener above.
            task.execute(dataHolder);
        }

    }

}
