/*
 * Pairs the list screen's view callbacks with a presenter that runs the delivery order query.
 * getListViewData shows the loading indicator and requests the list. It hides the indicator on
 * both success and failure, then reports either the model or an error message to the view.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.trans.TransAPIComponent;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;

import java.util.Arrays;

/**
 * 中转交接——运单列表 Contract
 */
public interface TakeOverTransDeliveryOrderListContract {

    interface View extends IBaseView {

        void onRefreshListViewDataSuccess(TakeOverTransDeliveryOrderListResultDO.Model resultDO, boolean isScan, boolean exitActivity);

        void onGetListViewDataFail(String msg);
    }

    class Presenter {
        private View mView;
        private Activity mActivity;
        /**
         * Created from the activity in the constructor and reused for every query.
         */
        private TransAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mActivity = activity;
            mAPIComponent = new TransAPIComponent(activity);
        }

        public void getListViewData(String plateNo, String deliveryOrderNo, final boolean isScan, final boolean exitActivity) {
            mView.showLoadingIndicator();
            // The status filter is a one-element list holding 1. isScan and exitActivity are not
            // sent; they only ride along to the callback.
            mAPIComponent.doRequestGetDeliveryOrderList(plateNo, deliveryOrderNo, Arrays.asList(1), new RequestListener<TakeOverTransDeliveryOrderListResultDO>() {
                @Override
                protected void onSuccess2(TakeOverTransDeliveryOrderListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A response without a model is reported as a failure with a fixed message, so
                    // the view's success path can assume the model is not null.
                    if (resultDO.getModel() != null) {
                        mView.onRefreshListViewDataSuccess(resultDO.getModel(), isScan, exitActivity);
                    } else {
                        mView.onGetListViewDataFail("获取数据失败");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }

}
