/*
 * Drives the search-by-number list screen: it asks the server for the inventory records matching a
 * number, then fetches a part status for each record one request at a time, and only then hands
 * the list to the view. Single-item and batch check-off requests report back through the view and
 * refresh the two checked-count figures from the response. Every request shows the view's loading
 * indicator first and hides it in each success and failure callback. During the per-record status
 * chain the view therefore sees one show/hide pair per record.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryBatchCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class InventoryListPresenter implements InventoryListContract.Presenter {
    private InventoryAPIComponent mAPIComponent;
    private InventoryListContract.View mView;

    public InventoryListPresenter(Activity activity, InventoryListContract.View view) {
        // The API component is built from the activity and lives as long as this presenter.
        mAPIComponent = new InventoryAPIComponent(activity);
        mView = view;
    }

    @Override
    public void searchByNo(String queryNo, long stockCheckJobId, String stockCheckNo) {
        mView.showLoadingIndicator();
        mAPIComponent.requestGoodListByNo(queryNo, stockCheckJobId, stockCheckNo,
                new RequestListener<InventorySearchByNoResultDO>() {
                    @Override
                    protected void onSuccess2(InventorySearchByNoResultDO resultDO) {
                        mView.hideLoadingIndicator();
                        InventorySearchByNoResultDO.Model model = resultDO.getModel();

                        // A null model, a null record list and an empty list all end in
                        // onSearchResultEmpty. Only a non-empty list goes on to the status
                        // lookups.
                        if (model != null
                                && model.getInventoryCheckRecordEntities() != null
                                && !model.getInventoryCheckRecordEntities().isEmpty()) {
                            checkPartsStatus(model);
                        } else {
                            mView.onSearchResultEmpty();
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        mView.hideLoadingIndicator();
                        // Only the server message reaches the view; the failure code is not used.
                        mView.onSearchFail(message);
                    }
                });

    }

    /**
     * 多次请求PDA订单状态
     */
    private void checkPartsStatus(InventorySearchByNoResultDO.Model model) {
        // The loop finds the first non-null record whose status is not yet fetched, starts one
        // request for it and returns. Each callback marks that record done and calls this method
        // again, which rescans from the start. For 3 records this makes 3 sequential requests and
        // 4 calls of this method, and only the last call, finding nothing pending, reaches the
        // view update below.
        for (final InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean entitiesBean : model.getInventoryCheckRecordEntities()) {

            // Null entries are skipped without a request but stay in the list given to the view.
            if (entitiesBean != null && !entitiesBean.isCheckPartStatusDone()) {

                mView.showLoadingIndicator();
                mAPIComponent.requestPartStatus(entitiesBean.getReturnSupplierInbId(),
                        new RequestListener<CommonResultDO<String>>() {
                            @Override
                            protected void onSuccess2(CommonResultDO<String> resultDO) {
                                mView.hideLoadingIndicator();
                                // The part status text is taken from the response's message field.
                                entitiesBean.setPartStatus(resultDO.getMessage());
                                entitiesBean.setCheckPartStatusDone(true);
                                checkPartsStatus(model);
                            }

                            @Override
                            protected void onFail(int code, String message) {
                                mView.hideLoadingIndicator();
                                // A failed lookup still marks the record done without setting its
                                // status, so the chain moves on instead of retrying that record.
                                entitiesBean.setCheckPartStatusDone(true);
                                checkPartsStatus(model);
                            }
                        });
                // Returning after starting one request keeps the lookups sequential and stops the
                // list from being shown before every pending record has been handled.
                return;
            }
        }

        // 更新列表
        mView.onSearchSuccess(model.getInventoryCheckRecordEntities());
        // 刷新当前盘点已完成的商品总数和该单已经盘点的商品总数
        mView.updateCheckedNum(model.getCurrentUserTotalCount(), model.getTotalCount());
    }

    @Override
    public void checkByOne(final long returnSupplierInbId, long stockCheckJobId, String stockCheckNo) {
        mView.showLoadingIndicator();
        mAPIComponent.requestCheckGoodByNo(returnSupplierInbId, stockCheckJobId, stockCheckNo,
                new RequestListener<InventoryScanCheckResultDO>() {
                    @Override
                    protected void onSuccess2(InventoryScanCheckResultDO resultDO) {
                        mView.hideLoadingIndicator();
                        // The view gets the checked record's id so it can update that row, then
                        // both counts come from the response model.
                        mView.onCheckByOneSuccess(returnSupplierInbId);
                        //更新数量
                        mView.updateCheckedNum(resultDO.getModel().getCurrentUserTotalCount(),
                                resultDO.getModel().getTotalCount());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // On failure the indicator is hidden and nothing else reaches the view.
                        mView.hideLoadingIndicator();
                    }
                });
    }

    @Override
    public void checkByList(List<Long> returnSupplierInbIds, long stockCheckJobId, String stockCheckNo) {
        mView.showLoadingIndicator();
        mAPIComponent.requestBatchCheck(returnSupplierInbIds, stockCheckJobId, stockCheckNo,
                new RequestListener<InventoryBatchCheckResultDO>() {
                    @Override
                    protected void onSuccess2(InventoryBatchCheckResultDO resultDO) {
                        mView.hideLoadingIndicator();
                        // Batch success only tells the view to re-sort its list; no ids are passed
                        // back.
                        mView.onCheckByListSuccessSortList();
                        //更新数量
                        mView.updateCheckedNum(resultDO.getModel().getCurrentUserTotalCount(),
                                resultDO.getModel().getTotalCount());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        mView.hideLoadingIndicator();
                    }
                });
    }


    /**
     * Nothing runs on start; work begins with searchByNo.
     */
    @Override
    public void start() {

    }
}
