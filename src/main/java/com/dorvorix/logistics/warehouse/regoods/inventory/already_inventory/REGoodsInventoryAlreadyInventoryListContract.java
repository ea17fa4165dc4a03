/*
 * Defines the screen contract for the already-counted batch list: the callbacks a view must
 * implement and a presenter that drives them. Each presenter call shows the view's loading
 * indicator, sends one request through the API component, and hides the indicator on both success
 * and failure before calling the matching success or fail callback. This keeps the indicator
 * balanced for every request. The presenter keeps the view it was given for its whole life and
 * creates its own API component from the activity.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryExpressInfoResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface REGoodsInventoryAlreadyInventoryListContract {
    /**
     * Callbacks come in success/fail pairs, one pair per presenter request, and exactly one of
     * each pair is called per request.
     */
    interface View extends IBaseView {

        void onGetListViewDataFail(String msg);

        void onGetListViewDataSuccess(boolean isRefresh, List<REGoodsAlreadyInventoryResultDO.BatchData> resultList);

        void onCheckExpressInfoFail(String msg);

        void onCheckExpressInfoSuccess(REGoodsAlreadyInventoryExpressInfoResultDO.Model resultDO);

    }

    class Presenter {

        private View mView;

        private REGoodsAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mAPIComponent = new REGoodsAPIComponent(activity);
        }

        /**
         * isRefresh is not sent to the server; it is handed back to the view unchanged so the view
         * can decide whether to replace or append rows. pageNum, pageSize and
         * onLoadMoreRequestTime are forwarded as given.
         */
        public void getListViewData(final boolean isRefresh, int pageNum, int pageSize, String onLoadMoreRequestTime) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetAlreadyInventoryList(pageNum, pageSize, onLoadMoreRequestTime, new RequestListener<REGoodsAlreadyInventoryResultDO>() {
                @Override
                protected void onSuccess2(REGoodsAlreadyInventoryResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // An empty result counts as a failure: a null model, a null list or a list of
                    // size 0 all end in onGetListViewDataFail with a fixed no-data message instead
                    // of a success with no rows.
                    if (resultDO.getModel() != null
                            && (resultDO.getModel().getList() != null
                            && resultDO.getModel().getList().size() > 0)) {
                        mView.onGetListViewDataSuccess(isRefresh, resultDO.getModel().getList());
                    } else {
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String msg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(msg);
                }
            });
        }

        public void checkExpressInfo(String batchNo) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestCheckExpressInfo(batchNo, new RequestListener<REGoodsAlreadyInventoryExpressInfoResultDO>() {
                @Override
                protected void onSuccess2(REGoodsAlreadyInventoryExpressInfoResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Unlike the list request, the model is passed on without a null check, so the
                    // view must accept a null model.
                    mView.onCheckExpressInfoSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String msg) {
                    mView.hideLoadingIndicator();
                    mView.onCheckExpressInfoFail(msg);
                }
            });
        }
    }
}
