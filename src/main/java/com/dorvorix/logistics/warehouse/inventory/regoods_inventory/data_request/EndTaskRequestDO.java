/*
 * Holds the id and number that identify the stock-check task to end. The constructor sets both
 * values. Unlike the sibling request classes, it also exposes getters and setters, so a caller can
 * read or change either value after building it.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class EndTaskRequestDO extends BaseRequestDO {
    private long stockCheckJobId;
    private String stockCheckNo;

    public EndTaskRequestDO(long stockCheckJobId, String stockCheckNo) {
        this.stockCheckJobId = stockCheckJobId;
        this.stockCheckNo = stockCheckNo;
    }

    public long getStockCheckJobId() {
        return stockCheckJobId;
    }

    public void setStockCheckJobId(long stockCheckJobId) {
        this.stockCheckJobId = stockCheckJobId;
    }

    public String getStockCheckNo() {
        return stockCheckNo;
    }

    public void setStockCheckNo(String stockCheckNo) {
        this.stockCheckNo = stockCheckNo;
    }
}
