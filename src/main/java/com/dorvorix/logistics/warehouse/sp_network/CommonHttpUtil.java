/*
 * Sends JSON POST and URL-encoded GET requests through Volley, each tagged with the calling
 * Context's class name so destroy() can cancel them as a group. Both kinds attach the same
 * headers, including the stored user cookie, and share one retry policy from Api. Responses are
 * logged with elapsed time, parsed by Gson into the model class that SpApiInfo supplies, and
 * routed by status: 1 to onSuccess, -2 to a toast and a return to login, and anything else to
 * onFail plus a toast. POST responses are also scanned for a JSESSIONID cookie, which goes to the
 * listener's onTokenUpdate.
 */
package com.dorvorix.logistics.warehouse.sp_network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ActivityManager;
import com.dorvorix.logistics.warehouse.util.RequestManager;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.klog.KLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class CommonHttpUtil {
    /**
     * Code given to onFail for any Volley transport error, as distinct from 901 for a JSON parse
     * failure and 0 for a non-success status.
     */
    public static final int NETWORK_FAILURE = 199;
    /**
     * Every request queued by this instance carries this tag; two instances built from the same
     * Context class share it, so either one's destroy() cancels both.
     */
    private String mRequestTag;

    /**
     *
     * @param context 用户请求的Activity
     */
    public CommonHttpUtil(Context context) {
        // Only the class name is kept, so the tag holds no reference to the Context object.
        mRequestTag = context.getClass().getName();
    }

    /**
     * Serialises the model with a new Gson and delegates; a null pDO becomes the JSON text "null".
     */
    public void  doPostRequest(final SpApiInfo spApiInfo, Object pDO, final CommonRequestListener commonRequestListener){
        String requestBody = new Gson().toJson(pDO);
        doPostRequest(spApiInfo,requestBody,commonRequestListener);
    }

    public void doPostRequest(final SpApiInfo spApiInfo, final String requestBody,
                              final CommonRequestListener commonRequestListener) {
        // Taken before queuing, so the logged time covers queue wait, network time and retries,
        // but not the parsing.
        final long startTime = System.currentTimeMillis();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, spApiInfo.getCompleteUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        long endTime = System.currentTimeMillis();
                        long spentTime = endTime - startTime;
                        KLog.d(spentTime + " ms: " + response);
                        parseModelResponse(spApiInfo,response,commonRequestListener);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                KLog.e(error.getMessage());
                // Timeouts after all retries and HTTP error statuses both arrive here and reach
                // the listener as NETWORK_FAILURE; Volley's message is only logged.
                commonRequestListener.onFail(NETWORK_FAILURE, "网络连接失败");
                ToastUtils.show("网络连接失败");
            }
        }
        ) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                KLog.d();


                String cookie;
                String data = null;
                String key = "JSESSIONID";
                // Volley's header map gives a single Set-Cookie value; for example
                // "JSESSIONID=abc; Path=/" splits into "JSESSIONID=abc" and " Path=/", and only
                // the first is passed on.
                data = response.headers.get("Set-Cookie");
                if (!TextUtils.isEmpty(data)) {
                    //split by ";"
                    String[] cookieArray = data.split(";");
                    for (String temp : cookieArray) {
                        if (temp.startsWith(key + "=")) {
                            cookie = temp;
                            // parseNetworkResponse runs on a Volley worker thread, so an
                            // onTokenUpdate override runs there too and must not touch views.
                            if (commonRequestListener != null) {
                                commonRequestListener.onTokenUpdate(cookie);
                            }
                        }
                    }
                }

                // The default StringRequest parsing still decodes the body with the charset named
                // in the response headers.
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return getSpApiHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // A null body sends no payload; otherwise the JSON is encoded as UTF-8 to
                    // match the Charset header.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    KLog.e("Unsupported Encoding while trying to get the bytes of %s using %s:" + new Object[]{requestBody, "utf-8"});
                    return null;
                }
            }
        };

        // With the default backoff multiplier, each retry doubles the timeout taken from Api.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Api.URL_REQUEST_TIME_OUT,
                Api.URL_REQUEST_RETRY_COUNT,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.addRequest(stringRequest, mRequestTag);
    }

    /**
     * Volley calls getHeaders for each attempt, so a cookie changed in UserUtil before a retry is
     * picked up.
     */
    private Map<String, String> getSpApiHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Charset", "UTF-8");
        String userCookie = UserUtil.getInstance().cookie;
        if (userCookie != null && !TextUtils.isEmpty(userCookie)) {
            header.put("Cookie", userCookie);
        }
        return header;
    }

    public void doGetRequest(final SpApiInfo spApiInfo, Map<String, Object> bizParams, final CommonRequestListener commonRequestListener) {
        final long startTime = System.currentTimeMillis();

        StringBuilder apiGetUrlBuilder = new StringBuilder(spApiInfo.getCompleteUrl());
        // Keys and values are URL encoded and appended, e.g. {a=1, b=x} gives "?a=1&b=x", in
        // map iteration order. The trailing "&" is then removed. An empty map adds no "?".
        if (bizParams != null && bizParams.size() > 0) {
            apiGetUrlBuilder.append("?");
            for (Map.Entry<String,Object> entry:bizParams.entrySet()){
                String key = entry.getKey();
                Object value = entry.getValue();
                // String.valueOf turns a null value into "null", so the key is sent as "k=null"
                // rather than being dropped.
                apiGetUrlBuilder.append(Uri.encode(key)).append("=").append(Uri.encode(String.valueOf(value))).append("&");
            }
            apiGetUrlBuilder.deleteCharAt(apiGetUrlBuilder.length()-1);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, apiGetUrlBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        long endTime = System.currentTimeMillis();
                        long spentTime = endTime - startTime;
                        KLog.d(spentTime + " ms: " + response);
                        parseModelResponse(spApiInfo,response,commonRequestListener);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                KLog.e(error.getMessage());
                commonRequestListener.onFail(NETWORK_FAILURE, "网络异常");
                ToastUtils.show("网络异常");
            }
        }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return getSpApiHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

            // Volley uses getParams only to build a body, which GET does not send; that is why
            // bizParams travel in the URL built above.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return super.getParams();
            }
        };

        // Turns off Volley's response cache, so each GET goes to the server.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Api.URL_REQUEST_TIME_OUT,
                Api.URL_REQUEST_RETRY_COUNT,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.addRequest(stringRequest, mRequestTag);
    }

    /**
     * spApiInfo.getDataObject() must be a Class of a CommonResultDO subtype, because it is cast
     * and passed to Gson as the target type.
     */
    private void parseModelResponse(final SpApiInfo spApiInfo, String response, CommonRequestListener commonRequestListener){
        CommonResultDO responseObject = null;
        Object responseModelType = spApiInfo.getDataObject();
        long startTime = System.currentTimeMillis();

        try {
            //使用Gson将返回的json字符串转为Object，配置指定的model
            responseObject = new Gson().fromJson(response, (Class<CommonResultDO>)responseModelType);
        }catch (Exception e){
            KLog.e("JSON解析异常：可能格式错误、Model类型错误:" + e.getMessage());
            if (commonRequestListener != null) {
                commonRequestListener.onFail(901,e.getMessage());
                return;
            }
        }

        long endTime = System.currentTimeMillis();
        long spentTime = endTime - startTime;
        KLog.d("Json Parse Time: " + spentTime +" ms");

        // Gson returns null for an empty body; that case only shows a toast and calls neither
        // listener method.
        if (responseObject == null) {
            ToastUtils.show("参数错误");
        } else {
            // The raw JSON is kept on the model, so callers can read fields the model class does
            // not map.
            responseObject.setJsonData(response);
            if (responseObject.getStatus() == 1) {
                commonRequestListener.onSuccess(responseObject);
            } else if (responseObject.getStatus() == -2) {
                ToastUtils.show(responseObject.getMessage());
                ActivityManager am = ActivityManager
                        .getActivityManager(MyApplication.getAppContext());
                am.back2Login();
            } else {
                KLog.d("错误:status==" + responseObject.getStatus());
                // Any other status, for example 0, reaches onFail with code 0 and the server's
                // message.
                commonRequestListener.onFail(0,responseObject.getMessage());
                ToastUtils.show(responseObject.getMessage());
            }
        }
    }

    public void destroy() {
        // Volley delivers no callback for a cancelled request, so calling this when the screen
        // ends stops late responses from reaching it.
        RequestManager.cancelAll(mRequestTag);
    }

    /**
     * An unchecked cast whose target is inferred at the call site; if T is wrong, a
     * ClassCastException is thrown where the result is assigned, not here.
     */
    public static <T extends CommonResultDO> T castResultDo(CommonResultDO commonResultDO){
        return (T)commonResultDO;
    }
}
