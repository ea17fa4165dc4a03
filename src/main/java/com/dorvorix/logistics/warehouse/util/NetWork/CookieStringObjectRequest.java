/*
 * Builds a Volley request that sends a string body as JSON and parses the reply into a JSONObject.
 * The session cookie is read from UserUtil once, in the constructor, and sent with every attempt.
 * The retry policy is set at construction, using either the API default timeout or the caller's
 * timeout.
 */
package com.dorvorix.logistics.warehouse.util.NetWork;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.util.UserUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带cookies的JsonObjectRequest
 */
public class CookieStringObjectRequest extends JsonRequest<JSONObject> {

  private String cookie;

  public CookieStringObjectRequest(int method, String url,
      String requestBody, Response.Listener<JSONObject> listener,
      Response.ErrorListener errorListener) {
    this(method, url, requestBody, listener, errorListener, Api.URL_REQUEST_TIME_OUT);
  }

  public CookieStringObjectRequest(int method, String url,
      String requestBody, Response.Listener<JSONObject> listener,
      Response.ErrorListener errorListener, int timeoutMs) {
    super(method, url, requestBody, listener, errorListener);
    // The cookie is captured when the request is built, so a cookie that changes later is not seen
    // by this request or its retries.
    cookie = UserUtil.getInstance().cookie;
    // Each attempt waits timeoutMs, retrying up to Api.URL_REQUEST_RETRY_COUNT times with Volley's
    // default backoff multiplier.
    setRetryPolicy(new DefaultRetryPolicy(timeoutMs, Api.URL_REQUEST_RETRY_COUNT, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

  }

  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    Map<String, String> headers = new HashMap<>();
    headers.put("Charset", "UTF-8");
    headers.put("Content-Type", "application/json");
    headers.put("Cookie", cookie);

    return headers;
  }

  @Override
  protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    Response<JSONObject> res;
    try {
      // The body is decoded with the charset given in the response headers; a bad encoding or
      // invalid JSON becomes a ParseError for the error listener.
      String jsonString = new String(response.data,
          HttpHeaderParser.parseCharset(response.headers));
      JSONObject result = new JSONObject(jsonString);

      res = Response.success(result,
          HttpHeaderParser.parseCacheHeaders(response));

    } catch (UnsupportedEncodingException e) {
      res = Response.error(new ParseError(e));
    } catch (JSONException je) {
      res = Response.error(new ParseError(je));
    }
    return res;
  }
}
