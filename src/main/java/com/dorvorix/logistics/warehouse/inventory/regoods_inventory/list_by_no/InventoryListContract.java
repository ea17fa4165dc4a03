/*
 * Defines the two sides of the returned-goods inventory check search screen. The View takes user
 * actions and passes them, with the task id and task number, to the Presenter's searchByNo,
 * checkByOne and checkByList. The View's on-prefixed callbacks then apply search and submit
 * results to the list, the checked count and the select-all button.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no;

import com.dorvorix.logistics.warehouse.inventory.IBasePresenter;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;

import java.util.List;

public interface InventoryListContract {
    /**
     * Implemented by the screen activity; the doClick methods start work, and the on-prefixed
     * methods apply results to the shown list.
     */
    interface View extends IBaseView{

        /**
         * 初始化页面操作
         * 传入已盘点总数
         */
        void initPage(int checkedNum);

        /**
         * 更新已盘总数页面
         * @param checkedNum
         * @param totalNum
         */
        void updateCheckedNum(int checkedNum, int totalNum);

        /**
         * 通过退换货单或者订单号搜索
         * @param no
         */
        void doClickSearch(String no, long taskId, String taskNo);

        /**
         * 单个提交
         */
        void doClickCheckByOne(long goodId);

        /**
         * 点击 批量提交
         */
        void doClickCheckByList(List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> mGoodItems);

        /**
         * 点击全选按钮
         */
        void doClickSelectAll();

        /**
         * 断言是否全选，更新按钮状态
         * true:全选
         * false:未全选
         */
        void assertSelectAll();

        /**
         * 搜索成功展示操作
         */
        void onSearchSuccess(List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities);

        /**
         * 提示返回结果为null
         */
        void onSearchResultEmpty();

        /**
         * 搜索失败
         * @param msg
         */
        void onSearchFail(String msg);

        /**
         * 单个提交成功 操作
         */
        void onCheckByOneSuccess(long goodId);

        /**
         * 批量提交 成功 操作
         */
        void onCheckByListSuccessSortList();

        //更新全选按钮
        void updateSelectAllButton(boolean isAllSelected);
    }

    /**
     * The single and batch submits take record ids from returnSupplierInbId, together with the
     * task id and task number the screen received when it was opened.
     */
    interface Presenter extends IBasePresenter{
        /**
         * 按单号搜索
         * @param no 订单号或者退换货单号
         * @param taskNo
         */
        void searchByNo(String no, long taskId, String taskNo);

        /**
         * 单个提交
         * @param goodId
         */
        void checkByOne(long goodId, long taskId, String taskNo);

        /**
         * 批量提交
         * @param goodIds
         */
        void checkByList(List<Long> goodIds, long taskId, String taskNo);
    }
}
