/*
 * Request body with state filters, a user id and paging parameters whose start offset is kept in
 * step with page index and size through the setters.
 */
package com.dorvorix.logistics.warehouse.base.model;

import java.util.ArrayList;
import java.util.List;

public class BasePostModel {
    public List<Integer> state = new ArrayList<>();
    public int userId;
    public IncrementPageParams incrementPageParams = new IncrementPageParams();

    public class IncrementPageParams {
        private int pageIdx = 0;//页索引
        private int pageSize = 10;//页大小
        private long count = 0;//数据总量
        /**
         * Starts at 0 from the defaults, and only the setters below recompute it.
         */
        private int index = pageIdx * pageSize;//当前请求页起始位置

        public int getPageIdx() {
            return pageIdx;
        }

        public void setPageIdx(int pageIdx) {
            this.pageIdx = pageIdx;
            // The offset is page times size, so page 2 with size 10 gives 20.
            this.index = pageSize * pageIdx;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
            this.index = pageIdx * pageSize;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Overrides the derived offset directly, and a later setPageIdx or setPageSize replaces it
         * again.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }
}
