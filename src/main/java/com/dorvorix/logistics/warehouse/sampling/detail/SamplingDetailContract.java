/*
 * Ties the sampling detail screen to its backend. The View reports loading and submit outcomes,
 * and the Presenter submits the edited sampling model. When the server returns record ids, the
 * Presenter fetches tag data for parts going back to suppliers and sends it to a Bluetooth label
 * printer. The chain runs submitSampling, then getReturnSupplierTagData, then
 * printReturnSupplierTag, and each step starts from the previous step's success callback. The
 * showProgressDialog flag travels through the chain and decides whether the loading indicator is
 * shown and hidden around the tag fetch and the print.
 */
package com.dorvorix.logistics.warehouse.sampling.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.ReturnSupplierTagResultData;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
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

/**
 * logic 抽检详情页契约
 */

public class SamplingDetailContract {

    /**
     * Besides the loading display inherited from IBaseView, the screen receives the submit outcome
     * and provides handlers for the image-upload and submit clicks.
     */
    public interface View extends IBaseView {


        void onSubmitSamplingSuccess();
        void onSubmitSamplingFail(String msg);

        void onClickUploadImageBtn();

        void onClickSubmitSampling();
    }


    /**
     * Extends UploadImagePresenter, which supplies the inherited mAPIComponent field that the
     * constructor fills in.
     */
    public static class Presenter extends UploadImagePresenter<View, SamplingAPIComponent> {


        private Activity mActivity;

        /**
         * Kept here as well as passed to super, so the anonymous callbacks below can reach the
         * View.
         */
        private View mView;


        public Presenter(Activity activity, View view) {
            super(view, activity);
            this.mView = view;
            this.mActivity = activity;
            mAPIComponent = new SamplingAPIComponent(activity);
        }


        void submitSampling(final SamplingScanResultDO.Model samplingDetailDO) {
            // Both callbacks hide the indicator before telling the View the outcome.
            mView.showLoadingIndicator();
            mAPIComponent.requestSubmitSampling(samplingDetailDO,
                    new RequestListener<CommonResultDO<List<Integer>>>() {
                        @Override
                        protected void onSuccess2(CommonResultDO<List<Integer>> resultDO) {
                            mView.hideLoadingIndicator();
                            mView.onSubmitSamplingSuccess();
                            // Success is reported before tag printing starts. Printing runs with
                            // showProgressDialog false, so the screen shows no loading indicator
                            // for it, and a failed tag fetch only shows a toast.
                            if (resultDO.getModel() != null) {
                                getReturnSupplierTagData(false, resultDO.getModel());
                            }
                        }

                        @Override
                        protected void onFail(int errorCode, String errorMsg) {
                            mView.hideLoadingIndicator();
                            mView.onSubmitSamplingFail(errorMsg);
                        }
                    });
        }

        /**
         * 获取抽检完成需要退给供应商的异常件列表标签值
         */
        void getReturnSupplierTagData(final boolean showProgressDialog, List<Integer> recordIds) {
            // A null or empty id list does nothing, not even a toast.
            if (recordIds != null && recordIds.size() > 0) {
                if (showProgressDialog) {
                    mView.showLoadingIndicator();
                }
                mAPIComponent.requestReturnSupplierTagData(recordIds,
                        new RequestListener<ReturnSupplierTagResultData>() {
                            @Override
                            protected void onSuccess2(ReturnSupplierTagResultData resultDO) {
                                if (showProgressDialog) {
                                    mView.hideLoadingIndicator();
                                }
                                // An empty tag list is reported by a toast, and nothing is
                                // printed.
                                if (resultDO.getModel() == null || resultDO.getModel().size() <= 0) {
                                    ToastUtils.show("获取到的数据为空");
                                } else {
                                    printReturnSupplierTag(showProgressDialog, resultDO.getModel());
                                }
                            }

                            @Override
                            protected void onFail(int errorCode, String errorMsg) {
                                if (showProgressDialog) {
                                    mView.hideLoadingIndicator();
                                }
                                // The server message passes through
                                // DataValidator.emptyStringConverter before it is shown.
                                ToastUtils.show(DataValidator.emptyStringConverter(errorMsg));
                            }
                        });
            }
        }

        private void printReturnSupplierTag(final boolean showProgressDialog, List<ReturnSupplierTagResultData.Model> list) {
            if (list != null && list.size() > 0) {
                // When the flag is true, the indicator was just hidden after the fetch, so it is
                // shown again while printing runs.
                if (showProgressDialog) {
                    mView.showLoadingIndicator();
                }
                List<SamplingReturnSupplierTagDataHolder> dataHolderList = new ArrayList<>();
                // Null entries are skipped; each remaining entry becomes one label, in list order.
                for (ReturnSupplierTagResultData.Model model : list) {
                    if (model != null) {
                        SamplingReturnSupplierTagDataHolder dataHolder = new SamplingReturnSupplierTagDataHolder();
                        dataHolder.setPackageNo(model.getPackageNo());
                        dataHolder.setBarCode(model.getRandomInspectionNoPassCode());
                        dataHolder.setPartName(model.getPartsName());
                        // A packageState of 2 gives "入库后抽检不通过"; any other value, for example 1,
                        // gives "入库前抽检不通过".
                        dataHolder.setStatusDesc((2 == model.getPackageState() ? "入库后" : "入库前") + "抽检不通过");
                        dataHolder.setSupplierMobile(model.getSupplierContact());
                        dataHolder.setSupplierName(model.getSupplierName());
                        dataHolderList.add(dataHolder);
                    }
                }
                // The array goes to an AsyncTask that prints over Bluetooth. The indicator is
                // hidden only from onFail or onPrintDone, and onSuccess does nothing.
                new PrintSamplingReturnSupplierTagAsyncTask(mActivity, new BlueToothPrintListener() {
                    @Override
                    public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                    }

                    @Override
                    public void onFail(BlueToothPrintResultEnum resultEnum) {
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                    }

                    @Override
                    public void onPrintDone() {
                        if (showProgressDialog) {
                            mView.hideLoadingIndicator();
                        }
                    }
                }).execute(dataHolderList.toArray(new SamplingReturnSupplierTagDataHolder[dataHolderList.size()]));
            }
        }
    }

}
