/*
 * Declares the org list screen's callbacks and a presenter that loads the company list through
 * SalesOutStoreAPIComponent. getOrgList shows the loading indicator, then hides it on either
 * response and calls exactly one callback.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.org_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sales_outstore.SalesOutStoreAPIComponent;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.result_do.SalesOutStoreOrgListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface SalesOutStoreOrgListContract {
    interface View extends IBaseView {
        void onGetOrgListSuccess(List<SalesOutStoreOrgListResultDO.Model> resultDO);
        void onGetOrgListFail(String msg);
    }

    public static class Presenter {
        private View mView;
        private SalesOutStoreAPIComponent mAPIComponent;

        /**
         * The activity is used only to build the API component; results go to the view.
         */
        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new SalesOutStoreAPIComponent(activity);
        }
        public void getOrgList(){
            mView.showLoadingIndicator();
            mAPIComponent.requestGetOrgList(new RequestListener<SalesOutStoreOrgListResultDO>() {
                @Override
                protected void onSuccess2(SalesOutStoreOrgListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Only a null model counts as failure here, with a fixed "no more data"
                    // message. An empty list goes to the success callback, whereas the history
                    // presenter also treats an empty list as failure.
                    if(resultDO.getModel() == null){
                        mView.onGetOrgListFail("没有更多的数据");
                    }
                    else{
                        mView.onGetOrgListSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The error code is dropped and only the message is forwarded to the view.
                    mView.onGetOrgListFail(message);
                }
            });
        }

    }
}
