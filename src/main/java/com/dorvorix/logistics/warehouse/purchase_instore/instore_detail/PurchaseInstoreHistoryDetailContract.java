/*
 * Pairs the detail screen's view interface with a presenter that prints an in-store tag for one
 * detail line. requestPrint shows the loading indicator and asks the API component for tag data by
 * id. On success, printTag copies the returned fields into a tag data holder and runs a Bluetooth
 * print task. Every path through the request and the print hides the indicator it showed. Both a
 * failed request and a failed print end at onPrintFail.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_detail;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInStoreAPIComponent;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.PrintInstoreTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintPurchaseInstoreTagV2AsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInstoreTagV2DataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public interface PurchaseInstoreHistoryDetailContract {
    interface View extends IBaseView{
        void onPrintFail(String msg);
    }

    /**
     * Holds the activity separately from the view because the API component and the print task
     * need a real Activity.
     */
    class Presenter{
        private Activity mActivity;
        private View mView;
        private PurchaseInStoreAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View mView) {
            this.mActivity = mActivity;
            this.mView = mView;
            this.mAPIComponent = new PurchaseInStoreAPIComponent(mActivity);
        }

        //打印标签
        public void requestPrint(long id){
            mView.showLoadingIndicator();
            // The listener's callbacks both hide the loading indicator before reporting, so the
            // indicator never stays up after the request ends.
            mAPIComponent.requestPrintInstoreTag(id, new RequestListener<PrintInstoreTagResultDO>() {
                @Override
                protected void onSuccess2(PrintInstoreTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A response that succeeds but has no model is reported as a print failure,
                    // and no print task is started.
                    if (resultDO.getModel() == null){
                        mView.onPrintFail("获取到的数据为空");
                    } else {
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

        //打印标签
        private void printTag(PrintInstoreTagResultDO.Model model){
            // Maps the response model onto the holder the print task reads. The holder's brand
            // field carries the quality description, not a brand.
            PurchaseInstoreTagV2DataHolder dataHolder = new PurchaseInstoreTagV2DataHolder();
            dataHolder.setSupplierName(model.getSupplierName());
            // The QR content is a fixed prefix joined to the supplier in-store id, so an id of 57
            // gives "QPP104*57".
            dataHolder.setQrCodeContent("QPP104*" + model.getReturnSupplierInbId());
            dataHolder.setPartName(model.getPartsName());
            dataHolder.setPartCode(model.getPartsCode());
            dataHolder.setReturnCode(model.getReturnCode());
            dataHolder.setOrderNo(model.getOrderNo());
            dataHolder.setLocationCode(model.getLocationCode());
            dataHolder.setId(model.getReturnSupplierInbId() + "");
            // The flow number is always empty for this tag.
            dataHolder.setFlowNo("");
            dataHolder.setBrand(PrintInstoreTagResultDO.Model.getQualityTagDesc(model.getQualityTag()));
            dataHolder.setBatchNo(model.getTzNo());

            // Shown again for the print job and hidden by whichever listener callback fires. A print
            // failure is also passed to onPrintFail.
            mView.showLoadingIndicator();
            // The print runs off the UI thread through the async task. Its listener hides the
            // indicator in each of its three callbacks and forwards only onFail's description to
            // the view.
            new PrintPurchaseInstoreTagV2AsyncTask(mActivity, new BlueToothPrintListener() {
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
            }).execute(dataHolder);
        }
    }
}
