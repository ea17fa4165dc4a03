/*
 * Presenter and View for the cancel-check detail screen. getDetail loads one record by id, and
 * confirm submits the chosen settle method and remark for a detail id. Both show the loading
 * indicator before the request and hide it in each callback before notifying the view, and neither
 * keeps any other state.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.result_do.ReturnSupplierCancleCheckDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public interface ReturnSupplierCancleCheckDetailContract {

    class Presenter {
        private View mView;
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View view) {
            this.mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(mActivity);
        }

        /**
         * Loads the record for the given id. The view gets either the model or a message, never
         * both.
         */
        public void getDetail(long returnSupplierInbId) {
            mView.showLoadingIndicator();

            mAPIComponent.requestGetCancleCheckDetail(
                    returnSupplierInbId,
                    new RequestListener<ReturnSupplierCancleCheckDetailResultDO>() {
                        @Override
                        protected void onSuccess2(ReturnSupplierCancleCheckDetailResultDO resultDO) {
                            mView.hideLoadingIndicator();

                            // A successful reply with no model is treated as a failure with the
                            // fixed no-data message, so onGetDetailSuccess always receives a
                            // non-null model.
                            if (resultDO.getModel() == null) {
                                mView.onGetDetailFail("没有更多的数据");
                                return;
                            }

                            mView.onGetDetailSuccess(resultDO.getModel());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onGetDetailFail(message);
                        }
                    }
            );
        }


        /**
         * Submits the cancel confirmation. The API call takes the remark first and then the id and
         * settle method, so the argument order differs from this method's signature.
         */
        public void confirm(long returnSupplierInbId, int settleMothod, String remark) {
            mView.showLoadingIndicator();

            mAPIComponent.requestConfirmCancleCheck(
                    remark,
                    returnSupplierInbId,
                    settleMothod,
                    new RequestListener<CommonResultDO>() {
                        @Override
                        protected void onSuccess2(CommonResultDO resultDO) {
                            mView.hideLoadingIndicator();

                            // The reply body is not examined, so any successful response counts as
                            // confirmed.
                            mView.onConfirmSuccess();
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onConfirmFail(message);
                        }
                    }
            );
        }
    }

    interface View extends IBaseView {
        void onGetDetailSuccess(ReturnSupplierCancleCheckDetailResultDO.Model model);
        void onGetDetailFail(String msg);
        void onConfirmSuccess();

        void onConfirmFail(String msg);
    }
}
