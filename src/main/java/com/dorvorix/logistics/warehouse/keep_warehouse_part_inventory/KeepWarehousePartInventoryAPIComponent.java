/*
 * Builds the part-inventory requests: each method turns its arguments into either a parameter map
 * for a GET or a request object for a POST, and hands it to the inherited HTTP helper together
 * with an endpoint constant and the caller's listener. It keeps no state of its own, so calls are
 * independent of each other and results arrive only through the supplied listener.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.request_do.GetAlreadyInventoryListDataRequestDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.request_do.GetUnInventoryListDataRequestDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 保内中心仓配件盘点API接口汇总
 */

public class KeepWarehousePartInventoryAPIComponent extends BaseAPIComponent {

    /**
     * The activity is passed to the base component, which supplies the mCommonHttpUtil used by
     * every method here.
     */
    public KeepWarehousePartInventoryAPIComponent(Activity activity) {
        super(activity);
    }

    /**
     * 获取包裹信息, 扫描TTX包装袋的方法
     *
     * @param TTXPackageNo         包装袋编号
     * @param commonRequestListener
     */
    public void requestGetTTXPackageInfo(String TTXPackageNo, CommonRequestListener commonRequestListener) {

        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("packageNo", TTXPackageNo);

        mCommonHttpUtil.doGetRequest(SpApiInfo.TTX_PACKAGE_SCAN, bizParams, commonRequestListener);
    }

    /**
     * 按时间段分页获取配件列表: 未盘点/已盘点
     * @param inventoryStatus 盘点状态，2为未盘点，3为已盘点
     * @param commonRequestListener
     */
    public void requestGetPartDataByScanCode(int pageIndex, int pageSize, String startTime, String endTime, int inventoryStatus, CommonRequestListener commonRequestListener) {
        // Status 2 and 3 select different request types, time fields and endpoints; any other
        // value sends nothing and the listener is never called.
        if (2 == inventoryStatus) {//未盘点
            GetUnInventoryListDataRequestDO requestDO = new GetUnInventoryListDataRequestDO();
            requestDO.setReceiveStartQueryTime(startTime);
            requestDO.setReceiveEndQueryTime(endTime);
            GetUnInventoryListDataRequestDO.Page page = new GetUnInventoryListDataRequestDO.Page();
            page.setCurrent(pageIndex);
            page.setSize(pageSize);
            requestDO.setPage(page);
            mCommonHttpUtil.doPostRequest(SpApiInfo.KWPI_GET_UNINVENTORY_LIST_DATA, requestDO, commonRequestListener);

        } else if (3 == inventoryStatus) {//已经盘点
            GetAlreadyInventoryListDataRequestDO requestDO = new GetAlreadyInventoryListDataRequestDO();
            requestDO.setInventoriedStartQueryTime(startTime);
            requestDO.setInventoriedEndQueryTime(endTime);
            // The page object type comes from the un-inventoried request class and is set on the
            // already-inventoried request as well, with the same current index and size.
            GetUnInventoryListDataRequestDO.Page page = new GetUnInventoryListDataRequestDO.Page();
            page.setCurrent(pageIndex);
            page.setSize(pageSize);
            requestDO.setPage(page);
            mCommonHttpUtil.doPostRequest(SpApiInfo.KWPI_GET_ALREADY_INVENTORY_LIST_DATA, requestDO, commonRequestListener);
        }
    }

    /**
     * 根据配件包装袋/标签获取配件信息
     * @param commonRequestListener
     */
    public void requestConfirm(String packageId, int packageType, CommonRequestListener commonRequestListener) {
        // This overload queries package data by id and type as a GET; the other requestConfirm,
        // taking a model, posts the confirmation.
        Map<String, Object> params = new HashMap<>();
        params.put("packageId", packageId);
        params.put("packageType", packageType);
        mCommonHttpUtil.doGetRequest(SpApiInfo.KWPI_GET_PACKAGE_DATA, params, commonRequestListener);
    }


    /**
     * 用户对扫码结果确认,发起盘点
     * @param packageData
     * @param commonRequestListener
     */
    public void requestConfirm(KeepWarehousePartInventoryPackageDataResultDO.Model packageData, CommonRequestListener commonRequestListener) {
        // The model received from the package query is sent back as the POST body.
        mCommonHttpUtil.doPostRequest(SpApiInfo.KWPI_CONFIRM_INVENTORY , packageData, commonRequestListener);
    }

    /**
     * 获取时间段内已盘点件数
     *
     */
    public void requestGetInventoryNum(String startTime, String endTime, CommonRequestListener commonRequestListener) {
        // Reuses the already-inventoried request type but sets no page, so only the time window is
        // sent.
        GetAlreadyInventoryListDataRequestDO requestDO = new GetAlreadyInventoryListDataRequestDO();
        requestDO.setInventoriedStartQueryTime(startTime);
        requestDO.setInventoriedEndQueryTime(endTime);
        mCommonHttpUtil.doPostRequest(SpApiInfo.KWPI_GET_INVENTORY_NUM, requestDO, commonRequestListener);
    }
}
