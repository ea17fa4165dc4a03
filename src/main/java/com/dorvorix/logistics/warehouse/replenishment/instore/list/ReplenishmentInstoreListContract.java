/*
 * Pairs the callbacks the list screen must implement with a presenter that performs the order
 * lookup. getListViewData shows the loading indicator and issues the scan-code request through the
 * replenishment API component. On either outcome it hides the indicator before making exactly one
 * callback: success with the model, or failure with a message. A response whose model is null is
 * turned into a failure.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.replenishment.ReplenishmentAPIComponent;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.result_do.ReplenishmentInstoreListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public interface ReplenishmentInstoreListContract {

    interface View extends IBaseView{

        void onGetListViewDataSuccess(ReplenishmentInstoreListResultDO.Model pageModel);
        void onGetListViewDataFail(String msg);
    }

    class Presenter {

        private Activity mActivity;

        private View mView;

        private ReplenishmentAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mActivity = activity;

            this.mView = view;

            // The API component is built from the same activity that was passed in, so requests
            // are tied to that screen.
            this.mAPIComponent = new ReplenishmentAPIComponent(activity);
        }

        public void getListViewData(String orderNo) {

            mView.showLoadingIndicator();

            mAPIComponent.requestGetPartDataByScanCode( orderNo, new RequestListener<ReplenishmentInstoreListResultDO>() {
                @Override
                protected void onSuccess2(ReplenishmentInstoreListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A successful response without a model is reported through the fail callback
                    // with a fixed message, so the view receives only non-null models on success.
                    if(resultDO.getModel() == null) {
                        mView.onGetListViewDataFail("没有更多的数据");

                        return;
                    }

                    mView.onGetListViewDataSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The server's message is passed on as given; the activity converts it with
                    // emptyStringConverter before showing it.
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }
}
