/*
 * Defines the view callbacks and a presenter for picking parts on a supplier return. The presenter
 * turns each user action into one ReturnSupplierAPIComponent request and reports the outcome
 * through one View callback. Every presenter method shows the loading indicator before sending its
 * request, and both the success and failure callbacks hide it first, so the indicator clears
 * whichever branch follows. Failures with code 199 go to onNetworkFail and all other failures go
 * to the action's own fail callback with the server message. Most actions also turn a successful
 * response that has no model into a fail callback with a fixed no-more-data message.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierConfirmPickResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 供应商退货拣货模块: contract
 */
public interface ReturnSupplierPickContract {

    /**
     * Receives what the presenter reports; every request ends in one of these success, fail or
     * onNetworkFail methods, after the IBaseView loading indicator has been hidden.
     */
    interface View extends IBaseView {

        /**
         * 网络不可用
         * @param message 错误信息
         */
        void onNetworkFail(String message);

        /**
         * 根据条码获取商品标签ID成功
         * @param goodsTagId 商品标签ID
         */
        void onTranslateREGoodsTagIdSuccess(long goodsTagId);

        /**
         * 根据条码获取商品标签ID失败
         * @param message 错误信息
         */
        void onTranslateREGoodsTagIdFail(String message);

        /**
         * 根据扫码添加配件信息成功
         * @param partData 添加的配件信息
         */
        void onGetPartDataSuccess(ReturnSupplierPickPartDataResultDO.Model partData);

        /**
         * 根据扫码添加配件信息失败
         * @param message 错误信息
         */
        void onGetPartDataFail(String message);

        /**
         * 获取新的批次号成功
         * @param batchNo 批次号
         */
        void onGetNewBatchNoSuccess(long batchNo);

        /**
         * 获取新的批次号失败
         * @param message 错误信息
         */
        void onGetNewBatchNoFail(String message);

        /**
         * 获取拣货单已扫描的配件列表成功
         * @param partDataList 配件列表
         */
        void onGetPartDataListSuccess(List<ReturnSupplierPickPartDataResultDO.Model> partDataList);

        /**
         * 获取拣货单已扫描的配件列表失败
         * @param message 错误信息
         */
        void onGetPartDataListFail(String message);

        /**
         * 删除已扫码的配件信息成功
         * @param partData 删除的配件信息
         */
        void onDeletePartSuccess(ReturnSupplierPickPartDataResultDO.Model partData);

        /**
         * 删除已扫码的配件信息失败
         * @param message 错误信息
         */
        void onDeletePartFail(String message);

        /**
         * 确认拣货成功
         * @param resultModel 确认拣货的退货单信息
         */
        void onConfirmPickSuccess(ReturnSupplierConfirmPickResultDO.Model resultModel);

        /**
         * 确认拣货失败
         * @param message 错误信息
         */
        void onConfirmPickFail(String message);
    }

    /**
     * Keeps only the view and the API component, so calls share no request state; each public
     * method starts one request and finishes through the anonymous listener it creates.
     */
    class Presenter {

        /**
         * Target of every callback; nothing here clears it, so responses that arrive later are
         * still delivered to this view.
         */
        private View mView;
        /**
         * Built from the Activity given to the constructor; each presenter owns its own instance.
         */
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(activity);
        }

        /**
         * 根据条码获取商品标签ID
         */
        public void translateREGoodsTagId(String scanCodeNo) {
            mView.showLoadingIndicator();
            mAPIComponent.requestTranslateREGoodsTagId(scanCodeNo, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> resultDO) {
                    mView.hideLoadingIndicator();
                    // A successful response with no model is still reported as a failure, using
                    // the fixed no-more-data message instead of a server message.
                    if(resultDO.getModel() == null) {
                        mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                    } else {
                        // The tag ID arrives as a Double and longValue() drops any fraction, so a
                        // model of 10086.0 is reported as 10086.
                        mView.onTranslateREGoodsTagIdSuccess(resultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    // Only error code 199 takes the network-unavailable path; any other code goes
                    // to this action's fail callback with errMsg unchanged.
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onTranslateREGoodsTagIdFail(errMsg);
                    }
                }
            });
        }

        /**
         * 扫一个配件的时候，就加进去了
         */
        public void addPartDataByScanCode(long returnSupplierId, String scanCode, int supplierId) {
            mView.showLoadingIndicator();
            // The returned Model is a ReturnSupplierPickPartDataScanResultDO.Model, which extends
            // the list Model, so it can be handed straight to onGetPartDataSuccess.
            mAPIComponent.requestAddPartDataByScanCode(returnSupplierId, scanCode, supplierId, new RequestListener<ReturnSupplierPickPartDataScanResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierPickPartDataScanResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if(resultDO.getModel() == null) {
                        mView.onGetPartDataFail("没有更多的数据");
                    } else {
                        mView.onGetPartDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onGetPartDataFail(errMsg);
                    }
                }
            });
        }


        /**
         * 获取新的批次号
         */
        public void getNewBatchNo(long supplierId) {
            mView.showLoadingIndicator();
            // The batch number is converted from Double the same way as the tag ID, so 7.0 becomes
            // 7.
            mAPIComponent.requestGetNewBatchNo(supplierId, new RequestListener<CommonResultDO<Double>>() {
                @Override
                protected void onSuccess2(CommonResultDO<Double> resultDO) {
                    mView.hideLoadingIndicator();
                    if(resultDO.getModel() == null) {
                        mView.onGetNewBatchNoFail("没有更多的数据");
                    } else {
                        mView.onGetNewBatchNoSuccess(resultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onGetNewBatchNoFail(errMsg);
                    }
                }
            });
        }


        /**
         * 获取拣货单已扫描的配件列表
         */
        public void getScannedPartList(long returnSupplierId) {
            mView.showLoadingIndicator();
            // Queried by return order ID; on success the view receives the parts already scanned
            // for that order.
            mAPIComponent.requestGetScannedPartList(returnSupplierId, new RequestListener<ReturnSupplierPickPartDataResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierPickPartDataResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null list and an empty list both go to the fail callback, so
                    // onGetPartDataListSuccess never receives zero items; a list of size 1 or more
                    // is passed on as is.
                    if(resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                        mView.onGetPartDataListSuccess(resultDO.getModel());
                    } else {
                        mView.onGetPartDataListFail("没有更多的数据");
                    }
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onGetPartDataListFail(errMsg);
                    }
                }
            });
        }

        /**
         * 删除已扫码的配件信息
         */
        public void deleteScannedPart(final ReturnSupplierPickPartDataResultDO.Model deletePartData) {
            // deletePartData must not be null, because its detail ID is read before the request is
            // made; it is final so the listener below can capture it.
            mView.showLoadingIndicator();
            mAPIComponent.requestDeleteScannedPart(deletePartData.getReturnSupplierDetailId(), new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // Success ignores the response body and hands back the same object the caller
                    // passed, so the view receives the entry it asked to delete.
                    mView.onDeletePartSuccess(deletePartData);
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onDeletePartFail(errMsg);
                    }
                }
            });
        }

        /**
         * 确认拣货
         */
        public void confirmPick(long returnSupplierId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestConfirmPick(returnSupplierId, new RequestListener<ReturnSupplierConfirmPickResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierConfirmPickResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if(resultDO.getModel() == null) {
                        mView.onConfirmPickFail("没有更多的数据");
                    } else {
                        // The model carries the confirmed return's ID, number, time and supplier,
                        // as defined in ReturnSupplierConfirmPickResultDO.
                        mView.onConfirmPickSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int errorCode, String errMsg) {
                    mView.hideLoadingIndicator();
                    if(199 == errorCode) {
                        //当前网络不可用
                        mView.onNetworkFail("当前网络不可用\n请检查网络设置");
                    } else {
                        mView.onConfirmPickFail(errMsg);
                    }
                }
            });
        }
    }
}
