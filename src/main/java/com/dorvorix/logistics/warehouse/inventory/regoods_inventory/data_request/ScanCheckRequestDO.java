/*
 * Holds the parameters for checking one scanned inbound record against a stock-check task. It
 * carries a single id, unlike the list held by BatchCheckRequestDO, plus the task's id and number.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class ScanCheckRequestDO extends BaseRequestDO {
    private long returnSupplierInbId;
    private long stockCheckJobId;
    private String stockCheckNo;

    public ScanCheckRequestDO(long returnSupplierInbId, long stockCheckJobId, String stockCheckNo) {
        this.returnSupplierInbId = returnSupplierInbId;
        this.stockCheckJobId = stockCheckJobId;
        this.stockCheckNo = stockCheckNo;
    }
}
