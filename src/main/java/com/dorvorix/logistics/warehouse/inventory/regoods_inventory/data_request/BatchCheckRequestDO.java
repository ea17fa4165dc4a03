/*
 * Holds the parameters for a batch check call on a stock-check task: a list of inbound ids plus
 * the task's id and number. The list is stored as passed, not copied.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

import java.util.List;

public class BatchCheckRequestDO extends BaseRequestDO {
    private List<Long> returnSupplierInbIds;
    private long stockCheckJobId;
    private String stockCheckNo;

    public BatchCheckRequestDO(List<Long> returnSupplierInbIds, long stockCheckJobId, String stockCheckNo) {
        this.returnSupplierInbIds = returnSupplierInbIds;
        this.stockCheckJobId = stockCheckJobId;
        this.stockCheckNo = stockCheckNo;
    }
}
