/*
 * Pairs the error-register presenter with the view callbacks it drives. The presenter issues the
 * order-info and confirm requests through the sampling API component and reports each outcome back
 * to the view. It shows the loading indicator before each request and hides it on both success and
 * failure before calling the view. The activity and view passed at construction are kept for the
 * presenter's whole life.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.add;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.request_do.ConfirmErrorRegisterRequestDO;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.result_do.SamplingErrorRegisterInfoResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public interface SamplingErrorRegisterContract {

    class Presenter {
        private View mView;
        private Activity mActivity;
        private SamplingAPIComponent mAPIComponent;

        /**
         * Builds its own API component from the activity, so each presenter has a separate one.
         */
        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mActivity = activity;
            this.mAPIComponent = new SamplingAPIComponent(activity);
        }

        /**
         * A successful response with an empty model is reported as a failure with a fixed message,
         * so onGetOrderInfoSuccess always receives a non-null model.
         */
        public void getOrderInfo(long orderId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetErrorRegisterOrderInfo(orderId, new RequestListener<SamplingErrorRegisterInfoResultDO>() {
                @Override
                protected void onSuccess2(SamplingErrorRegisterInfoResultDO model) {
                    mView.hideLoadingIndicator();
                    if(model.getModel() == null){
                        mView.onGetOrderInfoFail("获取到的数据为空");
                    }else {
                        mView.onGetOrderInfoSuccess(model.getModel());
                    }

                }

                @Override
                protected void onFail(int errorCode, String errorText) {
                    mView.hideLoadingIndicator();
                    mView.onGetOrderInfoFail(errorText);
                }
            });

        }

        /**
         * Any successful response counts as accepted; the result body is not inspected.
         */
        public void confirm(ConfirmErrorRegisterRequestDO requestDO) {
            mView.showLoadingIndicator();
            mAPIComponent.requestConfirmErrorRegister(requestDO, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO model) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess();
                }

                @Override
                protected void onFail(int errorCode, String errorText) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(errorText);
                }
            });
        }
    }

    /**
     * Callbacks the presenter invokes; the loading-indicator methods come from IBaseView.
     */
    interface View extends IBaseView{
        void onGetOrderInfoSuccess(SamplingErrorRegisterInfoResultDO.Model model);

        void onGetOrderInfoFail(String msg);

        void onConfirmSuccess();

        void onConfirmFail(String msg);
    }
}
