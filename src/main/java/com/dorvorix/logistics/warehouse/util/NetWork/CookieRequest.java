/*
 * JSON request that also sends UserUtil's session cookie alongside fixed charset and JSON
 * content-type headers. Its timeout and retry policy come from JsonRequest.
 */
package com.dorvorix.logistics.warehouse.util.NetWork;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dorvorix.logistics.warehouse.util.UserUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带cookies的JsonObjectRequest（请求体为JSONObject，可以为null）
 */
public class CookieRequest extends JsonRequest {

    public CookieRequest(int method, String url, JSONObject jsonRequest,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Charset", "UTF-8");
        headers.put("Content-Type", "application/json");
        // Read each time the headers are built, so the cookie current at send time is used. If
        // there is none, the Cookie header is left out.
        String cookie = UserUtil.getInstance().cookie;
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }
}
