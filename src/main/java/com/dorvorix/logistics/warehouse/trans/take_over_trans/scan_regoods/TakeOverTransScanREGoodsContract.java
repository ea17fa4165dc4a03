/*
 * Defines the contract for scanning goods codes against a take-over delivery order: a View
 * callback interface and a Presenter that sends requests through TransAPIComponent. Each Presenter
 * method shows the loading indicator and sends one request. On both success and failure it hides
 * the indicator before reporting to the View. A scan runs in two steps:
 * validateRegoodsCodeException asks the server whether the code is an exception case, then either
 * hands the decision to the View through onException or goes straight to scanWithExceptionStatus
 * with false. Loading, scanning and deleting all report through onRefreshListViewDataSuccess, so
 * the View redraws its list from the returned model each time.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.trans.TransAPIComponent;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.result_do.TakeOverTransConfirmResultDO;

public interface TakeOverTransScanREGoodsContract {
    /**
     * The Presenter calls these when each request ends. It also relies on showLoadingIndicator and
     * hideLoadingIndicator from IBaseView, which it calls in pairs around every request.
     */
    interface View extends IBaseView {
        void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model model);

        /**
         * isPageOut is true only for failures of the initial load in getListViewDataById.
         * Validation, scan and delete failures pass false.
         */
        void onGetListViewDataFail(String errorMsg, boolean isPageOut);

        void onConfirmSuccess(TakeOverTransConfirmResultDO.Model mModel);

        void onConfirmFail(String errorMsg);

        /**
         * Receives the same order id and code that were given to validateRegoodsCodeException, so
         * the View holds what scanWithExceptionStatus needs to continue the scan.
         */
        void onException(long tmsDeliveryOrderId, long reGoodCode);
    }

    class Presenter {
        private TransAPIComponent mAPIComponent;
        private View mView;
        private Activity mActivity;

        public Presenter(Activity activity, View view) {
            mView = view;
            mActivity = activity;
            // Each Presenter builds and keeps its own TransAPIComponent from the activity it is
            // given.
            mAPIComponent = new TransAPIComponent(activity);
        }

        public void getListViewDataById(long tmsDeliveryOrderId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetTakeOverTransDeliveryOrderInfoByID(tmsDeliveryOrderId, new RequestListener<FerryTransScanREGoodsResultDO>() {
                @Override
                protected void onSuccess2(FerryTransScanREGoodsResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A success with no model is reported the same way as a request failure, with
                    // isPageOut true.
                    if (resultDO.getModel() == null) {
                        mView.onGetListViewDataFail("未获取到数据", true);
                        return;
                    }
                    mView.onRefreshListViewDataSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMsg, true);
                }
            });
        }

        public void validateRegoodsCodeException(long mTmsDeliveryOrderId, long reGoodCode) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetTakeOverTransValidateREGoodCodeException(mTmsDeliveryOrderId, reGoodCode, new RequestListener<CommonResultDO<Boolean>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Boolean> resultDO) {
                    mView.hideLoadingIndicator();
                    // Reads the Boolean in a null-safe way: a null model counts as false. For
                    // example, a model of null leads to scanWithExceptionStatus(id, code, false)
                    // rather than an unboxing exception.
                    if (null != resultDO.getModel() && resultDO.getModel()) {
                        mView.onException(mTmsDeliveryOrderId, reGoodCode);
                    } else {
                        // This nested request shows the loading indicator again right after it was
                        // hidden above, so the indicator stays balanced per request.
                        scanWithExceptionStatus(mTmsDeliveryOrderId, reGoodCode, false);
                    }
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMsg, false);
                }
            });
        }

        /**
         * This is reached from validation with false, or from the View with its own flag. The
         * order model the server returns replaces the list through onRefreshListViewDataSuccess.
         */
        public void scanWithExceptionStatus(long mTmsDeliveryOrderId, long reGoodCode, boolean isException) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetTakeOverTransDeliveryOrderInfoByREGoodCodeWithExceptionStatus(mTmsDeliveryOrderId, reGoodCode, isException, new RequestListener<FerryTransScanREGoodsResultDO>() {
                @Override
                protected void onSuccess2(FerryTransScanREGoodsResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onRefreshListViewDataSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMsg, false);
                }
            });
        }

        /**
         * Removes one scanned code and redraws the list from the order model returned after the
         * deletion.
         */
        public void delete(long tmsDeliveryOrderId, long reGoodCode) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestTakeOverTransDeleteREGoodCode(tmsDeliveryOrderId, reGoodCode, new RequestListener<FerryTransScanREGoodsResultDO>() {

                @Override
                protected void onSuccess2(FerryTransScanREGoodsResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onRefreshListViewDataSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMsg, false);
                }
            });
        }

        /**
         * Confirmation reports through its own onConfirmSuccess/onConfirmFail pair, not the list
         * callbacks.
         */
        public void confirm(long tmsDeliveryOrderId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestTakeOverTransConfirm(tmsDeliveryOrderId, new RequestListener<TakeOverTransConfirmResultDO>() {

                @Override
                protected void onSuccess2(TakeOverTransConfirmResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(errorMsg);
                }
            });
        }

    }
}
