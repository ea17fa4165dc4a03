/*
 * Base class for the app's JSON requests. Every instance, including each CookieRequest, gets its
 * timeout and retry count from Api constants when it is constructed.
 */
package com.dorvorix.logistics.warehouse.util.NetWork;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvorix.logistics.warehouse.config.Api;

import org.json.JSONObject;

/**
 * JSON请求，10秒超时，不重试
 */
public class JsonRequest extends JsonObjectRequest {

    public JsonRequest(int method, String url, JSONObject jsonRequest,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        // Set only in the constructor, so a caller can still replace the policy on a single
        // request afterwards.
        setRetryPolicy(new DefaultRetryPolicy(Api.URL_REQUEST_TIME_OUT, Api.URL_REQUEST_RETRY_COUNT,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
