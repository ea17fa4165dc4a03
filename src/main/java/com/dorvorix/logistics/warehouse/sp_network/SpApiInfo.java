/*
 * Catalogues the server endpoints the app calls. Each constant pairs a relative path, the class
 * its response is parsed into, and an integer request method. The two-argument constructor leaves
 * the method at 1, and the three-argument form sets it, always to 0 in the entries shown. Callers
 * pick a constant and then read `getCompleteUrl`, `getMethod` and `getDataObject` from it. Enum
 * constants are single shared instances, so a path changed through `setApiUrl` stays changed for
 * every later caller in the process.
 */
package com.dorvorix.logistics.warehouse.sp_network;

import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.result_do.ListResultDO;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.config.model.ConfigInfo;
import com.dorvorix.logistics.warehouse.exception_register.already_list.result_do.AlreadyListResultDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedLocationDataResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.result_do.AlreadyExpressedSupplierResultDO;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.list.result_do.ElectronicReceiptListResultDO;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryNewTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryStatusResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScanResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScannedListResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryBatchCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckHasTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckedCountResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCreateTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryEndTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.OldREQCodeReusltDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.result_do.InventoryPrintTagResultDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryListResultDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.PrintInstoreTagResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.ScanPartsResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.SupplierListResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsPricingInfoResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsResponseDepartAndReasonResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsTagDataResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.RefundGoodsTagDataResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.ReturnSupplierCommunicateInfuResultDO;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.result_do.ExceptionCustomerRegisterResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryExpressInfoResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.result_do.BatchInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.receive.result_do.REGoodsReceiveListResultDO;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.result_do.SamplingDetailResultDO;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.result_do.ReplinishmentInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.result_do.ReplenishmentInstoreListResultDO;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.audit.result_do.ReturnSupplierAuditListResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.detail.result_do.ReturnSupplierCancleCheckDetailResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.result_do.ReturnSupplierPartsList;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.result_do.ReturnSupplierList;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierConfirmPickResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataScanResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailPrintTagResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.result_do.InstoreListResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.result_do.ReturnSupplierInstoreScanListResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.result_do.SalesOutStoreOrgListResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.CreateNewBatchResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScanResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScannedPartsListResultDO;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.ReturnSupplierTagResultData;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sampling.error_register.add.result_do.SamplingErrorRegisterInfoResultDO;
import com.dorvorix.logistics.warehouse.sampling.error_register.list.result_do.SamplingErrorListResultDO;
import com.dorvorix.logistics.warehouse.sampling.list.result_do.SamplingListResultDO;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.result_do.SamplingUnqualifiedListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransPrintTagResultDO;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.result_do.TakeOverTransConfirmResultDO;

/**
 * The constant, not the path, identifies a call. Several constants share one path but name
 * different result classes, so the constant a caller passes decides how that same response is
 * parsed.
 */
public enum SpApiInfo {
    /**
     * This passes method 0 explicitly, so `getMethod` returns 0 for login. `getCompleteUrl` yields
     * `Config.HOST` followed by "/user/login.do".
     */
    SP_LOGIN("/user/login", UserInfo.class, 0),
    /**
     * This follows the same pattern as login: a three-argument entry with method 0, and its
     * response is parsed into `ConfigInfo`.
     */
    SP_GET_CONFIG("/appConfig/queryAppConfig", ConfigInfo.class, 0),

    //异常登记
    ER_GET_DETAIL("/register/exception/getOrderDetail", DetailResultDO.class, 0),
    /**
     * Two-argument entries like this one keep the field's starting value of 1. The method is set
     * per entry and cannot be inferred from whether a path reads or writes:
     * `REGI_INVENTORY_FINISH_INVENTORY` confirms with 0, while `REGI_GET_ALREADY_INVENTORY_LIST`
     * lists with 1.
     */
    ER_CONFIRM("/register/exception/submit", CommonResultDO.class),
    ER_GET_ALREADY_LIST("/register/exception/getExceptionList", AlreadyListResultDO.class),

    //销退领件 check
    REGC_FIND_REGOODS_LIST("/returnGoods/check/getByOrderIdOrDetailId", REGoodsListResultDO.class, 0),
    /**
     * This shares `REGoodsListResultDO` with the order-id and refund-package lookups beside it.
     * One parsing path can therefore handle all three ways of finding returned goods.
     */
    REGC_FIND_REGOODS_LIST_BY_QRCODE("/returnGoods/check/getByOpReturnGoodsDetailId", REGoodsListResultDO.class, 0),
    REGC_FIND_REFUNDGOODS_LIST_BY_EXPRESS("/returnGoods/check/scanRefundPackage", REGoodsListResultDO.class, 0),
    REGC_GET_DETAIL("/returnGoods/check/getDetailBySmsReturnGoodsDetailId", REGoodsDetailResultDO.class, 0),
    REGC_GET_REGOODS_PRICING_INFO("/returnGoods/check/getPurchaseInfoByOrderDetailIdAndOrderId", REGoodsPricingInfoResultDO.class, 0),
    REGC_GET_RETURN_SUPPLIER_COMMUNICATE_INFO("/returnGoods/check/getSupplierCommunication", ReturnSupplierCommunicateInfuResultDO.class, 0),
    REGC_GET_EXCEPTION_CUSTOMER_REGISTER_DATA("/returnGoods/check/addBlacklistView", ExceptionCustomerRegisterResultDO.class, 0),
    /**
     * The refund and exchange-refund detail entries reuse `REGoodsDetailResultDO` from
     * `REGC_GET_DETAIL`. A field added to that class affects all three responses.
     */
    REGC_GET_REFUND_DETAIL("/returnGoods/check/refundPackageDetail", REGoodsDetailResultDO.class, 0),
    REGC_GET_EXCHANGE_REFUND_DETAIL("/returnGoods/check/exchangeRefundPackageDetail", REGoodsDetailResultDO.class, 0),
    REGC_GET_RESPONSE_DEPART_AND_REASON("/returnGoods/check/queryAllReason", REGoodsResponseDepartAndReasonResultDO.class, 0),

    /**
     * These three submit entries use the two-argument form, so all of them send method 1.
     */
    REGC_CONFIRM_CHECK("/returnGoods/check/submit", CommonResultDO.class),
    REGC_REFUND_CONFIRM_CHECK("/returnGoods/check/checkRefundPackage", CommonResultDO.class),
    REGC_EXCHANGE_REFUND_CONFIRM_CHECK("/returnGoods/check/checkREPackage", CommonResultDO.class),
    REGC_GET_REGOODS_TAG_DATA("/returnGoods/check/getQRcode", REGoodsTagDataResultDO.class, 0),
    /**
     * The path is the same as the next entry's, but the result class is `CommonResultDO` rather
     * than `RefundGoodsTagDataResultDO`. Both produce an identical URL, and `setApiUrl` on one
     * leaves the other's path untouched.
     */
    REGC_GET_RETURN_SUPPLIER_INB_ID("/returnGoods/check/getQRCodes", CommonResultDO.class, 0),
    REGC_GET_REFUND_GOODS_TAG_DATA("/returnGoods/check/getQRCodes", RefundGoodsTagDataResultDO.class, 0),
    REGC_GET_EXCHANGE_REFUND_GOODS_TAG_DATA("/returnGoods/check/getQRCodeFromERefund", RefundGoodsTagDataResultDO.class, 0),

    //销退领件 receive
    REGR_GET_REGOODS_RECEIVE_LIST_BY_ORDER_ID("/returnGoodsReceive/receiveList", REGoodsReceiveListResultDO.class, 0),
    /**
     * This has the same result class and method as the order-id receive lookup above. Only the
     * path differs between looking up by order and looking up by scanned code.
     */
    REGR_GET_REGOODS_RECEIVE_LIST_BY_QRCODE("/returnGoodsReceive/scanList", REGoodsReceiveListResultDO.class, 0),
    REGR_CONFIRM_RECEIVE("/returnGoodsReceive/submit", CommonResultDO.class),
    /**
     * This sits in the receive group but uses the `/returnGoods/check` prefix, the same as
     * `REGC_GET_EXCEPTION_CUSTOMER_REGISTER_DATA`. A change to that prefix must be made in both
     * groups.
     */
    REGR_CONFIRM_EXCEPTION_CUSTOMER_REGISTER("/returnGoods/check/addBlacklistSubmit", CommonResultDO.class),

    //销退盘点
    REGI_GET_ALREADY_INVENTORY_LIST("/countGoods/queryCountGoodsList", REGoodsAlreadyInventoryResultDO.class),
    /**
     * Unlike the list query just before it, which uses method 1, this express-info check passes 0.
     */
    REGI_CHECK_EXPRESS_INFO("/countGoods/queryExpressInfo", REGoodsAlreadyInventoryExpressInfoResultDO.class, 0),
    /**
     * Five lookups, by return code, return id, collection number, collection id and batch number,
     * all parse into `BatchInventoryDetailResultDO`. Callers can switch key type without changing
     * how they read the result.
     */
    REGI_GET_BATCH_INVENTORY_DETAIL_BY_REGOODS_NO("/countGoods/queryPreCountGoodsByReturnCode", BatchInventoryDetailResultDO.class, 0),
    REGI_GET_BATCH_INVENTORY_DETAIL_BY_REGOODS_ID("/countGoods/queryPreCountGoodsByReturnId", BatchInventoryDetailResultDO.class, 0),
    REGI_GET_BATCH_INVENTORY_DETAIL_BY_COLLECTION_NO("/countGoods/queryPreCountGoodsByCollectionNo", BatchInventoryDetailResultDO.class, 0),
    REGI_GET_BATCH_INVENTORY_DETAIL_BY_COLLECTION_ID("/countGoods/queryPreCountGoodsByCollectionId", BatchInventoryDetailResultDO.class, 0),
    REGI_GET_BATCH_INVENTORY_DETAIL("/countGoods/queryPreCountGoodsByBatchNo", BatchInventoryDetailResultDO.class, 0),
    REGI_BATCH_INVENTORY_CONFIRM("/countGoods/createCountGoods", BatchInventoryConfirmResultDO.class),  //创建销退盘点
    REGI_GET_INVENTORY_DETAIL("/countGoods/queryPreCountGoodsDetailById", REGoodsInventoryDetailResultDO.class, 0),
    /**
     * This is the detail-level counterpart of the batch confirm above. Its response has its own
     * confirm class, `REGoodsInventoryDetailConfirmResultDO`.
     */
    REGI_INVENTORY_DETAIL_CONFIRM("/countGoods/createCountGoodsDetails", REGoodsInventoryDetailConfirmResultDO.class),
    /**
     * This is a finishing call, yet it passes method 0. It is an example of why the method has to
     * be read from the entry.
     */
    REGI_INVENTORY_FINISH_INVENTORY("/countGoods/confirmCountGoods", CommonResultDO.class, 0),
    REGI_GET_INVENTORY_DETAIL_FOR_ALREADY_INVENTORY("/countGoods/queryCountGoodsDetail", REGoodsInventoryDetailResultDO.class, 0),

    //销退抽检
    REG_GET_SAMPLING_DETAIL("/returnGoods/check/getRandomInspectionDetailsByOrderDetailId", SamplingDetailResultDO.class, 0),

    //盘点
    INVENTORY_CHECK_HAS_TASK("/inventoryCheck/checkHasInInventoryCheckJob", InventoryCheckHasTaskResultDO.class),
    /**
     * The task-existence check before it uses the default 1, while creating a task passes 0.
     * Neighbouring calls in one flow can differ in method.
     */
    INVENTORY_CREATE_TASK("/inventoryCheck/createInventoryCheckJob", InventoryCreateTaskResultDO.class, 0),
    INVENTORY_CHECK_PART_STATUS("/inventoryCheck/queryPartsState", CommonResultDO.class, 0),
    INVENTORY_SCAN_CHECK("/inventoryCheck/scanInventoryCheck", InventoryScanCheckResultDO.class),
    INVENTORY_SEARCH_BY_NO("/inventoryCheck/queryParamInventoryCheck", InventorySearchByNoResultDO.class),
    INVENTORY_BATCH_CHECK("/inventoryCheck/batchInventoryCheck", InventoryBatchCheckResultDO.class),
    INVENTORY_END_TASK("/inventoryCheck/endInventoryCheckJob", InventoryEndTaskResultDO.class),
    INVENTORY_CHECKED_COUNT("/inventoryCheck/afterCheckGetCount", InventoryCheckedCountResultDO.class),
    /**
     * The result class name is spelled `OldREQCodeReusltDO` and must be referenced exactly as
     * written.
     */
    INVENTORY_OLD_CODE("/inventoryCheck/compatibilityOldOrder", OldREQCodeReusltDO.class),
    /**
     * Only this entry in the stock-check group parses into `InventoryPrintTagResultDO`. It is the
     * one that is not a scan, check or count call.
     */
    INVENTORY_GET_INVENTORIED_LIST("/inventoryCheck/inventoryProfit", InventoryPrintTagResultDO.class, 0),

    //自主盘点
    GET_PROPRIETARY_INVENTORY_STATUS("/selfSupportInventory/checkHasInventory", ProprietaryInventoryStatusResultDO.class, 0),
    /**
     * Every self-support inventory entry, from the status check through
     * `PROPRIETARY_INVENTORY_FINISH`, passes method 0.
     */
    PROPRIETARY_INVENTORY_SCAN("/selfSupportInventory/createInventoryParts", ProprietaryInventoryScanResultDO.class, 0),
    PROPRIETARY_INVENTORY_NEW_INVENTORY("/selfSupportInventory/createInventory", ProprietaryInventoryNewTaskResultDO.class, 0),
    PROPRIETARY_INVENTORY_SCANNED_LIST("/selfSupportInventory/inventoryPartsList", ProprietaryInventoryScannedListResultDO.class, 0),
    /**
     * The scanned-part count comes back as a `CommonResultDO` rather than a dedicated class.
     */
    GET_PROPRIETARY_INVENTORY_SCANNED_PART_NUM("/selfSupportInventory/currentCheckNum", CommonResultDO.class, 0),
    PROPRIETARY_INVENTORY_FINISH("/selfSupportInventory/endOfTask", CommonResultDO.class, 0),

    //集单打包
    COLLECT_PACKAGE_SCAN("/collectionPackage/scanCollectPackage", CollectionInfoResultDO.class, 0),
    /**
     * This duplicates `TRANSLATE_TTX_CODE` further down. Both have the same path, result class and
     * method, so either constant yields the same URL.
     */
    TTX_PACKAGE_SCAN("/logisticsPacked/queryTTXPackageId", CommonResultDO.class, 0),
    COLLECT_GET_PACKAGE_BY_DELIVERY_CODE("/collectionPackage/scanDeliveryCode", PackageInfoResultDO.class, 0),
    COLLECT_CONFIRM("/collectionPackage/confirmCollectionPackage", CommonResultDO.class),
    /**
     * The class is fully qualified because its simple name collides with the imported
     * `CollectionInfoResultDO`. This path is shared with `COLLECT_PACKAGE_SCAN` and
     * `SCAN_COLLECT_PACKAGE_NO`, giving three constants and three result classes for one URL.
     */
    UNCOLLECT_PACKAGE_SCAN("/collectionPackage/scanCollectPackage", com.dorvorix.logistics.warehouse.uncollect_package.detail.result_do.CollectionInfoResultDO.class, 0),
    /**
     * Collecting and uncollecting hit different paths under `/collectionPackage`, and both use
     * method 1.
     */
    UNCOLLECT_CONFIRM("/collectionPackage/cancelCollectPackage", CommonResultDO.class),

    //零件抽检
    SAMPLING_SCAN("/randomInspection/scanPackageInfoById", SamplingScanResultDO.class),
    SUBMIT_SAMPLING("/randomInspection/createSpotCheck", CommonResultDO.class),
    /**
     * In the sampling group, only the list by order number and the error-register info and list
     * queries pass 0. The scans, submits and the other list use 1.
     */
    GET_SAMPLING_LIST("/randomInspection/queryRecordsByOrderNo", SamplingListResultDO.class, 0),
    GET_SAMPLING_UNQUALIFIED_LIST("/randomInspection/queryRandomPackageByPage", SamplingUnqualifiedListResultDO.class),
    SUBMIT_EXCEPTION_FEEDBACK("/randomInspection/exceptionFeedback", CommonResultDO.class),
    SAMPLING_UNQUALIFIED_PRINT("/randomInspection/updateToTake", CommonResultDO.class),
    /**
     * The response parses into `ReturnSupplierTagResultData`, a class whose name ends in Data
     * rather than DO.
     */
    GET_RETURN_SUPPLIER_TAG_DATA("/randomInspection/queryPrintData", ReturnSupplierTagResultData.class),
    GET_SAMPLING_ERROR_REGISTER_ORDER_INFO("/randomInspection/recordInfo", SamplingErrorRegisterInfoResultDO.class, 0),
    SAMPLING_CONFIRM_ERROR_REGISTER("/randomInspection/add", CommonResultDO.class),
    GET_SAMPLING_ERROR_LIST_DATA("/randomInspection/queryRecordInfoByOrderId", SamplingErrorListResultDO.class, 0),

    //架位调整
    NAIL_BOX_SCAN("/bookCase/scanPackageInfoById", NailBoxScanResultDO.class),
    /**
     * The confirm and cancel entries for the shelf adjustment both use the default method and
     * `CommonResultDO`.
     */
    SUBMIT_NAIL_BOX("/bookCase/confirmBookCase", CommonResultDO.class),
    CANLCLE_NAIL_BOX("/bookCase/cancelBookCase", CommonResultDO.class),

    //待发件统计
    GET_WAIT_TO_EXPRESS_PACKAGE_DETAIL("/deliveryOrderStatistics/queryPreDeliveryPackageByCityId", HZExpressGoodsWaitToExpressPackageDetailResultDO.class, 0),
    /**
     * The package-detail query above passes 0, but this quality query uses the default 1.
     */
    GET_WAIT_TO_EXPRESS_PACKAGE_QUALITY("/deliveryOrderStatistics/queryDeliveryCodeInfoVo", HZExpressGoodsWaitToExpressPackageQualityResultDO.class),

    //已发件录入
    GET_ALREADY_EXPRESSED_SUPPLIER_LIST("/express/querySupplierNoUploadNum", AlreadyExpressedSupplierResultDO.class, 0),
    /**
     * Listing by order and listing by package number both parse into
     * `AlreadyExpressedOrderResultDO` and use method 1.
     */
    GET_ALREADY_EXPRESSED_ORDER_LIST("/express/queryNoUploadExpressOrderList", AlreadyExpressedOrderResultDO.class),
    GET_ALREADY_EXPRESSED_ORDER_LIST_BY_PACKAGE_NO("/express/queryNoUploadListByPackageNo", AlreadyExpressedOrderResultDO.class),
    GET_ALREADY_EXPRESSED_LOCATION_DATA("/express/queryAllOfflineCityName", AlreadyExpressedLocationDataResultDO.class, 0),
    /**
     * This saves express pictures. The upload itself is a separate call, `UPLOAD_IMAGE`.
     */
    CONFIRM_ALREADY_EXPRESSED_UPLOAD("/express/saveExpressPicture", CommonResultDO.class),

    //集采发车
    GET_LOCATION_INFO_WITH_PLATE("/batchDelivery/scanPlateNumber", LocationInfoWithPlateResultDO.class, 0),
    /**
     * All four batch-delivery entries here, plus `GET_ELECTRONIC_RECEIPT_DETAIL`, parse into
     * `LocationInfoWithPlateResultDO`. Adding, deleting and generating all return the same shape
     * as the plate lookup.
     */
    ADD_LOCATION("/batchDelivery/scanCityId", LocationInfoWithPlateResultDO.class, 0),
    DELETE_LOCATION("/batchDelivery/deleteCityId", LocationInfoWithPlateResultDO.class, 0),
    GENERATE_BATCH("/batchDelivery/generateBatchNo", LocationInfoWithPlateResultDO.class, 0),

    //集采发件
    SCAN_NEW_SELF_PACKAGE_NO("/inbDelivery/scanPackageDeliveryCode", com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.result_do.PackageInfoResultDO.class, 0),
    /**
     * This `PackageInfoResultDO` is fully qualified and is a different class from the imported one
     * used by `COLLECT_GET_PACKAGE_BY_DELIVERY_CODE`. The new-self and old scans share it but hit
     * different services.
     */
    SCAN_OLD_PACKAGE_NO("/orderPackageDelivery/scanPackageDeliveryCode", com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.result_do.PackageInfoResultDO.class, 0),
    /**
     * This third class for the shared `scanCollectPackage` path comes from the express scan
     * package.
     */
    SCAN_COLLECT_PACKAGE_NO("/collectionPackage/scanCollectPackage", com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO.class, 0),
    TRANSLATE_TTX_CODE("/logisticsPacked/queryTTXPackageId", CommonResultDO.class, 0),
    /**
     * The four confirm variants go to three services, `inbDelivery`, `orderPackageDelivery` and
     * `collectionPackage`. All parse into `CommonResultDO` with method 1.
     */
    EXPRESS_CONFIRM_NEW_SELF("/inbDelivery/deliveryOrderPackage", CommonResultDO.class),
    EXPRESS_CONFIRM("/orderPackageDelivery/deliveryOrderPackage", CommonResultDO.class),
    EXPRESS_CONFIRM_WD_ORDER("/orderPackageDelivery/deliveryWDOrderPackage", CommonResultDO.class),
    EXPRESS_CONFIRM_COLLECT_PACKAGE("/collectionPackage/deliveryCollectionPackage", CommonResultDO.class),

    //电子回执单
    GET_ELECTRONIC_RECEIPT_LIST("/batchDelivery/printBatchListByPlateId", ElectronicReceiptListResultDO.class, 0),
    /**
     * The receipt list parses into `ElectronicReceiptListResultDO`, while the receipt detail by
     * batch number reuses the batch-delivery class.
     */
    GET_ELECTRONIC_RECEIPT_DETAIL("/batchDelivery/printBatchListByBatchNo", LocationInfoWithPlateResultDO.class, 0),

    //销售再售
    RESELL_findPartsByOpReturnGoodsDetailId("/returnGoodsPurchase/findPartsByOpReturnGoodsDetailId", ResellFindPartsByOpReturnGoodsDetailIdResultDO.class, 0),
    /**
     * These resell constants mix upper and lower case after the prefix. The names must be used
     * exactly as declared.
     */
    RESELL_addParts("/returnGoodsPurchase/addParts", CommonResultDO.class),
    RESELL_updateWarehouseShelfByPartsId("/returnGoodsPurchase/updateWarehouseShelfByPartsId", CommonResultDO.class),
    RESELL_updateSalesPriceByPartsId("/returnGoodsPurchase/updateSalesPriceByPartsId", CommonResultDO.class),
    /**
     * Each resell update entry, like `RESELL_addParts`, uses the default method and a
     * `CommonResultDO` response.
     */
    RESELL_updateParts("/returnGoodsPurchase/updateParts", CommonResultDO.class),

    //中心仓销退再入
    CWRG_GET_DETAIL("/reentryGoods/queryCancelPackageDetail", com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do.DetailResultDO.class, 0),
    /**
     * Printing passes method 0, the same as the two lookups around it.
     */
    CWRG_PRINT("/reentryGoods/print", CommonResultDO.class, 0),
    /**
     * The list parses into the imported `ListResultDO`, while the detail entry needs a fully
     * qualified `DetailResultDO` to avoid the exception-register class of that name.
     */
    CWRG_GET_LIST("/reentryGoods/queryCancelPackage", ListResultDO.class, 0),

    //退供货商
    GET_RETURN_SUPPLIER_LIST("/returnSupplier/refactor2/supplierList", ReturnSupplierList.class),
    /**
     * Both the supplier list and the detail use the default method. Their result classes,
     * `ReturnSupplierList` and `ReturnSupplierPartsList`, lack the DO suffix.
     */
    GET_RETURN_SUPPLIER_DETAIL("/returnSupplier/refactor2/supplierDetailList", ReturnSupplierPartsList.class),
    /**
     * Translating a tag id yields a `CommonResultDO` via method 0.
     */
    TRANSLATE_REGOODS_TAG_ID("/returnSupplier/refactor2/translateOld2New", CommonResultDO.class, 0),

    //退供货商入库
    RETURN_SUPPLIER_INSTORE_GET_WAIT_INSTORE_LIST("/returnSupplierBack/backList", ReturnSupplierInstoreScanListResultDO.class),

    //退供货商取件
    GET_RETURN_SUPPLIER_PICK_ADD_PART_DATA_BY_SCAN_CODE("/returnSupplier/refactor2/addReturnSupplierDetail", ReturnSupplierPickPartDataScanResultDO.class, 0),
    /**
     * Creating a batch number, reading the scanned list and deleting a scanned part all pass
     * method 0, as does the final confirm.
     */
    GET_RETURN_SUPPLIER_PICK_NEW_BATCH_NO("/returnSupplier/refactor2/createReturnSupplierBatch", CommonResultDO.class, 0),
    GET_RETURN_SUPPLIER_PICK_GET_SCANNED_PART_LIST("/returnSupplier/refactor2/queryReturnSupplierDetail", ReturnSupplierPickPartDataResultDO.class, 0),
    GET_RETURN_SUPPLIER_PICK_DELETE_SCANNED_PART("/returnSupplier/refactor2/deleteReturnSupplierDetail", CommonResultDO.class, 0),
    RETURN_SUPPLIER_CONFIRM_PICK("/returnSupplier/refactor2/confirm", ReturnSupplierConfirmPickResultDO.class, 0),

    /**
     * Listing by return-supplier number and the lookup by return code both parse into
     * `InstoreListResultDO`.
     */
    RETURN_SUPPLIER_INSTORE_LIST("/returnSupplierBack/queryByReturnSupplierNo", InstoreListResultDO.class, 0),
    /**
     * Scanning a code and querying by SMS return-goods id both parse into
     * `ReturnSupplierInstoreDetailResultDO`.
     */
    RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_SCAN_CODE("/returnSupplierBack/scanCode", ReturnSupplierInstoreDetailResultDO.class, 0),
    RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_SMS_ID("/returnSupplierBack/queryBySmsReturnGoodsId", ReturnSupplierInstoreDetailResultDO.class, 0),
    RETURN_SUPPLIER_GET_INSTORE_DETAIL_BY_RETURN_NO("/returnSupplierBack/queryByReturnCode", InstoreListResultDO.class, 0),
    RETURN_SUPPLIER_CONFIRM_INSTORE("/returnSupplierBack/confirmReturnSupplierBack", CommonResultDO.class),
    /**
     * This print entry sits with the `/returnSupplierBack` calls but lives under
     * `/returnSupplier/refactor2`.
     */
    RETURN_SUPPLIER_INSTORE_PRINT_TAG("/returnSupplier/refactor2/printNewReturnSupplierCode", ReturnSupplierInstoreDetailPrintTagResultDO.class, 0),

    /**
     * The typed-input search uses method 1 and the scan uses 0, yet both fill
     * `ReturnSupplierAuditListResultDO`.
     */
    RETURN_SUPPLIER_WAIT_AUDIT_PART_LIST_BY_INPUT("/returnBackAudit/query", ReturnSupplierAuditListResultDO.class),
    RETURN_SUPPLIER_WAIT_AUDIT_PART_LIST_BY_SCAN_CODE("/returnBackAudit/scan", ReturnSupplierAuditListResultDO.class, 0),
    RETURN_SUPPLIER_AUDIT("/returnBackAudit/audit", CommonResultDO.class),
    /**
     * Resetting passes 0, while auditing above uses the default 1.
     */
    RETURN_SUPPLIER_RESET("/returnBackAudit/reset", CommonResultDO.class, 0),

    //退供货商已入库取消核实
    RETURN_SUPPLIER_GET_CANCLE_CHECK_DETAIL("/returnSupplierCancel/scan", ReturnSupplierCancleCheckDetailResultDO.class, 0),
    /**
     * The cancel confirmation passes method 0, the same as the scan before it.
     */
    RETURN_SUPPLIER_CONFIRM_CANCLE_CHECK("/returnSupplierCancel/cancel", CommonResultDO.class, 0),

    //补货入库
    REPLENISHMENT_INSTORE_LIST("/returnSupplierBackInb/queryBackOrder", ReplenishmentInstoreListResultDO.class, 0),
    /**
     * The detail class is spelled `ReplinishmentInstoreDetailResultDO`, unlike the list's
     * `Replenishment` spelling. Each must be referenced as written.
     */
    REPLENISHMENT_INSTORE_DETAIL("/returnSupplierBackInb/queryBackOrderDetail", ReplinishmentInstoreDetailResultDO.class, 0),
    REPLENISHMENT_INSTORE_CONFIRM("/returnSupplierBackInb/confirmInb", CommonResultDO.class),

    //销售出库
    SALES_OUTSTORE_GET_ORG_LIST("/sell/out/querySellCompanies", SalesOutStoreOrgListResultDO.class, 0),
    SALES_OUTSTORE_CREATE_NEW_BATCH("/sell/out/createSellOutBatchNo", CreateNewBatchResultDO.class, 0),
    SALES_OUTSTORE_GET_SCANNED_PARTS_LIST("/sell/out/querySellOutDetail", ScannedPartsListResultDO.class, 0),
    SALES_OUTSTORE_SCAN("/sell/out/createRSSellOutDetail", ScanResultDO.class, 0),
    SALES_OUTSTORE_DELETE("/sell/out/deleteDetail", CommonResultDO.class, 0),
    /**
     * Confirming a sale parses into the same `PrintTagResultDO` as fetching print data below.
     * Confirm uses method 1 and the print fetch uses 0.
     */
    SALES_OUTSTORE_CONFIRM("/sell/out/confirmSellOut", PrintTagResultDO.class),
    SALES_OUTSTORE_PRINT_DATA("/sell/out/getSellOutPrintDTO", PrintTagResultDO.class, 0),
    SALES_OUTSTORE_GET_HISTORY_LIST("/sell/out/querySellOutHistory", HistoryListResultDO.class, 0),

    //采购入库
    PURCHASE_INSTORE_SCAN_BATCH_NO("/sell/inb/scanRSSellOutBatchNo", CommonResultDO.class, 0),
    PURCHASE_INSTORE_SCAN_PARTS("/sell/inb/scanRSSellOutDetailInfo", ScanPartsResultDO.class, 0),
    /**
     * This reuses the sales-outstore `PrintTagResultDO` imported for the entries above.
     */
    PURCHASE_INSTORE_CONFIRM_CHANGE_ORDER_TAG("/sell/inb/changeRSSellOutPrint", PrintTagResultDO.class, 0),
    /**
     * The confirm and the V2 print fetch share `PrintInstoreTagResultDO`, with methods 1 and 0
     * respectively.
     */
    PURCHASE_INSTORE_CONFIRM_INSTORE("/sell/inb/createSellInbRecord", PrintInstoreTagResultDO.class),
    PURCHASE_INSTORE_PRINT_INSTORE_V2_TAG("/sell/inb/getSellInbPrint", PrintInstoreTagResultDO.class, 0),
    PURCHASE_INSTORE_REFRESH_SUPPLIER_LIST("/sell/inb/queryDivisionSupplier", SupplierListResultDO.class, 0),
    /**
     * This `HistoryListResultDO` is fully qualified and is distinct from the sales-outstore
     * history class used at `SALES_OUTSTORE_GET_HISTORY_LIST`.
     */
    PURCHASE_INSTORE_GET_HISTORY_LIST("/sell/inb/queryHistorySellInb", com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO.class, 0),

    //渡口交货
    FERRY_TRANS_GET_DELIVERY_ORDER_ID_BY_PLATE_NO("/returnDelivery/getCurrentDeliveryOrderId", CommonResultDO.class, 0),
    /**
     * Ferry lookups by id and by return code and the delete call all parse into
     * `FerryTransScanREGoodsResultDO`. The take-over entries below reuse that class too.
     */
    FERRY_TRANS_GET_DELIVERY_ORDER_INFO_BY_ID("/returnDelivery/showTmsDeliveryOrderDetailInfo", FerryTransScanREGoodsResultDO.class, 0),
    FERRY_TRANS_GET_DELIVERY_ORDER_INFO_BY_REGOODS_CODE("/returnDelivery/scanFerryReturnCode", FerryTransScanREGoodsResultDO.class, 0),
    FERRY_TRANS_DELETE_REGOODS("/returnDelivery/cancelFerryReturnCode", FerryTransScanREGoodsResultDO.class, 0),
    /**
     * Generating the delivery order is the only ferry entry with the default method 1.
     */
    FERRY_TRANS_GENERATE_DELIVERY_ORDER("/returnDelivery/confirmDeliveryOrder", CommonResultDO.class),
    FERRY_TRANS_GET_PRINT_TAG_DATA("/returnDelivery/printDeliveryOrder", FerryTransPrintTagResultDO.class, 0),

    //渡口交接
    TAKE_OVER_TRANS_GET_DELIVERY_ORDER_LIST("/returnDelivery/queryTmsDeliveryOrders", TakeOverTransDeliveryOrderListResultDO.class),
    /**
     * Although this belongs to the take-over group, it parses into the ferry class, so changing
     * that class affects both flows.
     */
    TAKE_OVER_TRANS_GET_DELIVERY_ORDER_INFO_BY_ID("/returnDelivery/showTakeOverTmsDeliveryOrderInfo", FerryTransScanREGoodsResultDO.class, 0),
    TAKE_OVER_TRANS_VALIDATE_REGOODS_CODE_EXCEPTION("/returnDelivery/validateTakeOverPackage", CommonResultDO.class, 0),
    TAKE_OVER_TRANS_GET_DELIVERY_ORDER_INFO_BY_REGOODS_CODE("/returnDelivery/takeOverPackage", FerryTransScanREGoodsResultDO.class, 0),
    TAKE_OVER_TRANS_DELETE_REGOODS("/returnDelivery/cancelTakeOverPackage", FerryTransScanREGoodsResultDO.class, 0),
    /**
     * The take-over confirm has its own result class and passes method 0, while the ferry confirm
     * uses 1 and `CommonResultDO`.
     */
    TAKE_OVER_TRANS_CONFIRM("/returnDelivery/confirmTakeOverDeliveryOrder", TakeOverTransConfirmResultDO.class, 0),

    //售后仓零件盘点
    KWPI_GET_UNINVENTORY_LIST_DATA("/inventory/getToInventoryList", KeepWarehousePartInventoryListResultDO.class),
    /**
     * The to-inventory and inventoried lists share `KeepWarehousePartInventoryListResultDO` and
     * both use method 1.
     */
    KWPI_GET_ALREADY_INVENTORY_LIST_DATA("/inventory/getInventoriedList", KeepWarehousePartInventoryListResultDO.class),
    KWPI_GET_PACKAGE_DATA("/inventory/scanPackageToInventory", KeepWarehousePartInventoryPackageDataResultDO.class, 0),
    KWPI_CONFIRM_INVENTORY("/inventory/insertOrUpdateInventoryInfo", CommonResultDO.class),
    /**
     * The inventoried count arrives in a `CommonResultDO`.
     */
    KWPI_GET_INVENTORY_NUM("/inventory/getInventoriedCount", CommonResultDO.class),

    //图片上传
    UPLOAD_IMAGE("/upload/picture", CommonUploadImageResultDO.class),
    /**
     * This upload sits under the `/returnGoodsPurchase` prefix shared with the resell entries, not
     * under `/upload`.
     */
    UPLOAD_IMAGE_TO_ERP("/returnGoodsPurchase/uploadPartsImg", CommonResultDO.class),
    /**
     * The semicolon closes the constant list, and Java requires it before the fields and
     * constructors that follow.
     */
    ;

    // request method; entries without an explicit method use 1
    private int method = 1;
    /**
     * The path is relative, starts with "/" and has no ".do" suffix. `setApiUrl` can replace it at
     * runtime.
     */
    private String apiUrl;
    /**
     * The field is declared as `Object`, but every entry passes a `Class` literal. Code reading it
     * back must cast before using it as a type.
     */
    private Object dataObject;

    /**
     * The field initializer runs before this body, so `method` is already 1 here and stays 1.
     */
    SpApiInfo(String apiUrl, Object dataObject) {
        this.apiUrl = apiUrl;
        this.dataObject = dataObject;
    }

    /**
     * This sets `method` after the initializer has put 1 in it, so the passed value replaces it.
     */
    SpApiInfo(String apiUrl, Object dataObject, int method) {
        this.apiUrl = apiUrl;
        this.dataObject = dataObject;
        this.method = method;
    }

    /**
     * This returns the integer the constructor left in place: 0 for three-argument entries here,
     * otherwise 1.
     */
    public int getMethod() {
        return method;
    }

    /**
     * This is plain concatenation with no separator added, so the result depends on the path's
     * leading "/". For example, `SP_GET_CONFIG` gives `Config.HOST` followed by
     * "/appConfig/queryAppConfig.do". A path set to null would appear as "null.do".
     */
    public String getCompleteUrl() {
        return Config.HOST + apiUrl + ".do";
    }

    /**
     * This returns only the relative path, without the host or the ".do" suffix that
     * `getCompleteUrl` adds.
     */
    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * Each constant exists once per JVM, so the new path is seen by every later caller and stays
     * until set again. Constants that started with the same path keep their own values.
     */
    public void setApiUrl(String newUrl) {
        apiUrl = newUrl;
    }

    /**
     * This returns the class given at declaration, as an `Object`.
     */
    public Object getDataObject() {
        return dataObject;
    }
}
