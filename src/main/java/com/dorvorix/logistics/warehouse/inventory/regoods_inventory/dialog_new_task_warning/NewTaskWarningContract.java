/*
 * Declares the view and presenter pair for the dialog that warns before a new stock-check task is
 * created. The view shows the open task's details, confirms ending it, and opens the scan page.
 * The presenter ends the old task and creates the new one.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning;

import com.dorvorix.logistics.warehouse.inventory.IBasePresenter;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;

public interface NewTaskWarningContract {
    interface View extends IBaseView<Presenter> {

        void  clickEndCurrentTaskToCreateTask();

        void go2ScanPage(long taskId, String taskNo, String startTime);

        void  updateInfo();

    }

    interface Presenter extends IBasePresenter {

        void endLastToCreateNewTask(long taskId, String taskNo);

        void destroy();
    }

}
