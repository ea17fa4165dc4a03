/*
 * Ties the replenishment inbound-detail screen to the network layer. View is the callback surface
 * the screen implements, and Presenter turns each action into a ReplenishmentAPIComponent request
 * and maps the reply back to a success or failure callback. Each network request first shows the
 * loading indicator, and each reply path hides it again. Printing has two phases: requestPrint
 * fetches tag data from the server, then printTag fills a tag data holder and runs a Bluetooth
 * print task that reports through onPrintSuccess or onPrintFail.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.replenishment.ReplenishmentAPIComponent;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.request_do.ReplenishhmentInstoreConfirmRequestDO;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.result_do.ReplinishmentInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailPrintTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintREGoodsInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.REGoodsInstoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

/**
 * 补货中心 入库---详情入库
 */
public interface ReplenishmentInstoreDetailContract {

    /**
     * Callbacks come in success/fail pairs, and the presenter calls one or the other of a pair for
     * each reply, so a screen must handle both.
     */
    interface View extends IBaseView {
        /**
         * 获取入库详情数据 -- 成功
         */
        void onGetDetailDataSuccess(ReplinishmentInstoreDetailResultDO.Model model);

        /**
         * 获取入库详情数据 -- 失败
         *
         * @param msg 错误信息
         */
        void onGetDetailDataFail(String msg);


        /**
         * 入库确认 -- 成功
         */
        void onConfirmInstoreSuccess(long orderId);

        /**
         * 入库确认 -- 失败
         */
        void onConfirmInstoreFail(String msg);

        /**
         * 打印标签 -- 成功
         */
        void onPrintSuccess();

        /**
         * 打印标签 -- 失败
         *
         * @param msg 错误信息
         */
        void onPrintFail(String msg);

    }

    class Presenter extends UploadImagePresenter<View, ReplenishmentAPIComponent> {

        private Activity mActivity;

        /**
         * Kept alongside the view handed to the superclass; all callbacks below go through this
         * field.
         */
        private View mView;

        public Presenter(Activity activity, View view) {
            super(view, activity);
            mActivity = activity;
            mView = view;
            // mAPIComponent is not declared in this class and is assigned only here, so every
            // request method relies on this constructor having run.
            mAPIComponent = new ReplenishmentAPIComponent(activity);
        }

        /**
         * 获取入库详情
         */
        public void getDetailData(long orderDetailId,long orderId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetDetail(orderDetailId,orderId, new RequestListener<ReplinishmentInstoreDetailResultDO>() {
                @Override
                protected void onSuccess2(ReplinishmentInstoreDetailResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A successful reply without a model is reported as a failure, so
                    // onGetDetailDataSuccess never receives a null model.
                    if (resultDO.getModel() == null) {
                        mView.onGetDetailDataFail("没有更多的数据");
                    } else {
                        mView.onGetDetailDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int failCode, String failMessage) {
                    mView.hideLoadingIndicator();
                    mView.onGetDetailDataFail(failMessage);
                }
            });
        }



        /**
         * 确认入库
         */
        public void confirmInstore(ReplenishhmentInstoreConfirmRequestDO requestDO) {
            mView.showLoadingIndicator();
            // The server replies with a Double model. It is narrowed with longValue before
            // reaching the view, so 1024.0 becomes 1024 and any fractional part is dropped.
            mAPIComponent.requestConfirmInstore(requestDO, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onConfirmInstoreFail("获取到的数据为空");
                    } else {
                        mView.onConfirmInstoreSuccess(resultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int failCode, String failMessage) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmInstoreFail(failMessage);
                }
            });
        }


        /**
         * 请求打印标签
         */
        public void requestPrint(long ids) {
            mView.showLoadingIndicator();
            mAPIComponent.requestPrintTag(ids, new RequestListener<ReturnSupplierInstoreDetailPrintTagResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierInstoreDetailPrintTagResultDO resultDO) {
                    // The indicator is hidden here even on success, because printTag shows it
                    // again for the separate Bluetooth phase.
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    } else {
                        // Only a non-null model goes on to printing; from here the print listener
                        // owns the indicator and the final outcome callback.
                        printTag(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int failCode, String failMessage) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(failMessage);
                }
            });
        }

        /**
         * 打印标签
         */
        private void printTag(ReturnSupplierInstoreDetailPrintTagResultDO.Model model) {
            // Copies fields from the server model into the holder one by one, with no checks, so
            // null values from the server are passed straight through.
            REGoodsInstoreTagDataHolder dataHolder = new REGoodsInstoreTagDataHolder();
            dataHolder.setFlowNo(model.getFlowNo());//流程单号

            dataHolder.setReturnNo(model.getReturnCode());//退货申请单号

            dataHolder.setOrderNo(model.getOrderNo());//订单号

            // The numeric inbound id is turned into text by string concatenation, so 57 becomes 57
            // as a string.
            dataHolder.setId(model.getReturnSupplierInbId() + "");//退货入库单号

            // QR content is the fixed prefix followed by the same inbound id, so id 57 gives
            // QPP104*57.
            dataHolder.setQrCodeContent("QPP104*" + model.getReturnSupplierInbId());//二维码信息

            dataHolder.setSupplierName(model.getSupplierName());          //供应商名称

            dataHolder.setPartCode(model.getPartsCode());  //配件编码

            dataHolder.setPartName(model.getPartsName());//配件名称

            dataHolder.setBrand(model.getBrandName());//品牌名称

            dataHolder.setLocationCode(model.getLocationCode());//货位编码



            mView.showLoadingIndicator();
            // All three callbacks hide the indicator; success and fail also report the print outcome.
            new PrintREGoodsInstoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }


                @Override
                public void onSuccess(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                    mView.onPrintSuccess();
                }

                @Override
                public void onFail(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(resultEnum.getResultDesc());
                }
            }).execute(dataHolder);
        }

    }
}
