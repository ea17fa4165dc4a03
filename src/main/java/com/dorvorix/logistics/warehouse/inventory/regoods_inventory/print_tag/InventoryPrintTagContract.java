/*
 * Defines the view callbacks and the presenter for the tag-reprint screen. getList and
 * requestPrint each show the loading indicator before a request and hide it in both the success
 * and the failure callback. Printing happens in two phases. First the tag data is requested from
 * the server by record id. Then printTag copies it into a data holder and runs a Bluetooth print
 * task. The presenter keeps the activity because both the API component and the print task are
 * built from it.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.result_do.InventoryPrintTagResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailPrintTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintREGoodsInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.REGoodsInstoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.List;

/**
 * 功能描述：盘盈补打码
 */
public interface InventoryPrintTagContract {
    interface View extends IBaseView {
        // 获取列表成功
        void onGetListSuccess(List<InventoryPrintTagResultDO.Model> resultDO);
        // 获取列表失败
        void onGetListFail(String msg);

        void onPrintFail(String msg);
    }

    /**
     * A plain nested class. Each screen creates its own presenter, passing itself as both the view
     * and the activity.
     */
    class Presenter {
        private View mView;
        private Activity mActivity;
        private InventoryAPIComponent mAPIComponent;

        public Presenter(View view, Activity activity) {
            mView = view;
            mActivity = activity;
            mAPIComponent = new InventoryAPIComponent(activity);
        }

        public void getList(String orderId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetInventoriedList(orderId, new RequestListener<InventoryPrintTagResultDO>() {
                @Override
                protected void onSuccess2(InventoryPrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // The model list is passed on as received, which may be null. The view treats
                    // a null or empty list as "no data".
                    mView.onGetListSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListFail(message);
                }
            });
        }

        public void requestPrint(long returnSupplierInbId) {

            mView.showLoadingIndicator();
            mAPIComponent.requestPrintTag(returnSupplierInbId, new RequestListener<ReturnSupplierInstoreDetailPrintTagResultDO>() {
                @Override
                protected void onSuccess2(ReturnSupplierInstoreDetailPrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null model is reported as a failure, and no print is started.
                    if (resultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    } else {
                        // The indicator was just hidden. printTag shows it again for the Bluetooth
                        // phase, so it may flicker between the two phases.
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

        private void printTag(ReturnSupplierInstoreDetailPrintTagResultDO.Model model) {
            REGoodsInstoreTagDataHolder dataHolder = new REGoodsInstoreTagDataHolder();
            dataHolder.setFlowNo(model.getFlowNo());
            dataHolder.setReturnNo(model.getReturnCode());
            dataHolder.setOrderNo(model.getOrderNo());
            // Concatenating with an empty string turns the numeric id into a String.
            dataHolder.setId(model.getReturnSupplierInbId() + "");
            // The QR content is a fixed prefix and the record id joined by "*".
            dataHolder.setQrCodeContent("QPP104" + "*" + model.getReturnSupplierInbId());
            dataHolder.setSupplierName(model.getSupplierName());
            dataHolder.setPartCode(model.getPartsCode());
            dataHolder.setPartName(model.getPartsName());
            dataHolder.setBrand(model.getBrandName());
            dataHolder.setLocationCode(model.getLocationCode());

            mView.showLoadingIndicator();
            // All three callbacks hide the indicator. A Bluetooth print failure is also passed
            // to onPrintFail.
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
            }).execute(dataHolder);
        }
    }
}
