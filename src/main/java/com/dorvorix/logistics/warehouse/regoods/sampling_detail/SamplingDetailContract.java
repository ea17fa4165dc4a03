/*
 * Pairs the sampling-detail view callbacks with a presenter that fetches the records through
 * REGoodsAPIComponent. getDetail shows the loading indicator and sends the request. On either
 * outcome it hides the indicator before calling exactly one of the view's two callbacks.
 */
package com.dorvorix.logistics.warehouse.regoods.sampling_detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.result_do.SamplingDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface SamplingDetailContract {
    interface View extends IBaseView {

        void onGetDetailFail(String msg);

        void onGetDetailSuccess(List<SamplingDetailResultDO.Model> resultDO);
    }

    class Presenter {
        private View mView;
        private REGoodsAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mAPIComponent = new REGoodsAPIComponent(activity);
        }

        public void getDetail(long detailId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetSamplingDetail(detailId, new RequestListener<SamplingDetailResultDO>() {
                @Override
                protected void onSuccess2(SamplingDetailResultDO samplingDetailResultDO) {
                    mView.hideLoadingIndicator();
                    // A null or empty model list is reported through onGetDetailFail with the "no
                    // more data" message, so onGetDetailSuccess only ever receives at least one
                    // record.
                    if (samplingDetailResultDO.getModel() != null && samplingDetailResultDO.getModel().size() > 0) {
                        mView.onGetDetailSuccess(samplingDetailResultDO.getModel());
                    } else {
                        mView.onGetDetailFail("没有更多的数据");
                    }
                }

                @Override
                protected void onFail(int errorCode, String errorMesg) {
                    mView.hideLoadingIndicator();
                    // The server message is passed on unchanged, and errorCode is not forwarded.
                    mView.onGetDetailFail(errorMesg);
                }
            });
        }
    }
}
