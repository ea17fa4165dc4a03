/*
 * Declares the view callbacks and the presenter for confirming an unpacked collection: confirm
 * shows the loading indicator, sends the request through REGoodsAPIComponent, and in each callback
 * hides the indicator before calling one of onConfirmSuccess or onConfirmFail.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface REGoodsInventoryUnCollectPackageContract {
    interface View extends IBaseView {
        void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> resultDO);

        void onConfirmFail(String msg);
    }

    class Presenter {
        private View mView;
        private REGoodsAPIComponent mAPIComponent;

        /**
         * Holds the view for the presenter's lifetime; the API component is created once per
         * presenter from the activity.
         */
        public Presenter(Activity activity, REGoodsInventoryUnCollectPackageContract.View view) {
            mView = view;
            mAPIComponent = new REGoodsAPIComponent(activity);
        }

        public void confirm(REGoodsInventoryDetailConfirmRequestDO requestDO) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestInventoryDetailConfirm(requestDO, new RequestListener<REGoodsInventoryDetailConfirmResultDO>() {
                @Override
                protected void onSuccess2(REGoodsInventoryDetailConfirmResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A success response with a null model is reported as a failure with a fixed
                    // message, so onConfirmSuccess never receives null.
                    if(resultDO.getModel() != null) {
                        mView.onConfirmSuccess(resultDO.getModel());
                    } else {
                        mView.onConfirmFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The error code is dropped; only the server message reaches the view.
                    mView.onConfirmFail(message);
                }
            });
        }
    }
}
