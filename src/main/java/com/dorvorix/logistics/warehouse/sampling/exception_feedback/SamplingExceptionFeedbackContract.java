/*
 * Submits a sampling exception report and prints return-to-supplier tags, sending each outcome
 * back to a View. The Presenter keeps the View and Activity and uses a SamplingAPIComponent for
 * both network calls. submitException copies order, package, supplier and part data from a scanned
 * model into a request, then reports success or failure through the View. getReturnSupplierTagData
 * fetches tag data for record ids and passes a non-empty result to printReturnSupplierTag, which
 * turns it into tag holders and runs a Bluetooth print task. One showProgressDialog flag runs
 * through the fetch and the print so that each show of the loading indicator gets a matching hide.
 */
package com.dorvorix.logistics.warehouse.sampling.exception_feedback;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.ReturnSupplierTagResultData;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.exception_feedback.request_do.SamplingExceptionFeedbackSubmitRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintSamplingReturnSupplierTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.SamplingReturnSupplierTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.ArrayList;
import java.util.List;

public class SamplingExceptionFeedbackContract {

    /**
     * Screen side of the contract: besides the loading indicator methods it gets from IBaseView,
     * it receives the result of an exception submit.
     */
    public interface View extends IBaseView {
        void onSubmitExceptionSuccess();

        void onSubmitExceptionFail(String msg);
    }

    /**
     * Presenter for the exception feedback screen; its methods are package-private, so only code
     * in this package can start a submit or a print.
     */
    public static class Presenter extends UploadImagePresenter<View, SamplingAPIComponent> {
        private View mView;
        private Activity mActivity;

        public Presenter(Activity context, View view) {
            super(view, context);
            mView = view;
            mActivity = context;
            // Sets the inherited mAPIComponent field, which both request methods call, so it must
            // be assigned before either of them runs.
            mAPIComponent = new SamplingAPIComponent(context);
        }

        /**
         * Shows the loading indicator before the request, and both callbacks hide it before they
         * report, so the indicator is closed whether the call succeeds or fails.
         */
        void submitException(SamplingScanResultDO.Model data) {
            mView.showLoadingIndicator();
            SamplingExceptionFeedbackSubmitRequestDO requestDO = new SamplingExceptionFeedbackSubmitRequestDO();
            requestDO.setOrderId(data.getOrderId());
            requestDO.setOrderNo(data.getOrderNo());
            requestDO.setOrgId(data.getOrgId());
            requestDO.setOrgName(data.getOrgName());
            requestDO.setPackageId(data.getPackageId());
            requestDO.setPackageNo(data.getPackageNo());
            requestDO.setSupplierId(data.getSupplierId());
            requestDO.setSupplierName(data.getSupplierName());
            // If the scanned model has no parts list, the copy is skipped and the request goes out
            // with whatever its own list already holds.
            if (data.getRandomInspectionPartsDTOList() != null) {
                requestDO.getRandomInspectionExceptionPartsDTOList().addAll(data.getRandomInspectionPartsDTOList());
            }
            mAPIComponent.requestSubmitExceptionFeedback(requestDO, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    mView.onSubmitExceptionSuccess();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The raw server message goes to the View as it is; unlike the tag fetch, it
                    // is not passed through emptyStringConverter.
                    mView.onSubmitExceptionFail(message);
                }
            });
        }

        /**
         * Fetches tag data for the given sampling record ids and prints it; showProgressDialog
         * decides whether this call and the print that follows show the loading indicator.
         */
        void getReturnSupplierTagData(final boolean showProgressDialog, List<Integer> recordIds) {
            // A null or empty id list only shows a toast, so no request is made and the indicator
            // is never shown.
            if (recordIds != null && recordIds.size() > 0) {
                if (showProgressDialog) {
                    mView.showLoadingIndicator();
                }
                mAPIComponent.requestReturnSupplierTagData(recordIds, new RequestListener<ReturnSupplierTagResultData>() {
                    @Override
                    protected void onSuccess2(ReturnSupplierTagResultData resultDO) {
                        // The indicator is hidden here even on success because
                        // printReturnSupplierTag shows it again for the print run.
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                        // A null or empty model list is reported with a toast, and nothing is
                        // printed.
                        if (resultDO.getModel() != null && resultDO.getModel().size() > 0) {
                            printReturnSupplierTag(showProgressDialog, resultDO.getModel());
                        } else {
                            ToastUtils.show("获取到的数据为空");
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                        ToastUtils.show(DataValidator.emptyStringConverter(message));
                    }
                });
            } else {
                ToastUtils.show("没有可用的抽检详情Id");
            }
        }

        /**
         * Builds one tag holder for each non-null model and prints them all in one async task; if
         * every entry is null, the task still runs with an empty array.
         */
        private void printReturnSupplierTag(final boolean showProgressDialog, List<ReturnSupplierTagResultData.Model> data) {
            if (data != null && data.size() > 0) {
                if (showProgressDialog) {
                    mView.showLoadingIndicator();
                }
                List<SamplingReturnSupplierTagDataHolder> dataHolderList = new ArrayList<>();
                for (ReturnSupplierTagResultData.Model model : data) {
                    if (model != null) {
                        SamplingReturnSupplierTagDataHolder dataHolder = new SamplingReturnSupplierTagDataHolder();
                        dataHolder.setPackageNo(model.getPackageNo());
                        dataHolder.setBarCode(model.getRandomInspectionNoPassCode());
                        dataHolder.setPartName(model.getPartsName());
                        // Only packageState 2 gives the after-warehousing prefix; every other
                        // value gives the before-warehousing prefix, so state 2 yields "入库后抽检不通过"
                        // and state 1 yields "入库前抽检不通过".
                        dataHolder.setStatusDesc((model.getPackageState() == 2 ? "入库后" : "入库前") + "抽检不通过");
                        dataHolder.setSupplierMobile(model.getSupplierContact());
                        dataHolder.setSupplierName(model.getSupplierName());
                        dataHolderList.add(dataHolder);
                    }
                }
                // The listener hides the indicator in onPrintDone and in onFail, and onSuccess
                // does nothing; the holders are handed to execute as a varargs array.
                new PrintSamplingReturnSupplierTagAsyncTask(mActivity, new BlueToothPrintListener() {
                    @Override
                    public void onPrintDone() {
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                    }

                    @Override
                    public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                    }

                    @Override
                    public void onFail(BlueToothPrintResultEnum resultEnum) {
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                    }
                }).execute(dataHolderList.toArray(new SamplingReturnSupplierTagDataHolder[0]));
            }
        }
    }
}
