/*
 * Presenter and view contract for the scan screen. The presenter has one request, the sampling
 * lookup by ship code, sent through SamplingAPIComponent. It shows the loading indicator before
 * sending and hides it in the success and failure callbacks, then passes the model or an error
 * message to the View.
 */
package com.dorvorix.logistics.warehouse.sampling.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

public class SamplingScanContract {

    public static class Presenter {

        private View mView;
        private Activity mActivity;
        private SamplingAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mActivity = activity;
            this.mAPIComponent = new SamplingAPIComponent(activity);
        }

        //根据运单号和包裹类型去查询抽检信息
        public void getSamplingDetailByShipCode(ShipCodeDO shipCodeDO) {
            // A null code gets only a toast: no request is sent and the view gets no callback.
            if (shipCodeDO == null) {
                ToastUtils.show("发货码不正确");
            } else {
                mView.showLoadingIndicator();

                mAPIComponent.requestGetSamplingDetailByShipCode(shipCodeDO, new RequestListener<SamplingScanResultDO>() {
                    @Override
                    protected void onSuccess2(SamplingScanResultDO resultDO) {
                        mView.hideLoadingIndicator();

                        // A response without a model becomes a failure with a fixed empty-data
                        // message, so onGetSamplingDetailSuccess never gets null.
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
     * The presenter calls only the two result methods and the loading methods from IBaseView;
     * scanCode and onScanSuccess are called by the activity itself.
     */
    public interface View extends IBaseView {

        void scanCode();

        void onScanSuccess(String expressCode);

        void onGetSamplingDetailSuccess(SamplingScanResultDO.Model samplingDetailDO);

        void onGetSamplingDetailFail(String msg);
    }
}
