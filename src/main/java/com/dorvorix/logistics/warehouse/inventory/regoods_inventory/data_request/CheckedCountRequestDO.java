/*
 * Holds a stock-check task's id and number as parameters for a checked-count request. Both are set
 * only in the constructor.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class CheckedCountRequestDO extends BaseRequestDO {
    private long stockCheckJobId;
    private String stockCheckNo;

    public CheckedCountRequestDO(long stockCheckJobId, String stockCheckNo) {
        this.stockCheckJobId = stockCheckJobId;
        this.stockCheckNo = stockCheckNo;
    }
}
