package com.dorvorix.logistics.warehouse.base.model;

import java.io.Serializable;

/**
 * 后台数据模型基础类
 */
public class BaseModel implements Serializable{

    /**
     * 当前请求的页
     */
    public int currentPage;
    /**
     * 当前页数据个数
     */
    public int currentSize;
    /**
     * 错误描述
     */
    public String message;
    /**
     * 状态码
     */
    public int status;
    /**
     * 总页数
     */
    public int totalPage;
    /**
     * 总数据量
     */
    public int totalSize;
}
