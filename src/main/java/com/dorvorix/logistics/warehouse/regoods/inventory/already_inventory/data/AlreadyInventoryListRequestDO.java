package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.data;

/**
 * Body for one page of already inventoried batches, optionally filtered by batch number.
 */
public class AlreadyInventoryListRequestDO {

    private String deliveryBatchNo;
    /**
     * Always present, so callers set the page values on it directly.
     */
    private PageSupport pageSupport = new PageSupport();

    public void setDeliveryBatchNo(String deliveryBatchNo) {
        this.deliveryBatchNo = deliveryBatchNo;
    }

    public PageSupport getPageSupport() {
        return pageSupport;
    }

    /**
     * 分页参数
     */
    public static class PageSupport {
        private int pageIndex;
        private int pageSize;

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
