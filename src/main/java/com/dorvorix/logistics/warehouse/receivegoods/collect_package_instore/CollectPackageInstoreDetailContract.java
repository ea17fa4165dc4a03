/*
 * Pairs the detail screen's view callbacks with a presenter that reprints a collection-package
 * tag. printTag copies fields of the inbound result model into a tag data holder and hands it to
 * an asynchronous Bluetooth print task. It shows the view's loading indicator before the task
 * starts, and the print listener reports back to the view.
 */
package com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.result_do.InstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintCollectPackageInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CollectPackageInstoreTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

/**
 * 功    能：集包收货 ＝＝》入库(补打)
 */

public interface CollectPackageInstoreDetailContract {

    interface View extends IBaseView {
        void onPrintFail(String msg);
    }

    /**
     * Holds the view that receives callbacks and the activity that the print task runs against.
     */
    class Presenter {

        private View mView;
        private Activity mActivity;
        private ExpressAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mActivity = activity;
            mAPIComponent = new ExpressAPIComponent(activity);
        }

        public void printTag(InstoreDetailResultDO.Model data) {

            // A null model fails at once without showing the loading indicator, so no hide call is
            // needed on this path.
            if (null == data) {
                mView.onPrintFail("没有数据可以打印");
                return;
            }

            mView.showLoadingIndicator();
            CollectPackageInstoreTagDataHolder dataHolder = new CollectPackageInstoreTagDataHolder();
            // The tag carries the destination warehouse, not the sending warehouse that the detail
            // screen also shows.
            dataHolder.setWarehouse(data.getDestWarehouseName());
            dataHolder.setLocation(data.getCityName());
            dataHolder.setDispatcher(data.getPartnerName());
            // collection type 100 is a box
            dataHolder.setType(100 == data.getCollectionType() ? "箱号" : "件号");
            dataHolder.setMobile(data.getContactMobile());
            // The printed code is the new collection number, not the collectionNo shown in the
            // detail screen's header.
            dataHolder.setCode(data.getNewCollectionNo());

            // Every outcome (done, success or fail) hides the indicator, and a failure also calls
            // onPrintFail.
            new PrintCollectPackageInstoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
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
