/*
 * Pairs a View callback interface with a Presenter that drives the purchase in-store scan screen.
 * Each public Presenter method shows the loading indicator and sends one request through a
 * PurchaseInStoreAPIComponent built from the Activity. Its success and failure callbacks both hide
 * the indicator before reporting to the View. In scanParts, translateREGoodsTagId, requestPrint
 * and scanBatchNo a success reply with a null model becomes the matching failure callback, and
 * untyped replies are reparsed from their JSON into a typed result class. Printing takes two
 * stages: requestPrint fetches tag data from the server, then printTag maps it into a data holder
 * for a Bluetooth print task.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInStoreAPIComponent;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.ScanBatchNoResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.PrintInstoreTagResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.ScanPartsResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.SupplierListResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.UnbelongThisBatchResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintPurchaseInstoreTagV2AsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInstoreTagV2DataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.Map;

public interface PurchaseInstoreScanPartsContract {

    interface View extends IBaseView {

        void onScanPartsSuccess(ScanPartsResultDO.Model scanPartsResultDO);

        void onScanPartsFail(String message);

        /**
         * Receives 0 when the confirm reply or its model is null, so 0 here means no id came back
         * rather than a failed request.
         */
        void onConfirmSuccess(long instoreId);

        void onConfirmFail(String message);

        void onPrintFail(String message);

        /**
         * Receives the server's Double already truncated to a long by the Presenter.
         */
        void onTranslateREGoodsTagIdSuccess(long originalPartsTagId);

        void onTranslateREGoodsTagIdFail(String message);

        /**
         * Gets the reply's model exactly as returned, so it may be null; refreshSupplierList does
         * not check it.
         */
        void onRefreshSupplierListSuccess(Map<Long, String> supplierList);

        void onRefreshSupplierListFail(String message);
        //不属于此批次
        void onScanPartsUnBelongThisBatch(UnbelongThisBatchResultDO.Model model);
        //扫描整单退货单条码
        void onScanBatchNoSuccess(ScanBatchNoResultDO.Model model);
        void onScanBatchNoFail(String message);
    }

    class Presenter{

        /**
         * Kept for the Bluetooth print task, which is built with an Activity; the same Activity
         * also constructs the API component.
         */
        private Activity mActivity;
        private View mView;

        private PurchaseInStoreAPIComponent mAPIComponent;

        public Presenter(Activity activity, View contractView) {
            mActivity = activity;
            mView = contractView;

            mAPIComponent = new PurchaseInStoreAPIComponent(activity);
        }

        /**
         * Scans one part tag against a return batch; a success reply is routed by its message
         * text, not by a status code or a field of the model.
         */
        public void scanParts(long returnSupplierId, String partTagId){
            mView.showLoadingIndicator();

            mAPIComponent.requestScanParts(returnSupplierId, partTagId, new RequestListener<CommonResultDO>(){
                @Override
                protected void onSuccess2(CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    if(commonResultDO.getModel() == null){
                        mView.onScanPartsFail("没有更多的数据");
                    } else {
                        // Only an exact match on this server message selects the not-in-this-batch
                        // payload. Any other text, including null, falls through to the normal
                        // scan result, so a change in the server's wording sends such replies down
                        // the ScanPartsResultDO path.
                        if("此退换货码不属此批次号".equals(commonResultDO.getMessage())){
                            // The listener is typed with the raw CommonResultDO, so the typed
                            // Model is obtained by parsing the reply's JSON again into the
                            // specific result class.
                            UnbelongThisBatchResultDO event = new Gson().fromJson(commonResultDO.getJsonData(), UnbelongThisBatchResultDO.class);
                            mView.onScanPartsUnBelongThisBatch(event.getModel());
                        } else {
                            ScanPartsResultDO scanPartsResultDO = new Gson().fromJson(commonResultDO.getJsonData(), ScanPartsResultDO.class);
                            mView.onScanPartsSuccess(scanPartsResultDO.getModel());
                        }
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanPartsFail(message);
                }
            });
        }

        public void translateREGoodsTagId(String robPartTagId){

            mView.showLoadingIndicator();

            mAPIComponent.requestTranslateREGoodsTagId(robPartTagId, new RequestListener<CommonResultDO<Double>>(){
                @Override
                protected void onSuccess2(CommonResultDO<Double> commonResultDO) {
                    mView.hideLoadingIndicator();
                    if(commonResultDO.getModel() == null){
                        mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                    } else {
                        // The model arrives as a Double, and longValue truncates toward zero:
                        // 1024.0 becomes 1024, and 1024.9 would also become 1024.
                        mView.onTranslateREGoodsTagIdSuccess(commonResultDO.getModel().longValue());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onTranslateREGoodsTagIdFail(message);
                }
            });
        }

        public void refreshSupplierList(){
            mView.showLoadingIndicator();

            mAPIComponent.requestRefreshSupplierList(new RequestListener<SupplierListResultDO>(){
                @Override
                protected void onSuccess2(SupplierListResultDO supplierListResultDO) {
                    mView.hideLoadingIndicator();
                    // There is no null check on this path, unlike the other requests: a missing
                    // model reaches the View as null.
                    mView.onRefreshSupplierListSuccess(supplierListResultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onRefreshSupplierListFail(message);
                }
            });
        }

        public void confirm(long returnSupplierInbId, long returnSupplierId, boolean isSelectedSupplier, long supplierId, String supplierCode){
            mView.showLoadingIndicator();

            mAPIComponent.requestConfirmInstore(returnSupplierInbId, returnSupplierId, isSelectedSupplier, supplierId, supplierCode, new RequestListener<PrintInstoreTagResultDO>(){
                @Override
                protected void onSuccess2(PrintInstoreTagResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    // Null-safe on both the reply and its model. Either one missing yields id 0,
                    // which is still reported through onConfirmSuccess rather than as a failure.
                    long id = commonResultDO == null || commonResultDO.getModel() == null ? 0 : commonResultDO.getModel().getId();
                    mView.onConfirmSuccess(id);
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });
        }
        /**
         * First stage of printing: fetches the tag data for the given id. Only a non-null model
         * goes on to printTag; a null one or a request failure ends at onPrintFail.
         */
        public void requestPrint(long id){

            mView.showLoadingIndicator();

            mAPIComponent.requestPrintInstoreTag(id, new RequestListener<PrintInstoreTagResultDO>(){
                @Override
                protected void onSuccess2(PrintInstoreTagResultDO printInstoreTagResultDO) {
                    mView.hideLoadingIndicator();
                    if(printInstoreTagResultDO.getModel() == null){
                        mView.onPrintFail("获取到的数据为空");
                    } else {
                        //print
                        printTag(printInstoreTagResultDO.getModel());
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
         * Runs after requestPrint's success callback has already hidden the indicator, so it shows
         * the indicator again for the duration of the Bluetooth job.
         */
        private void printTag(PrintInstoreTagResultDO.Model model){

            final PurchaseInstoreTagV2DataHolder dataHolder = new PurchaseInstoreTagV2DataHolder();
            dataHolder.setSupplierName(model.getSupplierName());
            dataHolder.setQrCodeContent("QPP104*" + model.getReturnSupplierInbId());//二维码前拼QPP104*
            dataHolder.setPartName(model.getPartsName());
            dataHolder.setPartCode(model.getPartsCode());
            dataHolder.setReturnCode(model.getReturnCode());
            dataHolder.setOrderNo(model.getOrderNo());
            dataHolder.setLocationCode(model.getLocationCode());
            // The same return supplier inb id feeds both the QR content and the printed id, turned
            // into text by string concatenation.
            dataHolder.setId("" + model.getReturnSupplierInbId());
            // The flow number is always printed blank on this tag.
            dataHolder.setFlowNo("");
            // The brand slot shows the description of the quality tag, looked up by the model's
            // static helper, not a brand value from the reply.
            dataHolder.setBrand(PrintInstoreTagResultDO.Model.getQualityTagDesc(model.getQualityTag()));
            // The batch number printed on the tag comes from the model's tzNo.
            dataHolder.setBatchNo(model.getTzNo());

            mView.showLoadingIndicator();
            // A Bluetooth print failure also hides the indicator and is passed to onPrintFail.
            new PrintPurchaseInstoreTagV2AsyncTask(mActivity, new BlueToothPrintListener(){
                // Every callback hides the indicator shown just above, so it is cleared whichever
                // outcome the print task reports.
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
        //扫描追踪条形码
        public void scanBatchNo(String batchNo) {
            mView.showLoadingIndicator();

            mAPIComponent.requestScanBatchNo(batchNo, new RequestListener<CommonResultDO>(){
                @Override
                protected void onSuccess2(CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    if(commonResultDO.getModel() == null){
                        mView.onScanBatchNoFail("没有更多的数据");
                    } else {
                        // Unlike scanParts, no message text is checked here: any non-null model is
                        // reparsed from the JSON as ScanBatchNoResultDO.
                        ScanBatchNoResultDO event = new Gson().fromJson(commonResultDO.getJsonData(), ScanBatchNoResultDO.class);
                        mView.onScanBatchNoSuccess(event.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanBatchNoFail(message);
                }
            });
        }
    }
}
