package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.request_do;

/**
 * Body for one page of parts not yet inventoried, filtered by receive time. Its Page type is also
 * used by GetAlreadyInventoryListDataRequestDO.
 */
public class GetUnInventoryListDataRequestDO {
    private String receiveStartQueryTime;
    private String receiveEndQueryTime;
    private Page page;

    public void setReceiveStartQueryTime(String receiveStartQueryTime) {
        this.receiveStartQueryTime = receiveStartQueryTime;
    }

    public void setReceiveEndQueryTime(String receiveEndQueryTime) {
        this.receiveEndQueryTime = receiveEndQueryTime;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * 分页参数: current is the page number, size the rows per page.
     */
    public static class Page {
        private int current;
        private int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
