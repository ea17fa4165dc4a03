/*
 * Pairs the history list view interface with a presenter that loads records for a batch number.
 * getListViewData shows the loading indicator, calls the API component and hides the indicator in
 * both callbacks. A null or empty result goes to onGetListViewDataFail like a network failure.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_history;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInStoreAPIComponent;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface PurchaseInstoreHistoryContract {
    interface View extends IBaseView{
        void onGetListViewDataSuccess(List<HistoryListResultDO.Model> resultDO);
        void onGetListViewDataFail(String msg);
    }

    class Presenter{
        private View mView;
        private PurchaseInStoreAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mView = mView;
            this.mAPIComponent = new PurchaseInStoreAPIComponent(mActivity);
        }

        //获取listView数据
        public void getListViewData(String outBatchNo){
            mView.showLoadingIndicator();
            mAPIComponent.requestGetHistoryList(outBatchNo, new RequestListener<HistoryListResultDO>() {
                @Override
                protected void onSuccess2(HistoryListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Treating an empty list as a failure lets the view clear its rows and show
                    // "no data" in one path.
                    if (resultDO.getModel() == null || resultDO.getModel().size() <= 0){
                        mView.onGetListViewDataFail("未获取到数据");
                    }else {
                        mView.onGetListViewDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    // The server's message is passed on unchanged, and the code is ignored.
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }
}
