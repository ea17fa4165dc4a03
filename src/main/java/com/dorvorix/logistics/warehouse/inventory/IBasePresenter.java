package com.dorvorix.logistics.warehouse.inventory;

/**
 * 所有 Presenter 的基类，目前只是添加了一个 start 方法
 */
public interface  IBasePresenter {

    void start();
}
