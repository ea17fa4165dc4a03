/*
 * Pairs the history detail view interface with a presenter that turns a print request into a
 * Bluetooth label print. requestPrint shows a loading indicator and fetches print data by id
 * through SalesOutStoreAPIComponent. On success, printTag copies the model into a
 * PurchaseInStoreTagDataHolder, which an async task sends to the printer. Each stage hides the
 * indicator when it ends, and failures from the network, an empty model or the printer all reach
 * the view's onPrintFail. The presenter keeps the activity because both the API component and the
 * print task need it.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sales_outstore.SalesOutStoreAPIComponent;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintPurchaseInStoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInStoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface SalesOutstoreHistoryDetailContract {

    interface View extends IBaseView {

        /**
         * Receives the text to show for any failure: a server message, the fixed empty-data
         * message, or the printer result description.
         */
        void onPrintFail(String errorMsg);
    }

    class Presenter {
        private Activity mActivity;
        private View mView;
        private SalesOutStoreAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mActivity = mActivity;
            this.mView = mView;
            // Each presenter creates its own API component, bound to the same activity it was
            // given.
            this.mAPIComponent = new SalesOutStoreAPIComponent(mActivity);
        }

        public void requestPrint(long id) {
            mView.showLoadingIndicator();
            mAPIComponent.requestPrintData(id, new RequestListener<PrintTagResultDO>() {
                @Override
                protected void onSuccess2(PrintTagResultDO printTagResultDO) {
                    // The indicator is hidden before the null check, so both the empty-model path
                    // and printTag start with it hidden; printTag then shows it again for
                    // printing.
                    mView.hideLoadingIndicator();
                    // A successful response that carries no model is reported as a failure, and
                    // nothing is printed.
                    if (printTagResultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                        return;
                    }

                    printTag(printTagResultDO.getModel());
                }

                @Override
                protected void onFail(int errorCode, String errorMessage) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(errorMessage);
                }
            });
        }

        private void printTag(PrintTagResultDO.Model model) {
            PurchaseInStoreTagDataHolder holder = new PurchaseInStoreTagDataHolder();
            holder.setFromOrgName(model.getFromCompanyName());
            holder.setBatchNo(model.getSellOutBatchNo());
            holder.setOrgName(model.getTargetCompanyName());
            holder.setLocation(model.getTargetCompanyRegionName());
            holder.setDiscount(model.getDiscount());
            // A null or empty detail list still prints the header fields, with no goods rows.
            if (model.getSellOutDetailDTOS() != null && model.getSellOutDetailDTOS().size() > 0) {
                for (PrintTagResultDO.Model.SellOutDetailDTO dto :
                        model.getSellOutDetailDTOS()) {
                    // Null entries are skipped, so the printed row count can be lower than the
                    // list size.
                    if (dto != null) {
                        PurchaseInStoreTagDataHolder.REGoods regoods = new
                                PurchaseInStoreTagDataHolder.REGoods();
                        regoods.setOrderNo(dto.getOrderNo());
                        regoods.setReturnNo(dto.getReturnCode());
                        regoods.setNum(dto.getPartsNum());
                        // Rows are appended to the holder's own list, so getRegoodsList must
                        // return a non-null list that accepts adds.
                        holder.getRegoodsList().add(regoods);
                    }
                }
            }

            mView.showLoadingIndicator();
            // All three printer callbacks hide the indicator, but only onFail passes a message to
            // the view.
            PrintPurchaseInStoreTagAsyncTask asyncTask = new PrintPurchaseInStoreTagAsyncTask
                    (mActivity, new BlueToothPrintListener() {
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
                    });
            // The holder is the task's single argument, and execute must be called on the UI
            // thread, as AsyncTask requires.
            asyncTask.execute(holder);
        }
    }
}
