/*
 * Defines the contract for a supplier's paged parts list. getListViewData shows the loading
 * indicator, requests one page for the supplier id and hides the indicator whatever the outcome.
 * It then hands the view a page of items, an empty list on refresh, or a message. The isRefresh
 * flag travels unchanged into onGetListViewDataSuccess, so the view knows whether to replace or
 * append.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.result_do.ReturnSupplierPartsList;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.ArrayList;
import java.util.List;

public interface ReturnSupplierDetailContract {
    /**
     * 契约界面
     */
    interface View extends IBaseView {
        /**
         * When isFresh is true the view should drop its current items before adding these; when
         * false it should append them.
         */
        void onGetListViewDataSuccess(boolean isFresh, List<ReturnSupplierPartsList.Modelss> resultDO);

        void onGetListViewDataFail(String msg);
    }

    class Presenter {
        private View mView;
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(activity);
        }

        /**
         * 获取配件信息列表
         *
         * @param isRefresh
         * @param pageNo
         * @param pageSize
         * @param supplierId
         */
        public void getListViewData(final boolean isRefresh, int pageNo, int pageSize, int supplierId) {
            // pageNo and pageSize go straight into the request. The presenter keeps no paging
            // state, so the caller owns the page counter.
            mView.showLoadingIndicator();
            mAPIComponent.requestGetReturnSupplierDetail(pageNo, pageSize, supplierId, new RequestListener<ReturnSupplierPartsList>() {
                @Override
                protected void onSuccess2(ReturnSupplierPartsList resultDO) {
                    mView.hideLoadingIndicator();
                    // On refresh a null or empty page clears the list. On load-more it counts as failure:
                    // the view gets "no more data" and its list is left as is, which is how load-more detects the end.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        mView.onGetListViewDataSuccess(isRefresh, resultDO.getModel());
                    } else if (isRefresh) {
                        mView.onGetListViewDataSuccess(true, new ArrayList<ReturnSupplierPartsList.Modelss>());
                    } else {
                        mView.onGetListViewDataFail("没有更多的数据");
                    }
                }

                @Override
                protected void onFail(int code, String errMessage) {
                    mView.hideLoadingIndicator();
                    // The server's error text is passed on as it is; the view converts a null
                    // message before showing it.
                    mView.onGetListViewDataFail(errMessage);
                }
            });
        }

    }
}
