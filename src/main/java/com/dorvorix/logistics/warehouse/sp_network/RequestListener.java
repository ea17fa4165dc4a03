package com.dorvorix.logistics.warehouse.sp_network;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 *
 * @param <T> The response model data type,
 *            call {@link RequestListener#onSuccess2} to get the real model
 */
public abstract class RequestListener<T> extends CommonRequestListener {

    @Override
    protected void onSuccess(final CommonResultDO commonResultDO) {
        // The cast to T is erased. A result of the wrong type throws ClassCastException on
        // entering the subclass's onSuccess2, not here.
        onSuccess2((T)commonResultDO);
    }

    @Override
    protected abstract void onFail(int errorCode, String errorMessage);

    /**
     *
     * @param t The response model data, cast into T
     */
    protected abstract void onSuccess2(final T t);
}
