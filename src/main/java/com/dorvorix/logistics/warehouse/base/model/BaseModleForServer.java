/*
 * Server response envelope holding a status code, a message and optional paging parameters for
 * pull-down refresh and pull-up loading.
 */
package com.dorvorix.logistics.warehouse.base.model;

import java.io.Serializable;

public class BaseModleForServer implements Serializable {
    /**
     * 错误描述
     */
    public String message;
    /**
     * 状态码
     */
    public int status;

    public IncrementPageParams incrementPageParams;

    public class IncrementPageParams{
        public String pullDownIndex;//下拉刷新标示
        public String pullUpIndex;//上拉加载标示

        public int pageIdx = 0;//页索引
        public short pageSize = 10;//页大小
        public long count = 0;//数据总量
        /**
         * Computed once at construction from the defaults, so it starts at 0 × 10 = 0.
         */
        public int index = pageIdx * pageSize;//当前请求页起始位置
    }
}
