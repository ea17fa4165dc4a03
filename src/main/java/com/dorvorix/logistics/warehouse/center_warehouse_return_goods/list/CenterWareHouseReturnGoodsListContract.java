/*
 * Defines how the list screen and its presenter talk. The View receives either a list or a failure
 * message, and the Presenter turns a search string into a request through the API component and
 * routes the outcome back. The loading indicator is shown before each request and hidden in both
 * outcomes before the result callback runs.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.CenterWareHouseReturnGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.result_do.ListResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;

public interface CenterWareHouseReturnGoodsListContract {

    interface View extends IBaseView {

        void onGetListSuccess(List<ListResultDO.Model> resultDO);

        void onGetListFail(String msg);
    }

    class Presenter {

        private CenterWareHouseReturnGoodsListContract.View mView;
        private Activity mActivity;
        private CenterWareHouseReturnGoodsAPIComponent mAPIComponent;


        /**
         * The API component is built once per presenter from the given activity.
         */
        public Presenter(Activity activity, CenterWareHouseReturnGoodsListContract.View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new CenterWareHouseReturnGoodsAPIComponent(mActivity);
        }

        /**
         * orderNo is forwarded unchanged, including when it is empty. Every call starts a new
         * request, and when calls overlap, each response reaches the view, so the last one to
         * arrive decides what the list shows.
         */
        public void getList(String orderNo) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetList(orderNo, new RequestListener<ListResultDO>() {
                @Override
                protected void onSuccess2(ListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Null models are reported as a failure with a fixed message. An empty but
                    // non-null list counts as success and empties the screen's list.
                    if (resultDO.getModels() == null){
                        mView.onGetListFail("获取到的数据为空");
                    }else {
                        mView.onGetListSuccess(resultDO.getModels());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    // The error code is dropped, and only the message reaches the view.
                    mView.hideLoadingIndicator();
                    mView.onGetListFail(message);
                }
            });
        }
    }
}
