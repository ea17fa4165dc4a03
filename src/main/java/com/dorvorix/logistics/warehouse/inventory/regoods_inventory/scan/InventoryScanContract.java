/*
 * Defines the pair of interfaces that splits the inventory scan screen into a view and a
 * presenter. The view side receives user actions and the results of lookups. The presenter side
 * takes task ids and codes and does the lookups and the task finishing. Several view callbacks
 * feed their ids straight back into presenter methods.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan;

import com.dorvorix.logistics.warehouse.inventory.IBasePresenter;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;

public interface InventoryScanContract {
    /**
     * Implemented by InventoryScanActivity. The on- and show- methods are the points where
     * presenter results come back in.
     */
    interface View extends IBaseView {

        void clickSearchEditText();

        void toSearchNo();

        void scanCode();

        void clickFinishTask();

        void onFinishTaskFail(String msg);

        void go2ListPage();

        void onScanFail();

        void onScanSuccess(String code);

        void onCheckGoodSuccess(InventoryScanCheckResultDO.Model model);

        void showGoodCheckedLatest(InventoryScanCheckResultDO.Model model);

        void onCheckGoodAlreadyChecked();

        void showGoodAlreadyCheckedWarning();

        void showFinishingTaskDialog(int checkedCount, int mTaskTotalCount);

        void updateCheckedNum(int num, int total);

        void close();

        void onGetSmsReturnGoodDetailIdSuccess(long regoodsDetailId);

        void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId);

        void onTranslateREGoodsTagIdFail(String msg);

        void onPartStatusError(String msg, long returnSupplierInbId);
    }

    /**
     * Every lookup takes the task id and number where it needs them, so the presenter does not
     * have to keep the task itself.
     */
    interface Presenter extends IBasePresenter {
        void toFinishTask(long mTaskId, String mTaskNo);

        /**
         * Called after a parts-status warning has been confirmed, with the same inbound id that
         * checkPartsStatus was given.
         */
        void checkGoodByNo(long code, long taskId, String taskNo);

        void finallyFinishTask();

        void requestCheckedCount(long taskId, String taskNo);

        void translateREGoodsTagId(long tagId);

        void getSmsReturnGoodDetailIdByOldPartCode(String code);

        void checkPartsStatus(long returnSupplierInbId, long taskId, String taskNo);


    }
}
