/*
 * Drives the sales out-store scan list screen: the Presenter turns user actions into requests
 * through SalesOutStoreAPIComponent and reports each outcome back through the View callbacks.
 * Every public Presenter method first shows the loading indicator. It then hides the indicator in
 * both the success path and the failure path, and after that calls the one matching View callback.
 * Several success paths treat a null model as a failure and report a fixed message. Printing runs
 * in two stages: requestPrint fetches the print model, then printTag builds tag data and hands it
 * to an asynchronous Bluetooth print task, which shows and hides the indicator again.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sales_outstore.SalesOutStoreAPIComponent;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.CreateNewBatchResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScanResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScannedPartsListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintPurchaseInStoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInStoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.List;

/**
 * Holds the View callbacks together with the Presenter that calls them, so both sides of the
 * screen are defined in one place.
 */
public interface SalesOutStoreScanListContract {

    /**
     * Callbacks come in success and fail pairs, one pair per operation. The Presenter also calls
     * showLoadingIndicator and hideLoadingIndicator, which this interface inherits from IBaseView.
     * A fail callback receives either the message from the network failure or a fixed text chosen
     * by the Presenter.
     */
    interface View extends IBaseView {

        void onCreateNewBatchSuccess(CreateNewBatchResultDO.Model model);

        void onCreateNewBatchFail(String errorMessage);

        /**
         * The list is forwarded as received from the response, so it can be empty or null.
         */
        void onGetListSuccess(List<ScannedPartsListResultDO.Model> list);

        void onGetListFail(String errorMessage);

        void onScanSuccess(ScanResultDO.Model model);

        void onScanFail(String errorMessage);

        /**
         * Receives the same item object that was passed to Presenter.delete, so the view can
         * remove that exact entry.
         */
        void onDeleteSuccess(ScannedPartsListResultDO.Model model);

        void onDeleteFail(String errorMessage);

        /**
         * Called with the response model without a null check, so the model can be null.
         */
        void onConfirmSuccess(PrintTagResultDO.Model model);

        void onConfirmFail(String errorMessage);

        /**
         * Reached from requestPrint when fetching print data fails or returns no model. Also
         * reached from printTag when the Bluetooth print fails, carrying that result's
         * description.
         */
        void onPrintFail(String errorMessage);

        /**
         * The id arrives as the long value of a Double model, so any fractional part has been
         * dropped.
         */
        void onTranslateREGoodsTagIdSuccess(long goodsTagId);

        void onTranslateREGoodsTagIdFail(String errorMessage);

    }

    /**
     * Keeps only the three references set in the constructor and no per-request state, so each
     * call starts an independent request whose callback reports to mView.
     */
    public class Presenter {
        /**
         * Used only by printTag, as the context for the print task; the API component receives the
         * activity directly in the constructor.
         */
        private Activity mActivity;
        private View mView;
        /**
         * Created once per Presenter from the activity and reused for every request.
         */
        private SalesOutStoreAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new SalesOutStoreAPIComponent(activity);
        }

        /**
         * A success with a null model becomes onCreateNewBatchFail with a fixed message, so
         * onCreateNewBatchSuccess only ever receives a non-null model.
         */
        public void createNewBatch(long targetCompanyId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestCreateNewBatch(targetCompanyId,
                    new RequestListener<CreateNewBatchResultDO>() {
                        @Override
                        protected void onSuccess2(CreateNewBatchResultDO createNewBatchResultDO) {
                            mView.hideLoadingIndicator();

                            if (createNewBatchResultDO.getModel() == null) {
                                mView.onCreateNewBatchFail("没有更多的数据");
                            } else {
                                mView.onCreateNewBatchSuccess(createNewBatchResultDO.getModel());
                            }
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onCreateNewBatchFail(message);
                        }
                    });
        }

        /**
         * Any successful response goes to onGetListSuccess, even one with an empty or null list;
         * only a request failure reaches onGetListFail.
         */
        public void getScannedPartsList(long masterId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetScannedPartsList(masterId,
                    new RequestListener<ScannedPartsListResultDO>() {
                        @Override
                        protected void onSuccess2(ScannedPartsListResultDO scannedPartsListResultDO) {
                            mView.hideLoadingIndicator();
                            mView.onGetListSuccess(scannedPartsListResultDO.getModel());
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onGetListFail(message);
                        }
                    });
        }

        /**
         * The tag id is sent as a string and the reply model is a Double. For example, a model of
         * 12345.0 reaches the view as 12345L, while a null model becomes
         * onTranslateREGoodsTagIdFail with a fixed message.
         */
        public void translateREGoodsTagId(String goodsTagId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestTranslateREGoodsTagId(goodsTagId,
                    new RequestListener<CommonResultDO<Double>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<Double> translateREGoodsTagIdResultDO) {
                            mView.hideLoadingIndicator();

                            if (translateREGoodsTagIdResultDO.getModel() == null) {
                                mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                            } else {
                                // longValue truncates toward zero, so a model of 12.9 would reach
                                // the view as 12.
                                mView.onTranslateREGoodsTagIdSuccess(translateREGoodsTagIdResultDO.getModel().longValue());
                            }
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onTranslateREGoodsTagIdFail(message);
                        }
                    });
        }

        /**
         * Both ids go to the request unchanged. A null model in an otherwise successful response
         * is reported through onScanFail, not onScanSuccess.
         */
        public void scan(long masterId, long returnSupplierInbId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestScan(masterId, returnSupplierInbId,
                    new RequestListener<ScanResultDO>() {
                        @Override
                        protected void onSuccess2(ScanResultDO resultDO) {
                            mView.hideLoadingIndicator();
                            if (resultDO.getModel() == null) {
                                mView.onScanFail("没有更多的数据");
                            } else {
                                mView.onScanSuccess(resultDO.getModel());
                            }
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onScanFail(message);
                        }
                    });
        }

        /**
         * Only item.getId() is sent to the server. The callback captures item and hands it back
         * unchanged on success, and it does not inspect the response content.
         */
        public void delete(ScannedPartsListResultDO.Model item) {
            mView.showLoadingIndicator();
            mAPIComponent.requestDelete(item.getId(),
                    new RequestListener<CommonResultDO>() {
                        @Override
                        protected void onSuccess2(CommonResultDO resultDO) {
                            mView.hideLoadingIndicator();
                            mView.onDeleteSuccess(item);
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onDeleteFail(message);
                        }
                    });
        }

        /**
         * The four values are passed straight to the request, and the response model goes to
         * onConfirmSuccess as it is.
         */
        public void confirm(long masterId, int partsQuantity, int partsSpecies, int discount) {
            mView.showLoadingIndicator();
            mAPIComponent.requestConfirm(masterId, partsQuantity, partsSpecies,discount,
                    new RequestListener<PrintTagResultDO>() {
                        @Override
                        protected void onSuccess2(PrintTagResultDO resultDO) {
                            mView.hideLoadingIndicator();
                            mView.onConfirmSuccess(resultDO.getModel());
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onConfirmFail(message);
                        }
                    });
        }

        /**
         * location is not sent to the server; it is carried through the callback, hence final for
         * the anonymous class, and written onto the printed tag. A success with a null model
         * reports onPrintFail instead of printing.
         */
        public void requestPrint(long masterId, final String location) {
            mView.showLoadingIndicator();
            mAPIComponent.requestPrintData(masterId,
                    new RequestListener<PrintTagResultDO>() {
                        @Override
                        protected void onSuccess2(PrintTagResultDO printTagResultDO) {
                            mView.hideLoadingIndicator();
                            if (printTagResultDO.getModel() == null) {
                                mView.onPrintFail("获取到的数据为空");
                            } else {
                                // hideLoadingIndicator has already run above, so printTag shows
                                // the indicator again for the duration of the print.
                                printTag(printTagResultDO.getModel(), location);
                            }
                        }

                        @Override
                        protected void onFail(int statusCode, String message) {
                            mView.hideLoadingIndicator();
                            mView.onPrintFail(message);
                        }
                    });
        }

        /**
         * Builds the tag data from the print model and sends it to the Bluetooth printer. Print
         * results hide the indicator, and a print failure also reaches onPrintFail.
         */
        private void printTag(PrintTagResultDO.Model model, String location) {
            // The header fields are copied straight from the model; location is the only value
            // supplied by the caller.
            PurchaseInStoreTagDataHolder dataHolder = new PurchaseInStoreTagDataHolder();
            dataHolder.setFromOrgName(model.getFromCompanyName());
            dataHolder.setBatchNo(model.getSellOutBatchNo());
            dataHolder.setOrgName(model.getTargetCompanyName());
            dataHolder.setLocation(location);
            dataHolder.setDiscount(model.getDiscount());

            // A null or empty detail list is skipped, so the tag carries only the header. Null
            // entries inside the list are skipped too: three details with one null add two goods
            // rows.
            if (model.getSellOutDetailDTOS() != null && model.getSellOutDetailDTOS().size() > 0) {
                for (PrintTagResultDO.Model.SellOutDetailDTO detailDTO : model.getSellOutDetailDTOS()) {
                    if (detailDTO != null) {
                        PurchaseInStoreTagDataHolder.REGoods reGoods = new PurchaseInStoreTagDataHolder.REGoods();
                        reGoods.setOrderNo(detailDTO.getOrderNo());
                        reGoods.setReturnNo(detailDTO.getReturnCode());
                        // The detail's returnCode becomes the return number on the tag, and
                        // partsNum becomes the count.
                        reGoods.setNum(detailDTO.getPartsNum());
                        dataHolder.getRegoodsList().add(reGoods);
                    }
                }
            }

            // Needed because requestPrint's success callback hid the indicator just before calling
            // printTag. Without this step no progress would show while printing.
            mView.showLoadingIndicator();
            // execute runs the task asynchronously, so printTag returns before printing ends and
            // the results arrive later on this listener.
            new PrintPurchaseInStoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    // A failure also passes the enum's description to onPrintFail, so the view can
                    // show why printing failed.
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(blueToothPrintResultEnum.getResultDesc());
                }
            }).execute(dataHolder);
        }

    }
}
