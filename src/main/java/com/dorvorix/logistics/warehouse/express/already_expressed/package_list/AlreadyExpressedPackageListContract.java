/*
 * Defines the view callbacks and the presenter for the shipped-by-package screen. The presenter
 * loads package records for a time range and package number, and uploads a confirmation built from
 * selected records and picture ids. Each request shows the loading indicator before it starts and
 * hides it in both the success and failure callbacks. It then reports to exactly one of the view's
 * matching success or fail methods. The API component is created in the constructor, which both
 * requests depend on.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.package_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.request_do.UploadExpressedOrderRequestDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 已发货（包裹粒度）
 */
public interface AlreadyExpressedPackageListContract {

    interface View extends IBaseView {

        void onGetListViewDataSuccess(List<AlreadyExpressedOrderResultDO.Model> result);
        void onGetListViewDataFail(String errorMsg);

        void onConfirmSuccess();
        void onConfirmFail(String errorMsg);

    }

    class Presenter extends UploadImagePresenter<View, ExpressAPIComponent> {

        private View mView;

        public Presenter(Activity activity, View view) {
            super(view, activity);
            this.mView = view;
            // mAPIComponent is not declared in this class; it is assigned here because both
            // request methods call through it.
            this.mAPIComponent = new ExpressAPIComponent(activity);
        }

        public void getListViewData(String beginTime, String endTime, String packageNo) {

            mView.showLoadingIndicator();
            mAPIComponent.requestGetAlreadyExpressedOrderListDataByPackageNo(beginTime, endTime, packageNo, new RequestListener<AlreadyExpressedOrderResultDO>() {
                @Override
                protected void onSuccess2(AlreadyExpressedOrderResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null or empty model list is reported through the fail callback with a
                    // no-data message, so the view's success callback only receives at least one
                    // record.
                    if(null != resultDO.getModel() &&
                            resultDO.getModel().size() > 0) {
                        mView.onGetListViewDataSuccess(resultDO.getModel());
                    } else {
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(errorMsg);
                }
            });
        }

        public void confirm(List<Long> netPaths, List<AlreadyExpressedOrderResultDO.Model> uploadDataList) {

            UploadExpressedOrderRequestDO requestDO = new UploadExpressedOrderRequestDO();
            // Each non-null record becomes one package entry carrying its package and offline
            // order ids and numbers; null entries are skipped rather than sent.
            for (AlreadyExpressedOrderResultDO.Model model : uploadDataList) {
                if (null != model) {
                    UploadExpressedOrderRequestDO.OfflineOrderVo offlineOrderVo = new UploadExpressedOrderRequestDO.OfflineOrderVo();
                    offlineOrderVo.setPackageId(model.getPackageId());
                    offlineOrderVo.setPackageNo(model.getPackageNo());
                    offlineOrderVo.setOfflineOrderId(model.getOfflineOrderId());
                    offlineOrderVo.setOfflineOrderNo(model.getOfflineOrderNo());
                    requestDO.getOfflinePackageVos().add(offlineOrderVo);
                }
            }
            // The ids in netPaths are attached as check pictures, and the upload starts only after
            // the whole request is built.
            requestDO.getLogisticsCheckPicIds().addAll(netPaths);

            mView.showLoadingIndicator();
            mAPIComponent.requestUpload(requestDO, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO result) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess();
                }

                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(errorMsg);
                }
            });

        }
    }
}
