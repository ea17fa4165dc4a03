/*
 * Defines the callbacks the change-order-tag screen receives and the presenter that drives it.
 * confirm and requestPrint each show the loading indicator, call PurchaseInStoreAPIComponent and
 * hide the indicator on both success and failure before reporting to the View. A print request
 * that comes back with data goes to printTag. printTag copies the response into a
 * PurchaseInStoreTagDataHolder and prints it on PrintPurchaseInStoreTagAsyncTask, and a print
 * failure is reported through onPrintFail.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.change_order_tag;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInStoreAPIComponent;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintPurchaseInStoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInStoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface PurchaseInstoreChangeOrderTagContract {
    /**
     * The loading-indicator calls used by the presenter come from IBaseView.
     */
    interface View extends IBaseView {

        void onConfirmSuccess(PrintTagResultDO.Model resultDO);

        void onConfirmFail(String msg);

        void onPrintFail(String msg);
    }

    class Presenter {

        private Activity mActivity;
        private View mView;
        /**
         * Each presenter has its own API component, built from the activity it was given.
         */
        private PurchaseInStoreAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new PurchaseInStoreAPIComponent(activity);
        }

        /**
         * A null response is passed on as a null model, and the activity then lists only the batch
         * number and the two companies.
         */
        public void confirm(long outId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestConfirmChangeOrderTag(outId, new RequestListener<PrintTagResultDO>() {

                @Override
                protected void onSuccess2(PrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess(resultDO == null ? null : resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });
        }

        public void requestPrint(long masterId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestPrintData(masterId, new RequestListener<PrintTagResultDO>() {
                @Override
                protected void onSuccess2(PrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null response or a null model is reported as a print failure with a fixed
                    // message, so printTag is only ever given a non-null model.
                    if (resultDO == null || resultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    }
                    else {
                        printTag(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(message);
                }
            });
        }

        /**
         * Header fields are copied one to one. Null entries in either list are skipped, so three
         * detail entries with one null give two REGoods rows. Change-order entries and goods
         * entries are added to the holder's own lists in the order the response gives them.
         */
        private void printTag(PrintTagResultDO.Model model) {
            PurchaseInStoreTagDataHolder dataHolder = new PurchaseInStoreTagDataHolder();
            dataHolder.setFromOrgName(model.getFromCompanyName());
            dataHolder.setBatchNo(model.getSellOutBatchNo());
            dataHolder.setOrgName(model.getTargetCompanyName());
            dataHolder.setLocation(model.getTargetCompanyRegionName());
            dataHolder.setDiscount(model.getDiscount());
            if (model.getRsSellOutReplaceDTOS() != null && model.getRsSellOutReplaceDTOS().size() > 0) {
                for (PrintTagResultDO.Model.RsSellOutReplaceDTO rsSellOutReplaceDTO : model.getRsSellOutReplaceDTOS()) {
                    if (rsSellOutReplaceDTO != null) {
                        PurchaseInStoreTagDataHolder.ChangeOrderTag changeOrderTag = new PurchaseInStoreTagDataHolder.ChangeOrderTag();
                        changeOrderTag.setChangeCompanyName(rsSellOutReplaceDTO.getReplaceCompanyName());
                        dataHolder.getChangeOrderTagList().add(changeOrderTag);
                    }
                }
            }
            if (model.getSellOutDetailDTOS() != null && model.getSellOutDetailDTOS().size() > 0) {
                for (PrintTagResultDO.Model.SellOutDetailDTO detailDTO : model.getSellOutDetailDTOS()) {
                    if (detailDTO != null) {
                        PurchaseInStoreTagDataHolder.REGoods reGoods = new PurchaseInStoreTagDataHolder.REGoods();
                        reGoods.setOrderNo(detailDTO.getOrderNo());
                        reGoods.setReturnNo(detailDTO.getReturnCode());
                        reGoods.setNum(detailDTO.getPartsNum());
                        dataHolder.getRegoodsList().add(reGoods);
                    }
                }
            }
            // The indicator is shown again because requestPrint hid it just before calling this
            // method. It stays up for the whole Bluetooth print.
            mView.showLoadingIndicator();
            PrintPurchaseInStoreTagAsyncTask task = new PrintPurchaseInStoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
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
                    // The result enum's description is what the user sees as the print failure
                    // message.
                    mView.onPrintFail(resultEnum.getResultDesc());
                }
            });
            // The tag is printed on the AsyncTask. Each callback hides the indicator; a failure is
            // also passed to onPrintFail.
            task.execute(dataHolder);
        }
    }
}
