/*
 * Fetches the intake list for a search text and status through ReturnSupplierAPIComponent and
 * passes the outcome to a View. Presenter picks a search type from the text's prefix and shows the
 * loading indicator before the request. Both the success and the failure callback hide it again.
 * The models or the error message then go to the View methods, which the list activity implements.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.result_do.InstoreListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.StringUtil;

import java.util.List;

/**
 * @Describe：  待退供入库列表 Contract
 * @Project：logistics
 */
public interface ReturnSupplierInstoreListContract {

    // Presenter
    class Presenter {
        /**
         * Batch number is the default type for any text that does not match the return-number
         * pattern.
         */
        public static final int SEARCH_TYPE_BATCH_NO = 0;// 搜索类型：0：批次号；1：退换货号
        public static final int SEARCH_TYPE_RETURN_NO = 1;

        private View mView; // mView 就是当前Presenter对应的页面或者fragment
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(activity);
        }

        public void getListViewData(String batchOrReturnNo, int instoreStatus) {
            mView.showLoadingIndicator();
            int searchType = SEARCH_TYPE_BATCH_NO; // 批次号 RS******
            // This branch and the default both give the batch type, so only the next test changes
            // the result. "RE12345" gives 1, while "RS123", "AB99" or a short text like "RE" give
            // 0.
            if (batchOrReturnNo.length() > 2 && batchOrReturnNo.startsWith("RS") && StringUtil.isAllDigit(batchOrReturnNo.substring(2))) {
                searchType = SEARCH_TYPE_BATCH_NO;
            }
            else if (batchOrReturnNo.length() > 2 && (batchOrReturnNo.startsWith("RE") || batchOrReturnNo.startsWith("RG") || batchOrReturnNo.startsWith("E") || batchOrReturnNo.startsWith("RF")) && StringUtil.isAllDigit(batchOrReturnNo.substring(2))) {
                // substring(2) skips two characters even for the one-letter "E" prefix, so
                // "E12345" checks "2345" and gives 1.
                searchType = SEARCH_TYPE_RETURN_NO; // 退换货号 RE、RG、E 或 RF 开头
            }

            // The raw text is sent unchanged, together with the chosen type and status.
            mAPIComponent.requestGetInstoreList(batchOrReturnNo, searchType, instoreStatus, new RequestListener<InstoreListResultDO>() {
                @Override
                protected void onSuccess2(InstoreListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Only the model list from the response reaches the View.
                    mView.onGetListViewDataSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }
    }


    // View
    interface View extends IBaseView {

        /**
         * Receives the model list of a successful response, which the activity hands to its
         * adapter.
         */
        void onGetListViewDataSuccess(List<InstoreListResultDO.Model> resultDO);

        void onGetListViewDataFail(String msg);
    }
}
