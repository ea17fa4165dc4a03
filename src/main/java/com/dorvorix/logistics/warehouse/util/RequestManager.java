/*
 * Holds one static Volley queue; init must run before addRequest, which does not check for a
 * missing queue.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用唯一的Volley请求队列
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    public static void init(Context context) {
        // Calling init again replaces the queue, and requests already in the old queue are no
        // longer reachable through cancelAll.
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static void addRequest(Request<?> request, Object tag) {
        // Without a tag, the request can't be cancelled through cancelAll.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
