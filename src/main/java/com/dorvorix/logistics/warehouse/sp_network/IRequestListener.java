package com.dorvorix.logistics.warehouse.sp_network;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * Callback pair whose failure carries an error code but no message.
 */
public interface IRequestListener {
    /**
     * 请求结果成功
     * @param commonResultDO
     */
    void onSuccess(final CommonResultDO commonResultDO);

    /**
     * 请求结果失败
     * @param errorCode 错误码
     */
    void onFailure(int errorCode);
}
