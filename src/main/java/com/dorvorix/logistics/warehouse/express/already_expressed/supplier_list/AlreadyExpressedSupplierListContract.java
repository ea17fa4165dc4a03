/*
 * Declares the callbacks the supplier-list screen implements and the presenter that fetches the
 * list through ExpressAPIComponent. getListViewData shows the loading indicator and issues the
 * request. On success or failure, it hides the indicator before reporting either the list or an
 * error message to the view.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.result_do.AlreadyExpressedSupplierResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface AlreadyExpressedSupplierListContract {

    interface View extends IBaseView {
        void onGetListViewDataSuccess(List<AlreadyExpressedSupplierResultDO.Model> resultDO);

        void onGetListViewDataFail(String msg);
    }

    class Presenter {

        private ExpressAPIComponent mAPIComponent;
        private View mView;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            mAPIComponent = new ExpressAPIComponent(activity);
        }

        public void getListViewData() {
            mView.showLoadingIndicator();

            mAPIComponent.requestGetAlreadyExpressedSupplierListData(new RequestListener<AlreadyExpressedSupplierResultDO>() {
                @Override
                protected void onSuccess2(AlreadyExpressedSupplierResultDO resultDO) {
                    mView.hideLoadingIndicator();

                    // A null or empty list is reported as a failure with a fixed message, so
                    // onGetListViewDataSuccess only ever receives a non-empty list.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        mView.onGetListViewDataSuccess(resultDO.getModel());
                    } else {
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    // The server's message is forwarded unchanged; the activity runs it through
                    // emptyStringConverter before showing it.
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }
}
