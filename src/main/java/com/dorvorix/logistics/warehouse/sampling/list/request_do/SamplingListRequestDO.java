package com.dorvorix.logistics.warehouse.sampling.list.request_do;

/**
 * Body for one page of sampled packages. orderNo, supplierName and queryDays are left out of the
 * body unless set.
 */
public class SamplingListRequestDO {

    // 领取状态
    private int takeState;
    // 抽检状态
    private int inspectionState;
    private String orderNo;
    private String supplierName;
    private Integer queryDays;
    /**
     * Always present, so callers set the page values on it directly.
     */
    private Page page = new Page();

    public void setTakeState(int takeState) {
        this.takeState = takeState;
    }

    public void setInspectionState(int inspectionState) {
        this.inspectionState = inspectionState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setQueryDays(int queryDays) {
        this.queryDays = queryDays;
    }

    public Page getPage() {
        return page;
    }

    /**
     * 分页参数: current is the 1-based page number, size the rows per page.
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
