/*
 * Defines the callback interface the scan screen implements and the presenter that sends its four
 * network requests through InventoryAPIComponent. Each presenter method shows the loading
 * indicator and sends its request. In both the success and failure branches it hides the indicator
 * before calling one View callback, so the view never manages the indicator itself.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScanResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScannedListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 自营仓盘点
 */

public interface ProprietaryInventoryScanContract {

    /**
     * Callbacks come in success and failure pairs, one pair for each presenter request.
     */
    interface View extends IBaseView {

        void onScanSuccess(ProprietaryInventoryScanResultDO.Model resultDO);

        void onScanFail(String msg);

        void onGetScannedPartListSuccess(List<ProprietaryInventoryScanResultDO.Model> resultDO);

        void onGetScannedPartListFail(String msg);

        /**
         * showFinishDialog is handed back unchanged from the request, so the view knows whether
         * the count was fetched for display or for finishing.
         */
        void onGetScannedPartNumSuccess(int scannedPartNum, boolean showFinishDialog);

        void onGetScannedPartNumFail(String msg);

        void onFinishSuccess();

        void onFinishFail(String msg);

    }

    class Presenter {
        private Activity mActivity;
        private ProprietaryInventoryScanContract.View mView;
        private InventoryAPIComponent mAPIComponent;

        public Presenter(Activity activity, ProprietaryInventoryScanContract.View view) {
            this.mActivity = activity;
            this.mView = view;
            this.mAPIComponent = new InventoryAPIComponent(activity);
        }

        /**
         * A successful response with no model becomes a scan failure, so onScanSuccess is called
         * only with a non-null model.
         */
        public void scan(String code, long inventoryId){
            mView.showLoadingIndicator();
            mAPIComponent.requestProprietaryInventoryScan(code, inventoryId, new RequestListener<ProprietaryInventoryScanResultDO>() {
                @Override
                protected void onSuccess2(ProprietaryInventoryScanResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onScanFail("收到的数据为空");
                    } else {
                        mView.onScanSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanFail(message);
                }
            });
        }

        public void getScannedPartList(long inventoryId){
            mView.showLoadingIndicator();
            mAPIComponent.requestProprietaryInventoryScannedPartList(inventoryId, new RequestListener<ProprietaryInventoryScannedListResultDO>() {
                @Override
                protected void onSuccess2(ProprietaryInventoryScannedListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onGetScannedPartListSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetScannedPartListFail(message);
                }
            });
        }

        /**
         * showFinishDialog is final so the anonymous listener can capture it.
         */
        public void getScannedPartNum(long inventoryId, final boolean showFinishDialog){
            mView.showLoadingIndicator();
            mAPIComponent.requestGetScannedPartNum(inventoryId, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> resultDO) {
                    mView.hideLoadingIndicator();
                    // A null count becomes 0; otherwise intValue truncates the Double, so 12.0
                    // becomes 12 and 3.7 becomes 3.
                    mView.onGetScannedPartNumSuccess(resultDO.getModel()==null?0:resultDO.getModel().intValue(), showFinishDialog);
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetScannedPartNumFail(message);
                }
            });
        }

        public void finishInventory(long inventoryId){
            mView.showLoadingIndicator();
            // The response body is ignored; reaching onSuccess2 alone counts as a finished
            // inventory.
            mAPIComponent.requestProprietaryInventoryFinish(inventoryId, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onFinishSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onFinishFail(message);
                }
            });
        }
    }

}
