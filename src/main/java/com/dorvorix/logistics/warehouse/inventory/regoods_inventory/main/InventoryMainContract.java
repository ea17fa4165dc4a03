/*
 * Pairs the presenter and view interfaces of the stock-count entry screen. The view forwards its
 * two task button clicks to the presenter, and the presenter answers by toggling the continue
 * button, warning about an unfinished task or opening the scan screen.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main;

import com.dorvorix.logistics.warehouse.inventory.IBasePresenter;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;

public interface InventoryMainContract {
    /**
     * The shown implementation releases its network component in destroy, which the view calls
     * when it is destroyed.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 建立新任务
         */
        void createTask();

        /**
         * 继续当前任务
         */
        void continueTask();

        /**
         * 销毁
         */
        void destroy();

        /**
         * 检查是否有盘点任务
         */
        void checkHasTask();
    }

    /**
     * Loading show/hide calls come from IBaseView and are issued around every presenter request.
     */
    interface View extends IBaseView {
        /**
         * 初始化页面状态
         */
        void initPageStatus(boolean hasInventoryTask);

        /**
         * 更新页面状态
         */
        void updatePageStatus(boolean hasInventoryTask);

        /**
         * 显示新建任务弹窗提示
         */
        void showNewTaskWarning(String taskNo, String taskStartTime, long taskId);

        /**
         * 进入盘点扫描页
         */
        void go2InventoryScan(long stockCheckJobId, String stockCheckNo, String stockCheckStartTime);

        /**
         * 点击新的任务按钮
         */
        void clickNewTask();

        /**
         * 继续任务
         */
        void clickContinueTask();
    }
}
