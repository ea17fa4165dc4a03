/*
 * Wraps each inventory server call. Every method builds a parameter map or a request object, picks
 * an endpoint constant, and hands both with the caller's listener to one shared CommonHttpUtil, so
 * results arrive only through those listeners. Two families are served: task-based returned-goods
 * inventory, keyed by stockCheckJobId and stockCheckNo, and proprietary inventory, keyed by an
 * inventoryId. The component is built from a Context, and destroy hands teardown to the helper.
 */
package com.dorvorix.logistics.warehouse.inventory;

import android.content.Context;

import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryBatchCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckHasTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckedCountResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCreateTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryEndTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request.BatchCheckRequestDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request.CheckedCountRequestDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request.EndTaskRequestDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request.GoodListByNoRequestDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request.ScanCheckRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryAPIComponent {
    /**
     * Created once in the constructor and shared by every request; it is public, so callers can
     * reach it directly, and destroy leaves the reference in place.
     */
    public CommonHttpUtil mCommonHttpUtil;

    public InventoryAPIComponent(Context context) {
        mCommonHttpUtil = new CommonHttpUtil(context);
    }

    /**
     * Sends an empty string as the POST body rather than a map or a request object.
     */
    public void requestCheckTaskStatus(RequestListener<InventoryCheckHasTaskResultDO> requestListener) {
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_CHECK_HAS_TASK, "", requestListener);
    }

    /**
     * A GET with no parameters; the reply is parsed as InventoryCreateTaskResultDO.
     */
    public void requestCreateTask(RequestListener<InventoryCreateTaskResultDO> requestListener) {
        mCommonHttpUtil.doGetRequest(SpApiInfo.INVENTORY_CREATE_TASK, null, requestListener);
    }

    /**
     * The null check guards the helper call, and each further call is forwarded to
     * CommonHttpUtil.destroy again.
     */
    public void destroy() {
        if (mCommonHttpUtil != null) {
            mCommonHttpUtil.destroy();
        }
    }

    /**
     * Sends the inbound id as a long under returnSupplierInbId; the reply is a generic result that
     * wraps a String.
     */
    public void requestPartStatus(long returnSupplierInbId, RequestListener<CommonResultDO<String>> requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", returnSupplierInbId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.INVENTORY_CHECK_PART_STATUS, params, requestListener);
    }

    /**
     * The three ids are wrapped in a ScanCheckRequestDO and posted as the body.
     */
    public void requestCheckGoodByNo(long returnSupplierInbId, long stockCheckJobId, String stockCheckNo, RequestListener<InventoryScanCheckResultDO> requestListener) {
        ScanCheckRequestDO requestDO = new ScanCheckRequestDO(returnSupplierInbId, stockCheckJobId, stockCheckNo);
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_SCAN_CHECK, requestDO, requestListener);
    }

    public void requestFinishTask(CommonRequestListener commonRequestListener) {

    }

    /**
     * Same as the single check, but for a list of ids in one post; the list goes to
     * BatchCheckRequestDO as given, so an empty or null list is left to that class and the server.
     */
    public void requestBatchCheck(List<Long> returnSupplierInbIds, long stockCheckJobId, String stockCheckNo, RequestListener<InventoryBatchCheckResultDO> requestListener) {
        BatchCheckRequestDO requestDO = new BatchCheckRequestDO(returnSupplierInbIds, stockCheckJobId, stockCheckNo);
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_BATCH_CHECK, requestDO, requestListener);
    }

    /**
     * queryParam travels with the job id and number inside a GoodListByNoRequestDO body.
     */
    public void requestGoodListByNo(String queryParam, long stockCheckJobId, String stockCheckNo, RequestListener<InventorySearchByNoResultDO> requestListener) {
        GoodListByNoRequestDO requestDO = new GoodListByNoRequestDO(queryParam, stockCheckJobId, stockCheckNo);
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_SEARCH_BY_NO, requestDO, requestListener);
    }

    /**
     * The task is named by both the job id and its number, and both go into the request body.
     */
    public void requestEndTask(long stockCHeckJobId, String stockCheckNo, RequestListener<InventoryEndTaskResultDO> requestListener) {
        EndTaskRequestDO requestDO = new EndTaskRequestDO(stockCHeckJobId, stockCheckNo);
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_END_TASK, requestDO, requestListener);
    }

    /**
     * Posts the same job id and number pair to fetch how many items the task has checked so far.
     */
    public void requestCheckedCount(long stockCheckJobId, String stockCheckNo, RequestListener<InventoryCheckedCountResultDO> requestListener) {
        CheckedCountRequestDO requestDO = new CheckedCountRequestDO(stockCheckJobId, stockCheckNo);
        mCommonHttpUtil.doPostRequest(SpApiInfo.INVENTORY_CHECKED_COUNT, requestDO, requestListener);
    }

    /**
     * A GET that sends the old code under the key oldREQCode.
     */
    public void requestGetSmsReturnGoodDetailIdByOldPartCode(String oldREQCode, CommonRequestListener commonRequestListener) {
        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("oldREQCode", oldREQCode);
        mCommonHttpUtil.doGetRequest(SpApiInfo.INVENTORY_OLD_CODE, bizParams, commonRequestListener);
    }


    /**
     * The code string is sent under smsReturnGoodsDetailId, so the caller passes that detail id as
     * text.
     */
    public void requestTranslateREGoodsTagId(String code, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("smsReturnGoodsDetailId", code);
        mCommonHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_REGOODS_TAG_ID, params, commonRequestListener);
    }

    /**
     * The orderId argument is sent under the key orderNo.
     */
    public void requestGetInventoriedList(String orderId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.INVENTORY_GET_INVENTORIED_LIST, params, commonRequestListener);
    }

    /**
     * Keyed by returnSupplierInbId as a long, in the same way as requestPartStatus.
     */
    public void requestPrintTag(long returnSupplierInbId, CommonRequestListener commonRequestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", returnSupplierInbId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.RETURN_SUPPLIER_INSTORE_PRINT_TAG, params, commonRequestListener);
    }

    /**
     * 仓库专有盘点，获取目前是否已经开启盘点的状态，无参数
     * @param commonRequestListener
     */
    public void requestGetProprietaryInventoryStatus(CommonRequestListener commonRequestListener) {
        // Passes null instead of an empty map, as requestCreateTask and
        // requestNewProprietaryInventory also do.
        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_PROPRIETARY_INVENTORY_STATUS, null, commonRequestListener);
    }

    /**
     * 扫码盘点
     * @param code 运单编号
     * @param inventoryId 新建盘点成功后服务器返回的盘点ID
     * @param commonRequestListener
     */
    public void requestProprietaryInventoryScan(String code, long inventoryId, CommonRequestListener commonRequestListener) {
        // Here returnSupplierInbId carries the scanned code as a String, whereas requestPartStatus
        // and requestPrintTag send it as a long.
        Map<String, Object> params = new HashMap<>();
        params.put("returnSupplierInbId", code);
        params.put("inventoryId", inventoryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.PROPRIETARY_INVENTORY_SCAN, params, commonRequestListener);
    }

    /**
     * 新建一个盘点
     * @param commonRequestListener
     */
    public void requestNewProprietaryInventory(CommonRequestListener commonRequestListener) {
        // Each call issues a separate request with no parameters.
        mCommonHttpUtil.doGetRequest(SpApiInfo.PROPRIETARY_INVENTORY_NEW_INVENTORY, null, commonRequestListener);
    }

    /**
     * 目前已扫的运单列表
     * @param inventoryId
     * @param commonRequestListener
     */
    public void requestProprietaryInventoryScannedPartList(long inventoryId, CommonRequestListener commonRequestListener) {
        // Like the count and finish calls, sends only inventoryId as a long.
        Map<String, Object> params = new HashMap<>();
        params.put("inventoryId", inventoryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.PROPRIETARY_INVENTORY_SCANNED_LIST, params, commonRequestListener);
    }

    /**
     * 获取已盘点的配件数量
     * @param inventoryId
     * @param commonRequestListener
     */
    public void requestGetScannedPartNum(long inventoryId, CommonRequestListener commonRequestListener) {
        // Returns a count rather than the list above, for the same inventoryId.
        Map<String, Object> params = new HashMap<>();
        params.put("inventoryId", inventoryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.GET_PROPRIETARY_INVENTORY_SCANNED_PART_NUM, params, commonRequestListener);
    }

    /**
     * 完成盘点
     * @param inventoryId
     * @param commonRequestListener
     */
    public void requestProprietaryInventoryFinish(long inventoryId, CommonRequestListener commonRequestListener) {
        // This class keeps no local state, so nothing here blocks further scan calls with the same
        // inventoryId after finishing.
        Map<String, Object> params = new HashMap<>();
        params.put("inventoryId", inventoryId);
        mCommonHttpUtil.doGetRequest(SpApiInfo.PROPRIETARY_INVENTORY_FINISH, params, commonRequestListener);
    }
}
