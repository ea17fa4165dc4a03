/*
 * Pairs a view callback interface with a presenter that runs the two proprietary-inventory
 * requests through InventoryAPIComponent. Each presenter call shows the view's loading indicator
 * and hides it in both outcomes. It then reports exactly one success or failure callback, turning
 * a reply with a null model into a failure.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryNewTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryStatusResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public interface ProprietaryInventoryMainContract {
    /**
     * The activity implements this interface. Its callbacks receive the unwrapped model, never the
     * wrapper result, and a plain message on failure.
     */
    interface View extends IBaseView {
        void onGetInventoryStatusSuccess(ProprietaryInventoryStatusResultDO.Model resultDO);

        void onGetInventoryStatusFail(String msg);

        void onNewInventoryTaskSuccess(ProprietaryInventoryNewTaskResultDO.Model resultDO);

        void onNewInventoryTaskFail(String msg);
    }

    class Presenter {
        private Activity mActivity;
        private View mView;
        /**
         * The component is created per presenter, so each presenter issues its requests through
         * its own component built from the activity.
         */
        private InventoryAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mActivity = activity;
            this.mView = view;
            this.mAPIComponent = new InventoryAPIComponent(activity);
        }

        /**
         * 获取自营仓盘点状态
         */
        public void getInventoryStatus() {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetProprietaryInventoryStatus(new RequestListener<ProprietaryInventoryStatusResultDO>() {
                @Override
                protected void onSuccess2(ProprietaryInventoryStatusResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A success with no model is reported as a failure, so the activity's success
                    // handler can rely on a non-null model.
                    if (resultDO.getModel() == null) {
                        mView.onGetInventoryStatusFail("没有更多的数据");
                    } else {
                        mView.onGetInventoryStatusSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The server message is forwarded unchanged; the activity passes it through
                    // emptyStringConverter before showing it.
                    mView.onGetInventoryStatusFail(message);
                }
            });
        }


        /**
         * 新建自营仓盘点任务
         */
        public void newInventoryTask() {
            mView.showLoadingIndicator();
            // The request takes only the listener, so the new task's id comes back solely in the
            // reply model.
            mAPIComponent.requestNewProprietaryInventory(new RequestListener<ProprietaryInventoryNewTaskResultDO>() {
                @Override
                protected void onSuccess2(ProprietaryInventoryNewTaskResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onNewInventoryTaskFail("获取到的数据为空");
                    } else {
                        mView.onNewInventoryTaskSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onNewInventoryTaskFail(message);
                }
            });
        }
    }
}
