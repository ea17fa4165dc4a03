/*
 * Defines the callbacks the detail screen receives for the confirm request, along with a presenter
 * that sends it. The presenter inherits the image upload used by the screen from
 * UploadImagePresenter and adds confirm. confirm shows a loading indicator, calls the API
 * component and reports back through the view.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;

import java.util.List;

public interface REGoodsInventoryUncollectPackagePartDetailContract {
    /*-------- Contract、Presenter START ---------*/
    interface View extends IBaseView {

        void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> resultDO);

        void onConfirmFail(String msg);

    }

    static class Presenter extends UploadImagePresenter<View, REGoodsAPIComponent> {

        private View mView;

        public Presenter(Activity activity, View view) {
            super(view, activity);
            this.mView = view;
            // mAPIComponent is declared in the superclass and must be set here before confirm
            // runs.
            this.mAPIComponent = new REGoodsAPIComponent(activity);
        }

        //  点货-结果确认
        public void confirm(REGoodsInventoryDetailConfirmRequestDO requestDO) {
            // Both response paths below hide the indicator before calling the view, so it never
            // stays shown after a response.
            mView.showLoadingIndicator();
            mAPIComponent.doRequestInventoryDetailConfirm(requestDO, new RequestListener<REGoodsInventoryDetailConfirmResultDO>() {
                @Override
                protected void onSuccess2(REGoodsInventoryDetailConfirmResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A response without a model is reported as a failure with a fixed message, so
                    // onConfirmSuccess always receives a non-null list.
                    if (null == resultDO.getModel()) {
                        mView.onConfirmFail("未获取到数据");
                    } else {
                        mView.onConfirmSuccess(resultDO.getModel());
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
    /*-------- Contract、Presenter END ---------*/
}
