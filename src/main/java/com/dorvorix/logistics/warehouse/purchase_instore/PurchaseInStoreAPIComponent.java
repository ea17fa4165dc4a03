/*
 * Builds request parameters for the purchase in-store flow and sends them through the inherited
 * mCommonHttpUtil. The server's response goes to the caller's CommonRequestListener. Every request
 * is a GET except requestConfirmInstore, which is a POST. Several parameter keys differ from the
 * Java argument names, so the key in each put call is what the server receives.
 */
package com.dorvorix.logistics.warehouse.purchase_instore;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;

import java.util.HashMap;
import java.util.Map;

public class PurchaseInStoreAPIComponent extends BaseAPIComponent {

    public PurchaseInStoreAPIComponent(Activity activity) {
        super(activity);
    }

    public void requestScanBatchNo(String batchNo, CommonRequestListener requestListener) {

        Map<String, Object> params = new HashMap<>();
        // The batch number is sent under the key outBatchNo, the same key requestGetHistoryList
        // uses.
        params.put("outBatchNo", batchNo);

        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_SCAN_BATCH_NO, params, requestListener);
    }

    public void requestScanParts(long masterId, String code, CommonRequestListener requestListener) {

        Map<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        // The scanned code is sent as returnSupplierInbId alongside the master id.
        params.put("returnSupplierInbId", code);

        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_SCAN_PARTS, params, requestListener);
    }

    public void requestTranslateREGoodsTagId(String code, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("smsReturnGoodsDetailId", code);

        mCommonHttpUtil.doGetRequest(SpApiInfo.TRANSLATE_REGOODS_TAG_ID, params, requestListener);
    }

    public void requestPrintData(long id, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // This request goes to the SALES_OUTSTORE_PRINT_DATA endpoint with the record id.
        mCommonHttpUtil.doGetRequest(SpApiInfo.SALES_OUTSTORE_PRINT_DATA, params, requestListener);
    }

    public void requestConfirmChangeOrderTag(long outId, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("outId", outId);

        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_CONFIRM_CHANGE_ORDER_TAG, params, requestListener);
    }

    public void requestConfirmInstore(long oldReturnSupplierInbId, long masterId, boolean isSelectedSupplier, long supplierId, String supplierName, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldReturnSupplierInbId", oldReturnSupplierInbId);
        params.put("masterId", masterId);
        // The flag is inverted. When a supplier is selected, isSupplier is 0 and supplierId and
        // supplierName are added. When none is selected, isSupplier is 1 and neither supplier
        // field is sent.
        params.put("isSupplier", isSelectedSupplier ? 0 : 1);
        if (isSelectedSupplier) {
            params.put("supplierId", supplierId);
            params.put("supplierName", supplierName);
        }

        mCommonHttpUtil.doPostRequest(SpApiInfo.PURCHASE_INSTORE_CONFIRM_INSTORE, params, requestListener);
    }

    public void requestPrintInstoreTag(long id, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as sellInbDetailId to the V2 tag-print endpoint.
        params.put("sellInbDetailId", id);
        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_PRINT_INSTORE_V2_TAG, params, requestListener);
    }

    public void requestRefreshSupplierList(CommonRequestListener requestListener) {
        // This request takes no parameters and passes null instead of a map.
        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_REFRESH_SUPPLIER_LIST, null, requestListener);
    }

    public void requestGetHistoryList(String outBatchNo, CommonRequestListener requestListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("outBatchNo", outBatchNo);
        mCommonHttpUtil.doGetRequest(SpApiInfo.PURCHASE_INSTORE_GET_HISTORY_LIST, params, requestListener);
    }

}
