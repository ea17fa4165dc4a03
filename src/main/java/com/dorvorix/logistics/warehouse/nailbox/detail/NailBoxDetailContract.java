/*
 * Defines the nail box detail screen's view callbacks and the presenter that runs its server
 * calls. The presenter holds the view and a NailBoxAPIComponent built from the activity. Each
 * action shows the loading indicator, issues one request, and hides the indicator in both the
 * success and failure callbacks before reporting anything. A successful fetch adds the package, a
 * successful cancel marks the item, and a successful submit closes the screen.
 */
package com.dorvorix.logistics.warehouse.nailbox.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.nailbox.NailBoxAPIComponent;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.List;

public class NailBoxDetailContract {

    /**
     * showLoadingIndicator and hideLoadingIndicator, which the presenter calls, come from
     * IBaseView, since this interface does not declare them.
     */
    public interface View extends IBaseView {

        void scanCode();
        /**
         * 发货码扫描成功
         *
         * @param partCode
         */
        void onScanSuccess(String partCode);

        /**
         * 包裹单号扫描成功
         *
         * @param shipCodeDO
         */
        void onScanPackageNoSuccess(ShipCodeDO shipCodeDO);

        /**
         * 确认钉箱
         */
        void onClickSubmitNailBox();

        /**
         * 根据包裹单号获取包裹信息成功
         *
         * @param packageDO
         */
        void onPackageAdd(NailBoxScanResultDO.Model packageDO);

        /**
         * 删除包裹
         */
        void onClickDelPackage(NailBoxScanResultDO.Model item);

        /**
         * 取消钉箱
         *
         * @param item
         */
        void onCancleNailBox(NailBoxScanResultDO.Model item);

        /**
         * 取消钉箱成功
         *
         * @param item
         */
        void onCancleNailBoxSuccess(NailBoxScanResultDO.Model item);

        /**
         * Receives the server message from a failed cancel, which may be null; the activity passes
         * it through emptyStringConverter before showing it.
         */
        void onCancleNailBoxFail(String msg);

        /**
         * 提交钉箱成功
         */
        void close();

        /**
         * Receives the message from a failed submit; the view is expected to make the submit
         * control usable again.
         */
        void onSubmitFail(String msg);

    }


    /**
     * Keeps no package state of its own. Every result is pushed to the view, which owns the list.
     */
    public static class Presenter {

        private View mView;
        private NailBoxAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new NailBoxAPIComponent(activity);
        }


        /**
         * 根据包裹信息获取包裹详情
         *
         * @param shipCodeDO
         */
        public void getPackageByExpressNo(ShipCodeDO shipCodeDO) {
            mView.showLoadingIndicator();
            // 请求包裹信息
            mAPIComponent.requestGetPackageByShipCode(shipCodeDO, new RequestListener<NailBoxScanResultDO>() {
                @Override
                protected void onSuccess2(NailBoxScanResultDO data) {
                    mView.hideLoadingIndicator();
                    // A successful response with no model adds nothing and shows no message.
                    if (data.getModel() != null){
                        mView.onPackageAdd(data.getModel());
                    }

                }

                @Override
                protected void onFail(int code, String msg) {
                    mView.hideLoadingIndicator();
                    // Fetch failures are shown as a toast here rather than passed through a view
                    // callback.
                    ToastUtils.show(DataValidator.emptyStringConverter(msg));
                }

            });
        }

        /**
         * 取消钉箱
         *
         * @param item
         */
        public void cancleNailBox(final NailBoxScanResultDO.Model item) {
            mView.showLoadingIndicator();
            // The item itself is captured for the success callback, so the view updates the same
            // object that sits in its list.
            mAPIComponent.requestCancleNailBox(item.getPackageId(),
                    item.getPackageType(),
                    new RequestListener<CommonResultDO>() {
                        @Override
                        protected void onSuccess2(CommonResultDO data) {
                            mView.hideLoadingIndicator();
                            mView.onCancleNailBoxSuccess(item);
                        }

                        @Override
                        protected void onFail(int code, String msg) {
                            mView.hideLoadingIndicator();
                            mView.onCancleNailBoxFail(msg);
                        }
                    });
        }

        /**
         * 提交钉箱
         *
         * @param packageInfos
         */
        void submitNailBox(List<NailBoxScanResultDO.Model> packageInfos) {
            // This method is package-private, and the activity in this package is its caller.
            mView.showLoadingIndicator();
            mAPIComponent.requestSubmitNailBox(packageInfos,

                    new CommonRequestListener() {
                        @Override
                        protected void onSuccess(CommonResultDO commonResultDO) {
                            mView.hideLoadingIndicator();
                            ToastUtils.show("确认钉箱成功");
                            // The success toast is shown before close, which then shows the button
                            // row again and finishes the activity.
                            mView.close();

                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onSubmitFail(message);
                        }
                    });
        }
    }
}
