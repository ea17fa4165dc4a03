/*
 * Callback base for CommonHttpUtil: success receives the parsed model, failure receives a code and
 * message, and onTokenUpdate does nothing unless overridden.
 */
package com.dorvorix.logistics.warehouse.sp_network;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public abstract class CommonRequestListener {

    protected abstract void onSuccess(final CommonResultDO commonResultDO);

    /**
     *
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    protected abstract void onFail(int errorCode, String errorMessage);
    
    protected void onTokenUpdate(String token){
        
    }
}
