/*
 * Declares the callbacks of the receive list screen and a presenter that sends two requests
 * through REGoodsAPIComponent: loading the list and confirming receipt. Both requests show the
 * loading indicator first and hide it in both the success and failure callbacks. A failure with
 * code 199 goes to onNetworkFail with a fixed no-network message, and any other failure goes to
 * that request's own fail callback. The adapter also uses the View, to report a delete request
 * through onDeleteREGoodsInfo.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.receive.request_do.ConfirmReceiveRequestDO;
import com.dorvorix.logistics.warehouse.regoods.receive.result_do.REGoodsReceiveListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public class REGoodsReceiveListContract {

    /**
     * Callbacks the presenter and the list adapter drive on the screen.
     */
    public interface View extends IBaseView{

        void onNetworkFail(String message);

        void onGetREGoodsListInfoSuccess(REGoodsReceiveListResultDO returnGoodListInfoResultDO);

        void onGetREGoodsListInfoFail(String message);

        void onDeleteREGoodsInfo(REGoodsReceiveListResultDO.Model item);

        void onConfirmReceiveSuccess();

        void onConfirmReceiveFail(String message);

    }

    public static class Presenter extends UploadImagePresenter<View, REGoodsAPIComponent> {

        private Activity mActivity;
        private View mView;

        public Presenter(Activity activity, View view) {
            super(view, activity);
            this.mActivity = activity;
            this.mView = view;
            // Stored in the inherited mAPIComponent field; getREGoodsListInfo casts it back to
            // REGoodsAPIComponent to reach the list request.
            this.mAPIComponent = new REGoodsAPIComponent(activity);
        }

        /**
         * 获取退换货件列表
         */
        public void getREGoodsListInfo(long id, int searchType, int codeType) {
            // The id, searchType and codeType arguments are passed unchanged to the list request.
            mView.showLoadingIndicator();
            ((REGoodsAPIComponent) mAPIComponent).doRequestGetREGoodsReceiveList(id,searchType, codeType,new RequestListener<REGoodsReceiveListResultDO>() {
                @Override
                protected void onSuccess2(REGoodsReceiveListResultDO returnGoodListInfoResultDO) {
                    mView.hideLoadingIndicator();
                    // When the result has no models, the indicator is hidden but neither the
                    // success nor the fail callback runs, so the screen gets no further signal.
                    if (returnGoodListInfoResultDO.getModels() != null) {
                        mView.onGetREGoodsListInfoSuccess(returnGoodListInfoResultDO);
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // 199 is the one failure code mapped to the no-network message.
                    if (199 == code) {
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onGetREGoodsListInfoFail(message);
                    }
                }
            });



        }


        /**
         * 签收
         */
        public void confirmReceive(ConfirmReceiveRequestDO requestDOList) {
            // The whole confirmation request goes out in one call; success passes nothing on to
            // the view beyond the callback.
            mView.showLoadingIndicator();
            mAPIComponent.doRequestConfirmREGoodsReceive(requestDOList, new CommonRequestListener() {
                @Override
                protected void onSuccess(CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmReceiveSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    if (199 == code) {
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onConfirmReceiveFail(message);
                    }

                }
            });
        }


    }
}
