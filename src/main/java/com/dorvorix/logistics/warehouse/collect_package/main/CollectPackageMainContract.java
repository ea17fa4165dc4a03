/*
 * Looks up a scanned collection number and sends the user to the collect screen or shows an error.
 * Presenter owns the API component and drives the View through a single request, with the loading
 * indicator shown before the call and hidden on both the success and failure paths.
 */
package com.dorvorix.logistics.warehouse.collect_package.main;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.collect_package.CollectPackageAPIComponent;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public class CollectPackageMainContract {

    /**
     * Both scan sources end up in onScanCollectionNoSuccess; only go2CollectPage and
     * onGetCollectionInfoFail are presenter results.
     */
    public interface View extends IBaseView {
        void onScanSuccess(String partCode);

        void onScanCollectionNoSuccess(String collectionNo);

        void scanCode();

        void onGetCollectionInfoFail(String msg);

        void go2CollectPage(CollectionInfoResultDO.Model resultDO);

        void go2UnCollectPage();
    }


    public static class Presenter {

        private View mView;
        private CollectPackageAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View view) {
            mView = view;
            mAPIComponent = new CollectPackageAPIComponent(mActivity);
        }


        /**
         * The number is passed to the request as given, with no empty or null check.
         */
        public void getCollectionInfoByScan(String collectNo) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetCollectionInfo(collectNo,
                    new RequestListener<CollectionInfoResultDO>() {

                        @Override
                        protected void onSuccess2(CollectionInfoResultDO resultDO) {
                            mView.hideLoadingIndicator();
                            // A response without a model is a failure, but unlike onFail it shows
                            // the response's own message, which may be empty.
                            if (resultDO.getModel() == null) {
                                mView.onGetCollectionInfoFail(resultDO.getMessage());
                            } else {
                                mView.go2CollectPage(resultDO.getModel());
                            }
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onGetCollectionInfoFail(message);
                        }
                    });
        }
    }
}
