/*
 * Pairs the screen's callback interface with a presenter that makes three server calls: one loads
 * shipped orders for a time range, city and supplier, one loads the city list, and one uploads the
 * selected orders with picture ids. Each presenter method shows the loading indicator before its
 * request and hides it in both the success and failure callbacks before calling back into the
 * view. A null or empty result list is turned into the fail callback with a fixed no-data message,
 * so the list success callbacks never receive an empty list. The presenter keeps no state beyond
 * the view and the API component set in its constructor.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.request_do.UploadExpressedOrderRequestDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedLocationDataResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.List;

public interface AlreadyExpressedOrderListContract {

    interface View extends IBaseView {

        /**
         * Receives only a non-empty list, taken straight from the server result.
         */
        void onGetListViewDataSuccess(List<AlreadyExpressedOrderResultDO.Model> originData);

        /**
         * msg is either the fixed no-data text or the message passed to onFail.
         */
        void onGetListViewDataFail(String msg);

        /**
         * The list always begins with a synthetic all-cities entry whose cityId is 0, followed by
         * the server's entries.
         */
        void onGetLocationDataSuccess(List<AlreadyExpressedLocationDataResultDO.Model> originData);

        void onGetLocationDataFail(String msg);

        void onConfirmSuccess();

        void onConfirmFail(String msg);

    }

    class Presenter extends UploadImagePresenter<View, ExpressAPIComponent> {

        private View mView;

        /**
         * mAPIComponent is inherited from UploadImagePresenter; assigning it here lets every
         * request method use it once the constructor returns.
         */
        public Presenter(Activity activity, View view) {
            super(view, activity);
            this.mView = view;
            mAPIComponent = new ExpressAPIComponent(activity);
        }

        /**
         * cityId and supplierId are forwarded unchanged, and the times are passed on as strings in
         * whatever format the caller supplies.
         */
        public void getOrderListViewData(final String beginTime, final String endTime, final long cityId, final long supplierId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetAlreadyExpressedOrderListData(beginTime, endTime, cityId, supplierId, new RequestListener<AlreadyExpressedOrderResultDO>() {
                @Override
                protected void onSuccess2(AlreadyExpressedOrderResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null or empty list is reported as a failure, so the view can treat success
                    // as having at least one row.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        mView.onGetListViewDataSuccess(resultDO.getModel());
                    } else {
                        mView.onGetListViewDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }

        public void getLocationData() {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetAllLocationData(new RequestListener<AlreadyExpressedLocationDataResultDO>() {
                @Override
                protected void onSuccess2(AlreadyExpressedLocationDataResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Example: if the server returns three cities, the view gets four entries,
                    // with the all entry at index 0 and the three cities after it in server order.
                    if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        // 拼接一个"全部城市"
                        List<AlreadyExpressedLocationDataResultDO.Model> newLocationList = new ArrayList<>();
                        AlreadyExpressedLocationDataResultDO.Model allLocationModel = new AlreadyExpressedLocationDataResultDO.Model();
                        // The all entry sets only cityId 0 and its name; its other fields keep
                        // their defaults.
                        allLocationModel.setCityId(0);
                        allLocationModel.setCityName("全部");
                        newLocationList.add(allLocationModel);
                        newLocationList.addAll(resultDO.getModel());

                        mView.onGetLocationDataSuccess(newLocationList);
                    } else {
                        mView.onGetLocationDataFail("未获取到数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetLocationDataFail(message);
                }
            });
        }

        /**
         * Both lists must be non-null, because iterating a null uploadDataList or calling addAll
         * with a null pictureIds throws before any request is sent. The loading indicator is shown
         * only after the request object is built, so an exception while copying leaves it hidden.
         */
        public void confirm(List<Long> pictureIds, List<AlreadyExpressedOrderResultDO.Model> uploadDataList) {
            UploadExpressedOrderRequestDO requestDO = new UploadExpressedOrderRequestDO();
            for (AlreadyExpressedOrderResultDO.Model model : uploadDataList) {
                // Null entries in uploadDataList are skipped and add nothing to the request.
                if (model != null) {
                    // Only the package and offline-order ids and numbers are copied, and city,
                    // customer and supplier are not sent. The model's int offlineOrderId is
                    // widened into the long field.
                    UploadExpressedOrderRequestDO.OfflineOrderVo offlineOrderVo = new UploadExpressedOrderRequestDO.OfflineOrderVo();
                    offlineOrderVo.setPackageId(model.getPackageId());
                    offlineOrderVo.setPackageNo(model.getPackageNo());
                    offlineOrderVo.setOfflineOrderId(model.getOfflineOrderId());
                    offlineOrderVo.setOfflineOrderNo(model.getOfflineOrderNo());
                    requestDO.getOfflinePackageVos().add(offlineOrderVo);
                }
            }
            // Picture ids are appended to the request's list in the caller's order.
            requestDO.getLogisticsCheckPicIds().addAll(pictureIds);
            mView.showLoadingIndicator();
            // The response body is not inspected; any success callback counts as confirmation.
            mAPIComponent.requestUpload(requestDO, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });
        }

    }

}
