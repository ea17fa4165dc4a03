/*
 * Defines the callbacks the detail screen implements and the presenter that drives its server
 * calls: loading the detail, confirming the receipt and printing tags. Each presenter request
 * shows the loading indicator, then hides it and reports its result through the View. Printing
 * fetches tag data for a list of ids one request after another, tracking each id in a
 * NeedPrintIdData and collecting responses in a shared list. Only when every id has been fetched
 * does it turn them into tag holders and send them to the Bluetooth print task as one batch. A
 * failed fetch ends the chain, so nothing from that batch is printed.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.detail;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.returnsupply.ReturnSupplierAPIComponent;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailPrintTagResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintREGoodsInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.REGoodsInstoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.ArrayList;
import java.util.List;

public interface ReturnSupplierInstoreDetailContract {

    /**
     * Values for the searchType passed to getDetailData; the activity uses SEARCH_TYPE_INB_ID
     * unless its intent says otherwise.
     */
    int SEARCH_TYPE_INB_ID = 0;
    int SEARCH_TYPE_SMS_ID = 1;

    interface View extends IBaseView {

        void onGetDetailDataSuccess(ReturnSupplierInstoreDetailResultDO.Model model);

        void onGetDetailDataFail(String msg);

        /**
         * Receives the model string of the confirm response, which the screen shows as the storage
         * location.
         */
        void onConfirmInstoreSuccess(String locationCode);

        void onConfirmInstoreFail(String msg);

        void onPrintSuccess();

        void onPrintFail(String msg);
    }

    /**
     * Holds the activity for the API component and print task, and the view for callbacks; all
     * print progress is passed along the method chain rather than stored in fields.
     */
    class Presenter {
        private ReturnSupplierAPIComponent mAPIComponent;

        private Activity mActivity;
        private View mView;

        public Presenter(Activity activity, View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new ReturnSupplierAPIComponent(activity);
        }

        /**
         * A response with no model is reported as a failure, so onGetDetailDataSuccess only gets a
         * non-null model.
         */
        public void getDetailData(long id, int searchType) {
            mView.showLoadingIndicator();
            mAPIComponent.requestgetInstoreDetailDataByScanCode(id, searchType, new RequestListener<ReturnSupplierInstoreDetailResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierInstoreDetailResultDO resultDO) {
                    mView.hideLoadingIndicator();

                    if (resultDO.getModel() == null) {
                        mView.onGetDetailDataFail("没有更多的数据");
                    } else {
                        mView.onGetDetailDataSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetDetailDataFail(message);
                }
            });
        }

        /**
         * settleMethod is the zero-based index the screen computed from its spinner; the response
         * model string goes to onConfirmInstoreSuccess as it is.
         */
        public void confirm(long returnSupplierDetailId, int settleMethod, String reason) {
            mView.showLoadingIndicator();
            mAPIComponent.requestConfirmInstore(returnSupplierDetailId, settleMethod, reason, new RequestListener<CommonResultDO<String>>() {
                @Override
                protected void onSuccess2(CommonResultDO<String> resultDO) {
                    mView.hideLoadingIndicator();

                    mView.onConfirmInstoreSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();

                    mView.onConfirmInstoreFail(message);
                }
            });
        }

        /**
         * Marks whether the tag data for one id has been fetched; getNeedPrintDataList requests
         * the first id that is not yet marked.
         */
        class NeedPrintIdData {
            private long id;
            private boolean getInbDetailIdSuccess = false;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public boolean isGetInbDetailIdSuccess() {
                return getInbDetailIdSuccess;
            }

            public void setGetInbDetailIdSuccess(boolean getInbDetailIdSuccess) {
                this.getInbDetailIdSuccess = getInbDetailIdSuccess;
            }
        }

        /**
         * Wraps each id in an unfetched marker and starts the fetch chain with an empty result
         * list. An id given twice is fetched and printed twice. An empty list shows and then hides
         * the indicator and prints nothing.
         */
        public void recyclePrintTagByIdList(List<Long> idList) {
            List<NeedPrintIdData> needPrintDataList = new ArrayList<>();
            for (long id : idList) {
                NeedPrintIdData idData = new NeedPrintIdData();
                idData.setId(id);
                needPrintDataList.add(idData);
            }

            List<ReturnSupplierInstoreDetailPrintTagResultDO> allPrintDataList = new ArrayList<>();

            getNeedPrintDataList(needPrintDataList, allPrintDataList);
        }

        // Fetches the tag data one id at a time; once every id is fetched, prints all collected tags together
        private void getNeedPrintDataList(@NonNull List<NeedPrintIdData> idList, @NonNull List<ReturnSupplierInstoreDetailPrintTagResultDO> needPrintDataList) {
            // Runs once per fetched id plus once at the end. For ids 7 and 9, the first pass
            // requests 7 and returns; its success marks 7, adds the response and calls back here,
            // and this pass requests 9. The third pass finds both marked, hides the indicator and
            // prints two tags together.
            mView.showLoadingIndicator();
            for (NeedPrintIdData idData : idList) {
                if (!idData.isGetInbDetailIdSuccess()) {
                    requestPrint(false, idData.getId(), false, idList, idData, needPrintDataList);
                    // Returning here leaves the rest of the work to the response callback, so only
                    // one request is pending at a time.
                    return;
                }
            }

            mView.hideLoadingIndicator();

            if (needPrintDataList.size() > 0) {
                List<REGoodsInstoreTagDataHolder> dataHolderList = new ArrayList<>();
                for (ReturnSupplierInstoreDetailPrintTagResultDO resultDO : needPrintDataList) {
                    // A response with no model gives no holder and is skipped, so the batch can be
                    // smaller than the id list.
                    REGoodsInstoreTagDataHolder dataHolder = createPrintDataHolder(resultDO.getModel());
                    if (dataHolder != null) {
                        dataHolderList.add(dataHolder);
                    }
                }

                if (dataHolderList.size() > 0) {
                    printREGoodsInstoreTag(dataHolderList);
                }
            }

        }

        /**
         * Fetches tag data for one inbound id. The chain calls it with no progress dialog, no
         * immediate print and its marker and list, so a success continues the chain; with
         * printRightNow set, it prints that single tag at once instead.
         */
        private void requestPrint(boolean showProgressDialog, long returnSupplierInbId, boolean printRightNow, List<NeedPrintIdData> idDataList, NeedPrintIdData idData, List<ReturnSupplierInstoreDetailPrintTagResultDO> needPrintDataList) {

            if (showProgressDialog) {
                mView.showLoadingIndicator();
            }

            mAPIComponent.requestPrintTag(returnSupplierInbId, new RequestListener<ReturnSupplierInstoreDetailPrintTagResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierInstoreDetailPrintTagResultDO resultDO) {
                    if (showProgressDialog) {
                        mView.hideLoadingIndicator();
                    }

                    // An empty model is reported, but the id is still marked and its response
                    // kept, so the chain goes on and the print step skips it.
                    if (resultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    }

                    if (idData != null) {
                        idData.setGetInbDetailIdSuccess(true);
                    }

                    if (needPrintDataList != null) {
                        needPrintDataList.add(resultDO);
                    }

                    if (printRightNow) {
                        REGoodsInstoreTagDataHolder dataHolder = createPrintDataHolder(resultDO.getModel());
                        if (dataHolder != null) {
                            List<REGoodsInstoreTagDataHolder> dataHolderList = new ArrayList<>();
                            dataHolderList.add(dataHolder);

                            printREGoodsInstoreTag(dataHolderList);
                        }
                    } else {
                        // Without both a marker and a result list there is no chain to continue,
                        // so the work ends here.
                        if (idData != null && needPrintDataList != null) {
                            getNeedPrintDataList(idDataList, needPrintDataList);
                        }
                    }

                }

                @Override
                protected void onFail(int code, String message) {
                    // In the chain showProgressDialog is false but a marker is given, so the
                    // indicator shown by getNeedPrintDataList is hidden here; the id stays
                    // unmarked and the chain stops.
                    if (showProgressDialog || idData != null) {
                        mView.hideLoadingIndicator();
                    }

                    mView.onPrintFail(message);
                }
            });
        }

        /**
         * Returns null for a missing model, and both callers skip a null holder.
         */
        private REGoodsInstoreTagDataHolder createPrintDataHolder(ReturnSupplierInstoreDetailPrintTagResultDO.Model model) {
            REGoodsInstoreTagDataHolder dataHolder = null;
            if (model == null) {

            } else {
                dataHolder = new REGoodsInstoreTagDataHolder();
                dataHolder.setFlowNo(model.getFlowNo());
                dataHolder.setReturnNo(model.getReturnCode());
                dataHolder.setLocationCode(model.getLocationCode());
                dataHolder.setOrderNo(model.getOrderNo());
                // The id is stored as text, and the QR content is the prefix QPP104* followed by
                // the same id; for example, id 123 gives QPP104*123.
                dataHolder.setId("" + model.getReturnSupplierInbId());
                dataHolder.setQrCodeContent("QPP104*" + model.getReturnSupplierInbId());
                dataHolder.setSupplierName(model.getSupplierName());
                dataHolder.setPartCode(model.getPartsCode());
                dataHolder.setPartName(model.getPartsName());
                dataHolder.setBrand(model.getBrandName());
            }

            return dataHolder;
        }

        /**
         * The holders are handed to the task as an array in list order, so tags print in the order
         * the ids were fetched.
         */
        private void printREGoodsInstoreTag(List<REGoodsInstoreTagDataHolder> dataHolderList) {
            mView.showLoadingIndicator();
            // All three print outcomes hide the indicator; a failure is also passed to onPrintFail.
            new PrintREGoodsInstoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onSuccess(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onFail(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(resultEnum.getResultDesc());
                }
            }).execute(dataHolderList.toArray(new REGoodsInstoreTagDataHolder[dataHolderList.size()]));
        }

    }
}
