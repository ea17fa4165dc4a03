/*
 * Presenter for the new-task warning dialog. It chains two server calls: end the given task, and
 * only if that succeeds, create a new task. The view's loading indicator stays up across both
 * calls and is hidden on every exit path. A successful create passes the new task's id, number and
 * start time to go2ScanPage. Either failure only hides the indicator, leaving the dialog open with
 * no message.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning;

import android.content.Context;

import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCreateTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryEndTaskResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public class NewTaskWarningPresenter implements NewTaskWarningContract.Presenter {
    private NewTaskWarningContract.View mView;
    private InventoryAPIComponent mAPIComponent;

    public NewTaskWarningPresenter(Context context, NewTaskWarningContract.View view) {
        mAPIComponent = new InventoryAPIComponent(context);
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 结束旧盘点任务，创建新盘点任务
     *
     * @param taskId 旧盘点任务Id
     * @param taskNo 旧盘点任务No
     */
    @Override
    public void endLastToCreateNewTask(long taskId, String taskNo) {
        // The indicator is shown once here and hidden in exactly one of the three terminal
        // callbacks below.
        mView.showLoadingIndicator();
        mAPIComponent.requestEndTask(taskId, taskNo, new RequestListener<InventoryEndTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryEndTaskResultDO resultDO) {
                //结束成功,创建新的扫描任务
                mAPIComponent.requestCreateTask(new RequestListener<InventoryCreateTaskResultDO>() {
                    @Override
                    protected void onSuccess2(InventoryCreateTaskResultDO resultDO) {
                        mView.hideLoadingIndicator();
                        InventoryCreateTaskResultDO.Model model = resultDO.getModel();
                        // The ids passed on belong to the new task returned by the create call,
                        // not the taskId and taskNo this method received.
                        mView.go2ScanPage(model.getStockCheckJobId(), model.getStockCheckNo(), model.getStockCheckStartTimeStr());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        mView.hideLoadingIndicator();
                    }
                });
            }

            @Override
            protected void onFail(int code, String message) {
                // The failure code and message are discarded here; only the loading state is
                // cleared.
                mView.hideLoadingIndicator();
            }
        });
    }



}
