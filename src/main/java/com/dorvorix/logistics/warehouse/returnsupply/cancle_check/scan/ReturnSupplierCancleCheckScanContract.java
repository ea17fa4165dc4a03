/*
 * Defines the view callbacks and presenter that turn a scanned tag into the id used by the
 * cancel-check detail screen. translateREGoodsTagId shows the loading indicator and sends the
 * request through ReturnSupplierAPIComponent. On every outcome it hides the indicator again and
 * reports either the id or a message to the view.
 */
package com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public interface ReturnSupplierCancleCheckScanContract {
    /**
     * 契约界面
     */
    interface View extends IBaseView {
        void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId);

        void onTranslateREGoodsTagIdFail(String msg);
    }

    class Presenter {
        private View mView;
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(activity);
        }

        /**
         * 逆向入库码 解析出  退供详情主键id
         *
         * @param reGoodsTagId
         */
        public void translateREGoodsTagId(String reGoodsTagId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestTranslateREGoodsTagId(reGoodsTagId, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> doubleCommonResultDO) {
                    mView.hideLoadingIndicator();
                    // A missing model is reported as a failure with a no-data message, not as id
                    // 0.
                    if (null == doubleCommonResultDO.getModel()) {
                        mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                    } else {
                        // The server returns the id as a Double, and longValue truncates toward
                        // zero, so 4521.0 becomes 4521.
                        mView.onTranslateREGoodsTagIdSuccess(doubleCommonResultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int code, String errMessage) {
                    mView.hideLoadingIndicator();
                    mView.onTranslateREGoodsTagIdFail(errMessage);
                }
            });
        }
    }
}
