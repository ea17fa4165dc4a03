/*
 * Declares the history screen's callbacks and a presenter that fetches the history list through
 * SalesOutStoreAPIComponent. getListViewData shows the loading indicator and sends the batch
 * number. On either response it hides the indicator before calling exactly one of the view's
 * success or fail callbacks.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sales_outstore.SalesOutStoreAPIComponent;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface SalesOutstoreHistoryListContract {
    interface View extends IBaseView {

        void onGetListViewDataSuccess(List<HistoryListResultDO.Model> resultDO);

        void onGetListViewDataFail(String msg);

    }

    public static class Presenter {
        private View mView;
        private SalesOutStoreAPIComponent mAPIComponent;

        /**
         * The activity is used only to build the API component; every result goes to the view.
         */
        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new SalesOutStoreAPIComponent(activity);
        }

        public void getListViewData(String batchNo){
            mView.showLoadingIndicator();
            mAPIComponent.requestGetHistoryList(batchNo,new RequestListener<HistoryListResultDO>() {
                @Override
                protected void onSuccess2(HistoryListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null or empty model list is reported as a failure with a fixed "no data
                    // obtained" message, so the success callback always gets at least one record.
                    if(resultDO.getModel() != null && resultDO.getModel().size() > 0){
                        mView.onGetListViewDataSuccess(resultDO.getModel());
                    }
                    else{
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The error code is dropped, and the server message goes to the view as is;
                    // the activity runs it through emptyStringConverter before showing the toast.
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }

}
