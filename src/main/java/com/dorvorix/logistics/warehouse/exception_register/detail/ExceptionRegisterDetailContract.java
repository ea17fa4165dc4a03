/*
 * Defines the callbacks the detail screen implements, and a presenter that makes the screen's
 * detail and confirm requests through the exception-register API component. Each request shows the
 * loading indicator first and hides it on both success and failure before calling the view. Image
 * upload comes from the UploadImagePresenter base class.
 */
package com.dorvorix.logistics.warehouse.exception_register.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.exception_register.ExceptionRegisterAPIComponent;
import com.dorvorix.logistics.warehouse.exception_register.detail.request_do.RegistExceptionRequestDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public interface ExceptionRegisterDetailContract {

    interface View extends IBaseView {

        public void onGetDetailDataSuccess(DetailResultDO.Model result);

        void onGetDetailDataFail(String msg);

        void onConfirmSuccess();

        void onConfirmFail(String msg);
    }

    /**
     * Keeps its own Activity and View references alongside those passed to the base class.
     */
    class Presenter extends UploadImagePresenter<ExceptionRegisterDetailContract.View, ExceptionRegisterAPIComponent> {

        private Activity mActivity;
        private ExceptionRegisterDetailContract.View mView;

        public Presenter(Activity activity, ExceptionRegisterDetailContract.View view) {
            super(view, activity);
            mActivity = activity;
            mView = view;
            // Assigns the base class's API field, which both request methods below depend on.
            mAPIComponent = new ExceptionRegisterAPIComponent(mActivity);
        }

        public void getDetailData(long opReturnGoodsDetailId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetExceptionRegisterDetail(opReturnGoodsDetailId, new RequestListener<DetailResultDO>() {
                @Override
                protected void onSuccess2(DetailResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A response without a model is reported as a failure with a fixed message, so
                    // on success the view gets a non-null model.
                    if (resultDO.getModel() == null) {
                        mView.onGetDetailDataFail("获取到的数据为空");
                    } else {
                        mView.onGetDetailDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetDetailDataFail(message);
                }
            });
        }

        public void confirm(RegistExceptionRequestDO requestDO) {
            mView.showLoadingIndicator();
            // Success depends only on the listener reaching onSuccess2; the response body is not
            // inspected.
            mAPIComponent.doRequestConfirm(requestDO, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The server message is passed on, and the view turns it into the retry state.
                    mView.onConfirmFail(message);
                }
            });
        }
    }

}
