/*
 * Presenter and View make up one screen for auditing supplier returns. The Presenter forwards each
 * user action to ReturnSupplierAPIComponent and turns every reply into exactly one View callback.
 * Each request shows the loading indicator first, and both its success and failure paths hide it
 * again before anything else happens. The presenter keeps no state of its own beyond the view and
 * the API component, so requests may be issued in any order. The one exception to being stateless
 * is audit, which clears the operating flag on the list item it was given.
 */
package com.dorvorix.logistics.warehouse.returnsupply.audit;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.audit.result_do.ReturnSupplierAuditListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.List;

public interface ReturnSupplierAuditContract {

    /**
     * Holds the view and the API component for its whole life. It is built with the Activity,
     * which the API component needs for its requests.
     */
    class Presenter {
        private View mView;
        private ReturnSupplierAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View view) {
            this.mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(mActivity);
        }

        /**
         * Looks up the numeric id behind a scanned tag barcode. The view receives either that id
         * as a long or a failure message.
         */
        public void translateREGoodsTagId(String barcode) {
            mView.showLoadingIndicator();

            mAPIComponent.requestTranslateREGoodsTagId(
                    barcode,
                    new RequestListener<CommonResultDO<Double>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<Double> resultDO) {
                            mView.hideLoadingIndicator();
                            // A successful reply with no model is reported as a failure with the
                            // fixed no-data message, so the view only ever sees a usable id on the
                            // success path.
                            if (resultDO.getModel() == null) {
                                mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                                return;
                            }

                            // The server returns the id as a Double, and longValue drops any
                            // fraction. For example, 10234.0 becomes 10234L and 7.9 becomes 7L.
                            mView.onTranslateREGoodsTagIdSuccess(resultDO.getModel().longValue());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onTranslateREGoodsTagIdFail(message);
                        }
                    }
            );
        }

        /**
         * isRefresh is passed through untouched so the view can decide whether to replace or
         * append the page. A null or empty page clears the list on refresh; on load-more it goes
         * to onGetListFail, so the view gets the no-data message.
         */
        public void getListByInputOrderNo(boolean isRefresh, int pageIndex, int pageSize, String returnSupplierNo) {
            mView.showLoadingIndicator();

            mAPIComponent.requestGetWaitAuditPartList(
                    pageIndex,
                    pageSize,
                    returnSupplierNo,
                    new RequestListener<ReturnSupplierAuditListResultDO>() {
                        @Override
                        protected void onSuccess2(ReturnSupplierAuditListResultDO resultDO) {
                            mView.hideLoadingIndicator();

                            if (resultDO.getModel() == null || resultDO.getModel().size() <= 0) {
                                if (isRefresh) {
                                    // This branch only runs when isRefresh is true, so passing
                                    // true matches the flag. A new empty list lets the view clear
                                    // old rows instead of handling null.
                                    mView.onGetListSuccess(true, new ArrayList<ReturnSupplierAuditListResultDO.Model>());
                                } else {
                                    mView.onGetListFail("没有更多的数据");
                                }
                                return;
                            }

                            mView.onGetListSuccess(isRefresh, resultDO.getModel());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onGetListFail(message);
                        }
                    }
            );
        }

        /**
         * Fetches waiting-audit parts for an id taken from a scanned code. There is no paging, and
         * the result goes to a separate success callback from the one used for order-number
         * search.
         */
        public void getListByScanCode(long registerCode2ReturnSupplierId) {
            mView.showLoadingIndicator();

            mAPIComponent.requestGetWaitAuditPartListByScanCode(
                    registerCode2ReturnSupplierId,
                    new RequestListener<ReturnSupplierAuditListResultDO>() {
                        @Override
                        protected void onSuccess2(ReturnSupplierAuditListResultDO resultDO) {
                            mView.hideLoadingIndicator();

                            // Unlike order-number search, an empty scan result is always reported
                            // as a failure, whatever the view is showing.
                            if (resultDO.getModel() == null || resultDO.getModel().size() <= 0) {
                                mView.onGetListFail("没有更多的数据");
                                return;
                            }

                            mView.onGetListByScanCodeSuccess(resultDO.getModel());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onGetListFail(message);
                        }
                    }
            );
        }

        /**
         * Sends a pass or reject decision for one list item. The item's own id identifies the
         * record, and rejectReason is forwarded as given, whichever way the decision goes.
         */
        public void audit(final ReturnSupplierAuditListResultDO.Model item, final boolean isAuditPass, String rejectReason) {
            mView.showLoadingIndicator();

            mAPIComponent.requestAudit(
                    item.getId(),
                    isAuditPass,
                    rejectReason,
                    new RequestListener<CommonResultDO<Double>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<Double> resultDO) {
                            mView.hideLoadingIndicator();

                            // The item's operating flag is cleared before the result is inspected,
                            // and again in onFail, so the row is released on every outcome,
                            // including a reply with no model.
                            item.setOperating(false);
                            if (resultDO.getModel() == null) {
                                mView.onAuditFail("没有更多的数据");
                                return;
                            }
                            // isAuditPass is echoed back so the view knows which decision
                            // succeeded. The Double model is truncated to a long id, as in
                            // translateREGoodsTagId.
                            mView.onAuditSuccess(isAuditPass, resultDO.getModel().longValue());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();

                            item.setOperating(false);
                            mView.onAuditFail(message);
                        }
                    }
            );
        }

        /**
         * Confirms a stock-in with a settlement status and remark. No presence check is made on
         * the reply here; its model string goes straight to the view.
         */
        public void confirmInstore(long instoreOrderDetailId, int settleStatus, String remark) {
            mView.showLoadingIndicator();

            mAPIComponent.requestConfirmInstore(
                    instoreOrderDetailId,
                    settleStatus,
                    remark,
                    new RequestListener<CommonResultDO<String>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<String> resultDO) {
                            mView.hideLoadingIndicator();

                            mView.onConfirmInstoreSuccess(resultDO.getModel());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();

                            // The failure callback gets the three original request arguments
                            // instead of the server message, so the view has everything it needs
                            // to retry or restore its inputs.
                            mView.onConfirmInstoreFail(instoreOrderDetailId, settleStatus, remark);
                        }
                    }
            );
        }

        /**
         * Resets one return-supplier detail record. The Double in the reply is ignored, and
         * success carries no data.
         */
        public void reset(long returnSupplierDetailId) {
            mView.showLoadingIndicator();

            mAPIComponent.requestReset(
                    returnSupplierDetailId,
                    new RequestListener<CommonResultDO<Double>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<Double> resultDO) {
                            mView.hideLoadingIndicator();

                            mView.onResetSuccess();
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();

                            mView.onResetFail(message);
                        }
                    }
            );
        }
    }

    /**
     * Callbacks the Presenter makes after a request finishes. Each one arrives after
     * hideLoadingIndicator from IBaseView has already been called.
     */
    interface View extends IBaseView {
        void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId);
        void onTranslateREGoodsTagIdFail(String msg);
        void onGetListSuccess(boolean isRefresh, List<ReturnSupplierAuditListResultDO.Model> page);
        void onGetListByScanCodeSuccess(List<ReturnSupplierAuditListResultDO.Model> page);
        void onGetListFail(String msg);
        void onAuditSuccess(boolean isAuditPass, long returnSupplierOrderDetailId);
        void onAuditFail(String msg);
        void onConfirmInstoreSuccess(String msg);

        void onConfirmInstoreFail(long returnSupplierDetailId, int settleMethod, String reason);

        void onResetSuccess();
        void onResetFail(String msg);
    }

}
