/*
 * Defines the contract between the return-supplier list view and its presenter. The presenter
 * shows a loading indicator and requests one page from the return-supplier API. It hides the
 * indicator in both callbacks, then either hands the page to the view or reports a failure
 * message.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.result_do.ReturnSupplierList;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.ArrayList;
import java.util.List;

public interface ReturnSupplierListContract {

    /**
     * The view side also gets the loading indicator methods from IBaseView, which the presenter
     * calls around each request.
     */
    interface View extends IBaseView {
        //返回退货供应商列表
        void onGetListViewDataSuccess(boolean isFresh, List<ReturnSupplierList.Models> resultDO);

        //获取列表失败或没有更多数据
        void onGetListViewDataFail(String msg);
    }


    /**
     * The presenter holds no paging state. The caller passes the page index and refresh mode on
     * each call, and the mode comes back unchanged in the success callback.
     */
    class Presenter {

        private View mView;

        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity mContext, View mView) {

            this.mView = mView;
            // The API component is built from the activity passed in, so there is one component
            // per presenter.
            this.mAPIComponent = new ReturnSupplierAPIComponent(mContext);

        }

        /**
         * 获取列表数据
         *
         * @param pageIndex    页码
         * @param pageSize     每页数
         * @param supplierName 搜索条件
         */

        public void getListViewData(final boolean isRefresh, int pageIndex, int pageSize, String supplierName) {
            // Each call shows the indicator without checking for a request already in flight, so
            // overlapping calls each show and hide it.
            mView.showLoadingIndicator();
            //请求列表接口
            mAPIComponent.requestGetReturnSupplierList(pageIndex, pageSize, supplierName, new RequestListener<ReturnSupplierList>() {
                @Override
                protected void onSuccess2(ReturnSupplierList resultDO) {
                    mView.hideLoadingIndicator();

                    // On refresh a null or empty page clears the list. On load-more it is reported as
                    // a failure ("no more data"), so the view never appends nothing.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {

                        mView.onGetListViewDataSuccess(isRefresh, resultDO.getModel());
                    } else if (isRefresh) {
                        // A refresh that returns no rows still goes through the success path, so
                        // the view clears its list and resets paging.
                        mView.onGetListViewDataSuccess(true, new ArrayList<ReturnSupplierList.Models>());
                    } else {
                        mView.onGetListViewDataFail("没有更多的数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // Network or server failures pass the raw message to the view, which turns a
                    // null message into an empty string before showing the toast.
                    mView.onGetListViewDataFail(message);

                }
            });

        }
    }

}
