/*
 * Drives a screen for a ferry transport delivery order through a view callback interface and a
 * presenter. Each presenter method shows the view's loading indicator, sends one request through
 * TransAPIComponent, and in both the success and failure callbacks hides the indicator before
 * reporting the outcome back to the view. Two flows chain requests: loading looks up an order id
 * by plate number and then fetches that order, and printing fetches tag data and then hands it to
 * an asynchronous Bluetooth print task. The presenter keeps no order state, so callers pass the
 * order id into scan, delete, confirm and print each time.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.trans.TransAPIComponent;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransPrintTagResultDO;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTransDeliveryOrderTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

/**
 * Groups the view contract and its presenter so the screen and the presenter share one type
 * namespace.
 */
public interface FerryTransScanREGoodsContract {
    /**
     * Callbacks the presenter calls from its request listeners; the loading indicator methods come
     * from IBaseView.
     */
    interface View extends IBaseView {
        /**
         * 获取列表数据失败
         *
         * @param msg
         */
        void onGetListViewDataFail(String msg, boolean showDialog);

        /**
         * 刷新列表数据成功
         *
         * @param dataHolder
         */
        void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model dataHolder);

        /**
         * 确认生成交接单成功，返回交接单id和交接单号
         * @param deliveryOrderId
         * @param deliveryOrderNo
         */
        void onConfirmSuccess(long deliveryOrderId, String deliveryOrderNo);

        /**
         * Receives the server error message when generating the delivery order fails.
         */
        void onConfirmFail(String msg);

        /**
         * Reached from three places: the tag data request fails, it succeeds with a null model, or
         * the Bluetooth print task reports a failure description.
         */
        void onPrintFail(String msg);
    }

    class Presenter {
        private View mView;
        private Activity mActivity;
        /**
         * Built once in the constructor from the activity and reused for every request this
         * presenter sends.
         */
        private TransAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            mActivity = activity;
            mAPIComponent = new TransAPIComponent(activity);
        }

        /**
         * First step of loading: resolves the plate number to an order id, then delegates to
         * getListViewDataById, so one call makes two requests.
         */
        public void getListViewData(String plateNo) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetFerryTransDeliveryOrderIdByPlateNo(plateNo,
                    new RequestListener<CommonResultDO<Double>>() {

                        @Override
                        protected void onSuccess2(CommonResultDO<Double> data) {
                            // The indicator is hidden here because getListViewDataById shows it
                            // again for its own request.
                            mView.hideLoadingIndicator();
                            // 获取到交接单id，根据id获取列表
                            if (data.getModel() != null) {
                                // The id arrives as a Double and longValue drops any fraction, so
                                // 1234.0 becomes 1234.
                                getListViewDataById(data.getModel().longValue());
                            } else {
                                mView.onGetListViewDataFail("获取数据失败", true);
                            }
                        }

                        @Override
                        protected void onFail(int errorCode, String errorMessage) {
                            mView.hideLoadingIndicator();
                            mView.onGetListViewDataFail(errorMessage, true);
                        }
                    });
        }

        /**
         * Second step of loading; a response with a null model is reported as a failure with
         * showDialog true, like a failed request.
         */
        private void getListViewDataById(long id) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetFerryTransDeliveryOrderInfoByID(id, new RequestListener<FerryTransScanREGoodsResultDO>() {
                @Override
                protected void onSuccess2(FerryTransScanREGoodsResultDO data) {
                    mView.hideLoadingIndicator();
                    if (data.getModel() == null)
                        mView.onGetListViewDataFail("未获取到数据", true);
                    else
                        mView.onRefreshListViewDataSuccess(data.getModel());
                }

                @Override
                protected void onFail(int errorCode, String errorMessage) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMessage, true);
                }
            });
        }

        /**
         * Sends the scanned code with the order id; the server's returned order model replaces the
         * whole list on the view.
         */
        public void scan(long id, long regGoodCode) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetFerryTransDeliveryOrderInfoByREGoodCode(id, regGoodCode,
                    new RequestListener<FerryTransScanREGoodsResultDO>() {

                        @Override
                        protected void onSuccess2(FerryTransScanREGoodsResultDO data) {
                            mView.hideLoadingIndicator();

                            mView.onRefreshListViewDataSuccess(data.getModel());
                        }

                        @Override
                        protected void onFail(int errorCode, String errorMessage) {
                            mView.hideLoadingIndicator();
                            // Scan failures pass showDialog false, whereas both loading steps pass
                            // true.
                            mView.onGetListViewDataFail(errorMessage, false);
                        }
                    });
        }

        /**
         * Same flow as scan but removes the code; the returned model again replaces the displayed
         * list.
         */
        public void delete(long id, long regGoodCode) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFerryTransDeleteREGoodCode(id, regGoodCode,
                    new RequestListener<FerryTransScanREGoodsResultDO>() {

                        @Override
                        protected void onSuccess2(FerryTransScanREGoodsResultDO data) {
                            mView.hideLoadingIndicator();

                            mView.onRefreshListViewDataSuccess(data.getModel());
                        }

                        @Override
                        protected void onFail(int errorCode, String errorMessage) {
                            mView.hideLoadingIndicator();
                            mView.onGetListViewDataFail(errorMessage, false);
                        }
                    });
        }

        /**
         * id is final so the listener can capture it; onConfirmSuccess pairs this passed-in id
         * with the order number string the server returns as the model.
         */
        public void confirm(final long id, long plateId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFerryTransGenerateDeliveryOrder(id, plateId, new RequestListener<CommonResultDO<String>>() {

                @Override
                protected void onSuccess2(CommonResultDO<String> data) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess(id, data.getModel());
                }

                @Override
                protected void onFail(int errorCode, String errorMessage) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(errorMessage);
                }
            });
        }

        /**
         * First of two print steps: fetches the tag data, and only a non-null model goes on to
         * printTag.
         */
        public void print(long id) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFerryTransGetPrintTagData(id, new RequestListener<FerryTransPrintTagResultDO>() {
                @Override
                protected void onSuccess2(FerryTransPrintTagResultDO data) {
                    mView.hideLoadingIndicator();
                    if (data.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    } else {
                        printTag(data.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String errorMessage) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(errorMessage);
                }
            });
        }

        /**
         * Copies the fetched fields into the print holder and starts printing; the indicator shown
         * here is hidden by one of the print listener's callbacks.
         */
        private void printTag(FerryTransPrintTagResultDO.Model model) {
            mView.showLoadingIndicator();

            TransDeliveryOrderTagDataHolder dataHolder = new TransDeliveryOrderTagDataHolder();
            dataHolder.setDeliveryOrderNo(model.getDeliveryOrderNo());
            // pickTime is a long, formatted by DateTimeUtil with the pattern given here before it
            // reaches the tag.
            dataHolder.setDeliveryTime(DateTimeUtil.ConvertLongToDateTime
                    (model.getPickTime(), "yyyy-MM-dd HH:mm:ss"));
            dataHolder.setDriver(model.getDriverName());
            dataHolder.setPackageNum(model.getPickPackageNum());
            dataHolder.setPlateNo(model.getPlateNo());

            PrintTransDeliveryOrderTagAsyncTask printTagTask =
                    new PrintTransDeliveryOrderTagAsyncTask(mActivity, new BlueToothPrintListener() {
                        // All three print outcomes hide the indicator; a failure is also passed
                        // to onPrintFail.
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
            // execute starts the AsyncTask with the holder as its single parameter, so this method
            // returns before printing finishes.
            printTagTask.execute(dataHolder);
        }
    }
}
