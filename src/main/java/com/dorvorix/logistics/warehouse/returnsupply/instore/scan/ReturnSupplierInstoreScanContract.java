/*
 * Pairs the scan screen's callbacks with a presenter that sends two requests through
 * ReturnSupplierAPIComponent. Each presenter method shows the loading indicator and issues its
 * request. On either outcome it hides the indicator before calling exactly one View callback.
 * Results arrive through the request listener, so the view learns of them only through these
 * callbacks.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.result_do.ReturnSupplierInstoreScanListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货入库的
 */
public interface ReturnSupplierInstoreScanContract {

    interface View extends IBaseView {

        //扫REGoodsTagId获取ID
        void onTranslateREGoodsTagIdSuccess(long returnIdInbid);

        void onTranslateREGoodsTagIdFail(String msg);

        void onGetListSuccess(boolean isFresh, List<ReturnSupplierInstoreScanListResultDO.Model> resultDO);

        void onGetListFail(String msg);
    }

    class Presenter {
        private View mView;
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mView = mView;
            // The API component is built from the activity passed in, while callbacks go to mView;
            // the scan activity passes itself as both.
            mAPIComponent = new ReturnSupplierAPIComponent(mActivity);
        }

        //扫REGoodsTagId获取ID
        public void translateREGoodsTagId(String checkCode){
            mView.showLoadingIndicator();
            mAPIComponent.requestTranslateREGoodsTagId(checkCode, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> resultDO) {
                    mView.hideLoadingIndicator();
                    // The server answers with a Double. A null model counts as no data, and a
                    // value is cut to a long, so 12345.0 becomes 12345.
                    if (resultDO.getModel() == null){
                        mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                    }else{
                        mView.onTranslateREGoodsTagIdSuccess(resultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onTranslateREGoodsTagIdFail(message);
                }
            });
        }

        /**
         * pageIndex and pageSize are passed on unchanged, so the caller keeps the paging state;
         * isRefresh is only echoed back in onGetListSuccess.
         */
        public void getList(final boolean isRefresh, int pageIndex, int pageSize, String supplierName, int instoreStatus) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetWaitInstoreList(pageIndex, pageSize, supplierName, instoreStatus, new RequestListener<ReturnSupplierInstoreScanListResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierInstoreScanListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null or empty page clears the list on refresh. On load-more it goes to
                    // onGetListFail, so reaching the end of the list looks like a failure to the view.
                    if (resultDO.getModel() == null || resultDO.getModel().size() <= 0){
                        // An empty refresh still reports success with an empty list, so the view
                        // clears its old rows.
                        if (isRefresh) {
                            mView.onGetListSuccess(true, new ArrayList<ReturnSupplierInstoreScanListResultDO.Model>());
                        } else {
                            mView.onGetListFail("没有更多的数据");
                        }
                    }else{
                        mView.onGetListSuccess(isRefresh, resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    // Request errors pass the server message straight to the view, for both
                    // refresh and load-more.
                    mView.hideLoadingIndicator();
                    mView.onGetListFail(message);
                }
            });
        }

    }
}
