/*
 * Defines how the package detail screen and its presenter talk: the view shows and hides a loading
 * indicator and receives the two kinds of successful reply, and the presenter sends requests
 * through an express API component built from the activity. The detail request shows the indicator
 * first and hides it on success or failure, and the view hears of success only when the reply
 * carries a model list. The quality request copies the package's order and package identifiers
 * into a request object and passes the same model back with the reply, so the view knows which row
 * to update.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityRequestDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public class HZExpressGoodsWaitToExpressPackageDetailContract {

    public interface View extends IBaseView {
        void onGetWaitToExpressPackageDetailSuccess(HZExpressGoodsWaitToExpressPackageDetailResultDO resultDO);
        void onGetPackageQualitySuccess(HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model, HZExpressGoodsWaitToExpressPackageQualityResultDO resultDO);
    }

    public static class Presenter {
        private View mView;
        private ExpressAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View view) {
            this.mView = view;
            this.mAPIComponent = new ExpressAPIComponent(mActivity);
        }

        /**
         * 加载明细
         * @param wareHouseCode
         */
        public void getWaitToExpressPackageDetail(int wareHouseCode) {
            mView.showLoadingIndicator();
            mAPIComponent.requestWaitToExpressPackageDetail(wareHouseCode, new RequestListener<HZExpressGoodsWaitToExpressPackageDetailResultDO>() {
                @Override
                protected void onSuccess2(HZExpressGoodsWaitToExpressPackageDetailResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A reply with no model list is dropped after the indicator is hidden, so the
                    // screen keeps whatever it showed before.
                    if(resultDO.getModels() != null) {
                        mView.onGetWaitToExpressPackageDetailSuccess(resultDO);
                    }
                }

                @Override
                protected void onFail(int code, String error2) {
                    mView.hideLoadingIndicator();
                }
            });
        }

        /**
         * 加载包裹质量
         *
         * @param model
         */
        public void getPackageQuality(final HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model) {
            // The reply does not name its package, so the final model is captured here and handed
            // back in onSuccess2.
            HZExpressGoodsWaitToExpressPackageQualityRequestDO requestDO = new HZExpressGoodsWaitToExpressPackageQualityRequestDO();
            requestDO.setOrderId(model.getOrderId());
            requestDO.setOrderNo(model.getOrderNo());
            requestDO.setPackageId(model.getPackageId());
            requestDO.setPackageType(model.getPackageType());
            mAPIComponent.requestWaitToExpressPackageQuality(requestDO, new RequestListener<HZExpressGoodsWaitToExpressPackageQualityResultDO>() {
                @Override
                protected void onSuccess2(HZExpressGoodsWaitToExpressPackageQualityResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A reply without a model is dropped, and the model stays unmarked as queried.
                    if(resultDO.getModel() != null) {
                        mView.onGetPackageQualitySuccess(model, resultDO);
                    }
                }

                @Override
                protected void onFail(int code, String error2) {
                    mView.hideLoadingIndicator();
                }
            });
        }
    }
}
