/*
 * Pairs a presenter that loads a collection by scanned code with the View callback that displays
 * it. getCollectionInfoByScan forwards the code to UncollectPackageDetailAPIComponent. On success
 * it passes the response model to showPackageList. On failure the View is not called, so the
 * screen stays as it was.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.uncollect_package.detail.result_do.CollectionInfoResultDO;

public class UncollectPackageDetailContract {
    public static class Presenter {

        private View mView;
        private UncollectPackageDetailAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new UncollectPackageDetailAPIComponent(activity);
        }

        public void getCollectionInfoByScan(String scanCode) {
            mAPIComponent.requestGetCollectionInfo(scanCode, new RequestListener<CollectionInfoResultDO>() {
                @Override
                protected void onSuccess2(CollectionInfoResultDO resultDO) {
                    // The model may be null; the activity's showPackageList then changes nothing.
                    mView.showPackageList(resultDO.getModel());
                }

                @Override
                protected void onFail(int retCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * Implemented by UncollectPackageDetailActivity, which receives the loaded collection through
     * this single callback.
     */
    public interface View {
        void showPackageList(com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO.Model collectionInfo);

    }
}
