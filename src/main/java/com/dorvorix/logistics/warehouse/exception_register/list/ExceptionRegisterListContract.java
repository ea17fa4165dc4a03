/*
 * Defines the view callbacks and the presenter for the list screen's lookup. The presenter shows
 * the view's loading indicator and sends the search through ExceptionRegisterAPIComponent. On
 * either outcome it hides the indicator before reporting either the data or a failure message to
 * the view.
 */
package com.dorvorix.logistics.warehouse.exception_register.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.exception_register.ExceptionRegisterAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface ExceptionRegisterListContract {

    interface View extends IBaseView {

        void onGetListDataSuccess(List<REGoodsListResultDO.Models> dataList);

        void onGetListDataFail(String msg);
    }

    class Presenter {
        private Activity mActivity;
        private ExceptionRegisterListContract.View mView;

        private ExceptionRegisterAPIComponent mAPIComponent;

        public Presenter(Activity activity, ExceptionRegisterListContract.View view) {
            this.mActivity = activity;
            this.mView = view;

            mAPIComponent = new ExceptionRegisterAPIComponent(activity);
        }

        public void getListData(int searchType, String orderId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFindOrderREGoodsByOrderIdOrREGoodsId(searchType, orderId, new RequestListener<REGoodsListResultDO>() {
                @Override
                protected void onSuccess2(REGoodsListResultDO resultDO) {
                    // The indicator is hidden first on both paths, so it is gone before any toast
                    // or list update.
                    mView.hideLoadingIndicator();

                    // Only a null models list counts as a failure; an empty list is passed on to
                    // onGetListDataSuccess as a success.
                    if (resultDO.getModels() == null) {
                        mView.onGetListDataFail("获取到的数据为空");
                    } else {
                        mView.onGetListDataSuccess(resultDO.getModels());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListDataFail(message);
                }
            });
        }
    }
}
