/*
 * Pairs the list screen's view callbacks with a presenter that loads registered exceptions. The
 * presenter shows the loading indicator and asks the API component for the list. On either outcome
 * it hides the indicator, then passes back to the view either the reason map and register rows, or
 * a failure message.
 */
package com.dorvorix.logistics.warehouse.exception_register.already_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.exception_register.ExceptionRegisterAPIComponent;
import com.dorvorix.logistics.warehouse.exception_register.already_list.result_do.AlreadyListResultDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

import java.util.List;
import java.util.Map;

public interface ExceptionRegisterAlreadyListContract {


    interface View extends IBaseView {
        void onGetListDataSuccess(Map<Integer, String> exceptionReasonMap, List<DetailResultDO.Model> dataList);
        void onGetListDataFail(String msg);
    }

    /**
     * Keeps the activity only to build its API component, which uses it for the requests.
     */
    class Presenter {
        private Activity mActivity;
        private View mView;
        private ExceptionRegisterAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mActivity = mActivity;
            this.mView = mView;
            this.mAPIComponent = new ExceptionRegisterAPIComponent(mActivity);
        }

        public void getAlreadyListData(String startTime, String endTime, String orderNo) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetAlreadyList(startTime, endTime, orderNo, new RequestListener<AlreadyListResultDO>() {
                @Override
                protected void onSuccess2(AlreadyListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A response with no model is reported as a failure with a fixed message
                    // rather than as an empty list. The map and list inside a present model are
                    // passed on even if null.
                    if (resultDO.getModel() == null) {
                        mView.onGetListDataFail("获取到的数据为空");
                    } else {
                        mView.onGetListDataSuccess(resultDO.getModel().getExceptionReasonMap(), resultDO.getModel().getRegisterResponsibilityDTOs());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListDataFail(message);
                }
            });
        }
    }

}
