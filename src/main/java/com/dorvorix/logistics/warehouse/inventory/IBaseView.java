/*
 * Declares the show and hide loading-indicator calls that every view contract shares.
 */
package com.dorvorix.logistics.warehouse.inventory;

/**
 * 定义所有View都需要实现的方法，作为父接口
 *
 * @param <T>
 */
public interface IBaseView<T> {

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
