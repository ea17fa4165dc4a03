/*
 * Defines the contract for adding a resell part and the presenter that carries it out. The
 * presenter posts an AddPartRequestDO to the RESELL_addParts endpoint and passes the server's
 * model string or error message back to the view through addPartSuccess or addPartFail. It also
 * prints an inventory code tag over Bluetooth, showing the view's loading indicator while the
 * print task runs.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.add_resell;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.dorvorix.logistics.warehouse.base.BaseActivity;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do.AddPartRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintProprietaryInventoryCodeTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ProprietaryInventoryCodeTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

public class AddResellContact {
    public interface View extends IBaseView{
        void addPartSuccess(String model);

        void addPartFail(String errorMsg);
    }

    /**
     * Keeps its own references to the view and activity, besides those handed to the superclass,
     * because the callbacks below call them directly.
     */
    public static class Presenter extends UploadImagePresenter<View, BaseAPIComponent>{

        private View mView;
        private Activity mActivity;

        public Presenter(Activity activity, View view){
            super(view, activity);
            mView = view ;
            mActivity = activity;
            // mAPIComponent is inherited, and addParts reads it, so it must be assigned here
            // before any request is made.
            mAPIComponent = new BaseAPIComponent(activity);
        }

        void addParts(AddPartRequestDO requestDO) {
            Logger.d("");
            // The instanceof check lets the presenter run inside any Activity; with a plain
            // Activity no progress UI is shown or dismissed.
            if(mActivity instanceof BaseActivity)((BaseActivity)mActivity).UiProgressShow();
            mAPIComponent.getCommonHttpUtil().doPostRequest(
                    SpApiInfo.RESELL_addParts,
                    requestDO,
                    new CommonRequestListener() {
                        @Override
                        protected void onSuccess(CommonResultDO resultDO) {
                            // Each callback dismisses the progress first, so the dialog closes
                            // whether the post succeeds or fails.
                            if(mActivity instanceof BaseActivity)((BaseActivity)mActivity).UiProgressDismiss();
                            // The cast expects the server's model to be a String; that string is
                            // what addPartSuccess receives.
                            String model = (String ) resultDO.getModel();
                            Logger.d(model);
                            mView.addPartSuccess(model);
                        }

                        @Override
                        protected void onFail(int errorCode, String errorMsg) {
                            if(mActivity instanceof BaseActivity)((BaseActivity)mActivity).UiProgressDismiss();
                            Logger.d("");
                            mView.addPartFail(errorMsg);
                        }
                    }
            );
        }

        public void print(ProprietaryInventoryCodeTagDataHolder dataHolder) {

            // A null holder is ignored: no loading indicator is shown and no print task starts.
            if(dataHolder!=null){
                mView.showLoadingIndicator();
                new PrintProprietaryInventoryCodeTagAsyncTask(mActivity, new BlueToothPrintListener() {
                    @Override
                    public void onPrintDone() {
                        mView.hideLoadingIndicator();
                    }

                    // Nothing happens here; the loading indicator is hidden by onPrintDone or
                    // onFail.
                    @Override
                    public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                    }

                    @Override
                    public void onFail(BlueToothPrintResultEnum resultEnum) {
                        mView.hideLoadingIndicator();
                    }
                }).execute(dataHolder);
            }
        }
    }
}
