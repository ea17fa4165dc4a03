package com.dorvorix.logistics.warehouse.sampling.error_register.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.error_register.list.result_do.SamplingErrorListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

/**
 * Pairs the view callbacks of the error list screen with a presenter that loads its data.
 * getListViewData shows the loading indicator, asks SamplingAPIComponent for the entries of one
 * order, then hides the indicator on both the success and the failure path before passing the
 * model list or the failure message to the view.
 */
public interface SamplingErrorListContract {

    interface View extends IBaseView {

        void onGetDataSuccess(List<SamplingErrorListResultDO.Model> resultDO);

        void onGetDataFail(String msg);
    }

    class Presenter {

        private View mView;
        private Activity mActivity;

        private SamplingAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mActivity = activity;
            // Each presenter builds its own API component from the activity it was given.
            mAPIComponent = new SamplingAPIComponent(activity);
        }

        public void getListViewData(long orderInfoId) {
            // 显示加载
            mView.showLoadingIndicator();

            mAPIComponent.requestGetErrorListData(orderInfoId, new RequestListener<SamplingErrorListResultDO>() {
                @Override
                protected void onSuccess2(SamplingErrorListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Only the model list reaches the view; the wrapper around it is not passed
                    // on.
                    mView.onGetDataSuccess(resultDO.getModels());
                }

                @Override
                protected void onFail(int code, String message) {
                    // 隐藏加载
                    mView.hideLoadingIndicator();
                    // The failure code is dropped; the view gets only the message.
                    mView.onGetDataFail(message);
                }
            });
        }
    }
}
