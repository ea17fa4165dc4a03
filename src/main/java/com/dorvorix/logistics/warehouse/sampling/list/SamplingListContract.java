/*
 * Presenter and view contract for the package list screen. The presenter sends requests through
 * SamplingAPIComponent and hands the results to the View. It shows the loading indicator before a
 * request and hides it in the success and failure callbacks. getSamplingList loads the packages of
 * one order, getSamplingDetailByShipCode looks up the sampling record of one package, and the view
 * decides which screen to open with it.
 */
package com.dorvorix.logistics.warehouse.sampling.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.list.result_do.SamplingListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.List;

public class SamplingListContract {

    public static class Presenter {

        /**
         * The view passed in by the activity; it receives every result callback.
         */
        private View mView;
        private SamplingAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mAPIComponent = new SamplingAPIComponent(activity);
        }

        public void getSamplingList(String orderNo) {
            this.mView.showLoadingIndicator();
            mAPIComponent.requestSamplingList(orderNo, new RequestListener<SamplingListResultDO>() {
                @Override
                protected void onSuccess2(SamplingListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null list and an empty list both become a failure with a fixed not-found
                    // message, so onGetSamplingListSuccess always gets at least one item.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        mView.onGetSamplingListSuccess(resultDO.getModel());
                    } else {
                        mView.onGetSamplingListFail("没有找到对应数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The server message is passed on as is; the view turns a null message into
                    // text before showing it.
                    mView.onGetSamplingListFail(message);
                }

            });
        }

        //根据运单号和包裹类型去查询抽检信息
        public void getSamplingDetailByShipCode(ShipCodeDO shipCodeDO) {
            // A null code shows a toast directly and sends no request, so no loading indicator
            // appears and no view callback runs.
            if (shipCodeDO == null) {
                ToastUtils.show("发货码不正确");
            } else {
                mView.showLoadingIndicator();

                mAPIComponent.requestGetSamplingDetailByShipCode(shipCodeDO, new RequestListener<SamplingScanResultDO>() {
                    @Override
                    protected void onSuccess2(SamplingScanResultDO resultDO) {
                        mView.hideLoadingIndicator();

                        // A successful response without a model becomes a failure with a fixed
                        // empty-data message, so the success callback never gets null.
                        if (resultDO.getModel() == null) {
                            mView.onGetSamplingDetailFail("获取到的数据为空");
                        } else {
                            mView.onGetSamplingDetailSuccess(resultDO.getModel());
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        mView.hideLoadingIndicator();
                        mView.onGetSamplingDetailFail(message);
                    }
                });
            }
        }
    }

    /**
     * Callbacks that the presenter calls; the loading indicator methods come from IBaseView.
     */
    public interface View extends IBaseView {

        void onGetSamplingListSuccess(List<SamplingListResultDO.Model> result);

        void onGetSamplingListFail(String msg);

        void onGetSamplingDetailSuccess(SamplingScanResultDO.Model samplingDetailDO);

        void onGetSamplingDetailFail(String msg);
    }
}
