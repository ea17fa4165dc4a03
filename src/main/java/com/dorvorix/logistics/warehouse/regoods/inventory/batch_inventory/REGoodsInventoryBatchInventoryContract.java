/*
 * Backs a batch inventory screen: the presenter sends two requests through REGoodsAPIComponent,
 * one fetching a batch's details by batch number and one submitting a confirmation, and passes
 * each outcome to the View callbacks. Both requests show the loading indicator first and hide it
 * in both the success and failure callbacks before reporting a result. A success response whose
 * model is null is reported as a failure with a fixed message.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.data.BatchInventoryConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public interface REGoodsInventoryBatchInventoryContract {

    class Presenter {

        /**
         * Supplied once at construction and never replaced, so every callback goes to the same
         * view.
         */
        private View mView;
        private REGoodsAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new REGoodsAPIComponent(activity);
        }


        /**
         * Results come back only through onGetDetailSuccess or onGetDetailFail; nothing is
         * returned here.
         */
        public void getDetail(String batchNo) {
            mView.showLoadingIndicator();

            mAPIComponent.doRequestGetBatchInventoryDetail(batchNo, new RequestListener<BatchInventoryDetailResultDO>() {
                @Override
                protected void onSuccess2(BatchInventoryDetailResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Without this check the view's success method would be handed a null model.
                    if (resultDO.getModel() == null) {
                        mView.onGetDetailFail("未获取到数据");
                    } else {
                        mView.onGetDetailSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // Only the server message reaches the view; the error code is dropped.
                    mView.onGetDetailFail(message);
                }
            });
        }

        /**
         * clickedBtnId is final because the anonymous listener captures it; it is handed back
         * unchanged so the view can tell which button started the confirm.
         */
        public void confirm(BatchInventoryConfirmRequestDO confirmRequestDO, final int clickedBtnId) {
            mView.showLoadingIndicator();

            mAPIComponent.doRequestBatchInventoryConfirm(confirmRequestDO, new RequestListener<BatchInventoryConfirmResultDO>() {
                @Override
                protected void onSuccess2(BatchInventoryConfirmResultDO resultDO) {
                    mView.hideLoadingIndicator();

                    if (resultDO.getModel() == null) {
                        mView.onConfirmFail("未获取到数据");
                    } else {
                        mView.onConfirmSuccess(resultDO.getModel(), clickedBtnId);
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });
        }
    }

    /**
     * The show and hide loading indicator calls used by the presenter come from IBaseView.
     */
    interface View extends IBaseView {

        void onGetDetailSuccess(BatchInventoryDetailResultDO.Model model);

        void onGetDetailFail(String msg);

        /**
         * clickedBtnId is the same value that was passed to Presenter.confirm.
         */
        void onConfirmSuccess(BatchInventoryConfirmResultDO.Model model, int clickedBtnId);

        void onConfirmFail(String msg);
    }
}
