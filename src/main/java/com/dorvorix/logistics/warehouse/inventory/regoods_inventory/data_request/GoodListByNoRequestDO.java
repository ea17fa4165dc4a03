/*
 * Holds the parameters for looking up goods within a stock-check task. The free-form queryParam
 * string is sent together with the task's id and number. All fields are set only in the
 * constructor.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data_request;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class GoodListByNoRequestDO extends BaseRequestDO {
    private String queryParam;
    private long stockCheckJobId;
    private String stockCheckNo;

    public GoodListByNoRequestDO(String queryParam, long stockCheckJobId, String stockCheckNo) {
        this.queryParam = queryParam;
        this.stockCheckJobId = stockCheckJobId;
        this.stockCheckNo = stockCheckNo;
    }
}
