/*
 * Decides the entry screen's task flow from the server's task-status reply, whose endJob value
 * marks whether the current stock-count task has ended. continueTask and checkHasTask read that
 * status once. createTask reads it and, only when endJob is not 0, sends a second request to
 * create a task. Each method shows the loading indicator once and hides it on every terminal
 * success and failure path, including a null model.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckHasTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCreateTaskResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public class InventoryMainPresenter implements InventoryMainContract.Presenter {
    InventoryAPIComponent mAPIComponent;
    InventoryMainContract.View mView;

    public InventoryMainPresenter(Activity activity, InventoryMainContract.View view) {
        mAPIComponent = new InventoryAPIComponent(activity);
        mView = view;
    }

    /**
     * 继续任务
     */
    @Override
    public void continueTask() {
        mView.showLoadingIndicator();
        mAPIComponent.requestCheckTaskStatus(new RequestListener<InventoryCheckHasTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckHasTaskResultDO resultDO) {
                mView.hideLoadingIndicator();
                InventoryCheckHasTaskResultDO.Model model = resultDO.getModel();
                // With a null model the indicator is already hidden and the page is left
                // unchanged.
                if (model != null) {
                    // 当继续的任务未完成，才进入扫描页；否则隐藏继续任务按钮。
                    if (model.getEndJob() == 0) {
                        mView.go2InventoryScan(model.getStockCheckJobId(),
                                model.getStockCheckNo(),
                                model.getStockCheckStartTimeStr());
                    } else {
                        // Any endJob other than 0 counts as finished, so the continue button is
                        // hidden instead of opening the scan screen.
                        mView.updatePageStatus(false);
                    }
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    /**
     * 新建任务
     */
    @Override
    public void createTask() {
        // The indicator stays shown across both the status and create requests and is hidden only
        // where the flow ends.
        mView.showLoadingIndicator();

        // 1. 先确认当前是否有盘点任务
        mAPIComponent.requestCheckTaskStatus(new RequestListener<InventoryCheckHasTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckHasTaskResultDO resultDO) {
                InventoryCheckHasTaskResultDO.Model model = resultDO.getModel();
                if (model != null) {
                    // 2. 如果有未完成的盘点任务，则提示并更新数据
                    if (model.getEndJob() == 0) {
                        // Hidden here because no second request follows on this branch.
                        mView.hideLoadingIndicator();

                        String taskNo = model.getStockCheckNo();
                        String taskStartTime = model.getStockCheckStartTimeStr();
                        long taskId = model.getStockCheckJobId();

                        mView.showNewTaskWarning(taskNo, taskStartTime, taskId);
                        // The continue button is also revealed, since an unfinished task exists.
                        mView.updatePageStatus(true);
                    } else {
                        // 3. 如果当前没有未完成的任务，直接新建一个
                        mAPIComponent.requestCreateTask(new RequestListener<InventoryCreateTaskResultDO>() {
                            @Override
                            protected void onSuccess2(InventoryCreateTaskResultDO resultDO) {
                                mView.hideLoadingIndicator();
                                InventoryCreateTaskResultDO.Model model = resultDO.getModel();
                                // A null create model hides the indicator but does not navigate.
                                if (model != null) {
                                    // 4. 进入盘点扫描页
                                    mView.go2InventoryScan(model.getStockCheckJobId(),
                                            model.getStockCheckNo(),
                                            model.getStockCheckStartTimeStr());
                                }
                            }

                            @Override
                            protected void onFail(int code, String message) {
                                mView.hideLoadingIndicator();
                            }
                        });
                    }
                } else {
                    // Without a status model no task is created and the flow stops.
                    mView.hideLoadingIndicator();
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    /**
     * Nothing runs on start; the activity drives each request.
     */
    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // mAPIComponent is not cleared here, so later calls still reach the destroyed component.
        if (mAPIComponent != null) {
            mAPIComponent.destroy();
        }
    }

    /**
     * 检查当前是否有进行中的盘点任务
     */
    @Override
    public void checkHasTask() {
        mView.showLoadingIndicator();
        mAPIComponent.requestCheckTaskStatus(new RequestListener<InventoryCheckHasTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckHasTaskResultDO resultDO) {
                mView.hideLoadingIndicator();
                InventoryCheckHasTaskResultDO.Model model = resultDO.getModel();
                if (model != null) {
                    // hasTask is true for any endJob except 1: 0 shows the button and 1 hides it.
                    // A value such as 2 would show it here, while continueTask, which tests for 0,
                    // would hide it.
                    boolean hasTask = !(model.getEndJob() == 1);
                    mView.updatePageStatus(hasTask);
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }
}
