/*
 * Pairs the callback interface that the scan-batch screen implements with a presenter that sends a
 * batch code to the server and routes the reply. scanBatchNo shows the loading indicator and
 * issues the request through the API component. On both success and failure it hides the indicator
 * before making one View callback. A successful reply is classified in order: no model means
 * failure, one exact message text means the batch belongs to another company, and anything else is
 * parsed as a normal scan result.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInStoreAPIComponent;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.NeedChangeOrderTagResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.ScanBatchNoResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/****************************************************************************************************
 * Introduction：采购入库 - 扫描批次
 ****************************************************************************************************/
public interface PurchaseInstoreScanBatchNoContract {

    /**
     * IBaseView supplies the show and hide loading-indicator calls that the presenter uses around
     * each request.
     */
    interface View extends IBaseView {
        void onScanBatchNoSuccess(ScanBatchNoResultDO.Model model, String batchNo);
        void onScanBatchNoNeedChangeOrderTag(NeedChangeOrderTagResultDO.Model model);
        void onScanBatchNoFail(String msg);
    }

    class Presenter {
        private View mView;
        private Activity mActivity;
        private PurchaseInStoreAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new PurchaseInStoreAPIComponent(activity);
        }

        /**
         * batchNo is final so the anonymous listener can hand it back to onScanBatchNoSuccess.
         */
        public void scanBatchNo(final String batchNo) {
            mView.showLoadingIndicator();
            mAPIComponent.requestScanBatchNo(batchNo, new RequestListener<CommonResultDO>(){
                @Override
                protected void onSuccess2(CommonResultDO concreteResultDO) {
                    mView.hideLoadingIndicator();
                    // This check comes first, so a reply with a null model is reported as a
                    // failure even if it carries the other-company message.
                    if (concreteResultDO.getModel() == null) {
                        mView.onScanBatchNoFail("没有更多的数据");
                    } else if ("此批次码不属此公司入库".equals(concreteResultDO.getMessage())) {
                        // 批次码不属于当前公司入库，需要修改单据标记
                        NeedChangeOrderTagResultDO needChangeOrderTagResultDO = new Gson().fromJson(concreteResultDO.getJsonData(), NeedChangeOrderTagResultDO.class);
                        // The branch is chosen by an exact match on the message text, and any
                        // other text falls to the normal branch. The model comes from the raw
                        // JSON, re-parsed above into the other-company type.
                        mView.onScanBatchNoNeedChangeOrderTag(needChangeOrderTagResultDO.getModel());
                    } else {
                        // The same raw JSON is parsed with a fresh Gson into the normal result
                        // type, and its model goes to the view together with the original batchNo.
                        ScanBatchNoResultDO scanBatchNoResultDO = new Gson().fromJson(concreteResultDO.getJsonData(), ScanBatchNoResultDO.class);
                        mView.onScanBatchNoSuccess(scanBatchNoResultDO.getModel(), batchNo);
                    }
                }

                @Override
                protected void onFail(int errCode, String errMsg) {
                    // The indicator is hidden before the callback on this path too, so a failure
                    // never leaves the loading indicator showing.
                    mView.hideLoadingIndicator();
                    mView.onScanBatchNoFail(errMsg);
                }
            });
        }
    }
}
