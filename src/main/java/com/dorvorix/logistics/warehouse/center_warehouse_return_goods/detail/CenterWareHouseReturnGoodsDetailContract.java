/*
 * Pairs the return-goods detail screen's callbacks with a presenter that loads the detail, asks
 * the server to record a print, and prints a tag over Bluetooth. Each request shows the loading
 * indicator first and hides it in its result callbacks. The view calls requestPrint, waits for
 * onRequestPrintSuccess, then passes the loaded detail to print.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.CenterWareHouseReturnGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintCenterWareHouseReturnGoodsTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CenterWareHouseReturnGoodsTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface CenterWareHouseReturnGoodsDetailContract {
    /**
     * Callbacks the presenter invokes with results; the loading-indicator methods come from
     * IBaseView.
     */
    interface View extends IBaseView {
        void onGetDetailSuccess(DetailResultDO.Model resultDO);

        void onGetDetailFail(String msg);

        void onRequestPrintSuccess();

        void onRequestPrintFail(String msg);
    }

    class Presenter {
        /**
         * Used both to build the API component and to run the print task.
         */
        private Activity mActivity;
        private CenterWareHouseReturnGoodsAPIComponent mAPIComponent;
        private CenterWareHouseReturnGoodsDetailContract.View mView;

        public Presenter(Activity activity, CenterWareHouseReturnGoodsDetailContract.View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new CenterWareHouseReturnGoodsAPIComponent(mActivity);
        }

        public void getDetail(String packageNo) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetDetail(packageNo, new RequestListener<DetailResultDO>() {
                @Override
                protected void onSuccess2(DetailResultDO resultDO) {
                    mView.hideLoadingIndicator();

                    // A reply without a model is reported as a failure with a fixed message, so
                    // onGetDetailSuccess never receives null.
                    if (resultDO.getModel() == null) {
                        mView.onGetDetailFail("获取到的数据为空");
                    } else {
                        mView.onGetDetailSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The server message is passed on as it is; the activity runs it through
                    // emptyStringConverter before showing it.
                    mView.onGetDetailFail(message);
                }
            });
        }

        /**
         * The activity calls this only with the id of a detail it has already loaded.
         */
        public void requestPrint(int reentryGoodsId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestPrint(reentryGoodsId, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // The response body is not inspected, so reaching this callback counts as
                    // success.
                    mView.onRequestPrintSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onRequestPrintFail(message);
                }
            });
        }

        /**
         * A null detail does nothing, not even showing the loading indicator.
         */
        public void print(DetailResultDO.Model detailData) {
            if (detailData != null) {
                mView.showLoadingIndicator();
                CenterWareHouseReturnGoodsTagDataHolder dataHolder = new CenterWareHouseReturnGoodsTagDataHolder();

                // Copies five tag fields, and the supplier's mobile number goes into the phone
                // field.
                dataHolder.setReturnNo(detailData.getReentryGoodsNo());
                dataHolder.setSupplierName(detailData.getSupplierName());
                dataHolder.setSupplierPhone(detailData.getSupplierMobile());
                dataHolder.setOrderNo(detailData.getOrderNo());
                dataHolder.setPackageNo(detailData.getPackageNo());

                // The task runs with the data holder, and onPrintDone or onFail hides the
                // indicator; onSuccess leaves it alone.
                new PrintCenterWareHouseReturnGoodsTagAsyncTask(mActivity, new BlueToothPrintListener() {
                    @Override
                    public void onPrintDone() {
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                    }

                    @Override
                    public void onFail(BlueToothPrintResultEnum resultEnum) {
                        mView.hideLoadingIndicator();
                    }
                }).execute(dataHolder);
            }
        }
    }
}
