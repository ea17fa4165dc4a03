package com.dorvorix.logistics.warehouse.util.NetWork;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvorix.logistics.warehouse.R;

import java.util.Map;

/**
 * 处理网络出错场景
 */
public class VolleyErrorHelper {

  /**
   * Returns appropriate message which is to be displayed to the user against
   * the specified error object.
   *
   * @param error   Error.
   * @param context Context.
   * @return Error message for the given error.
   */
  public static String getMessage(Object error, Context context) {
    // A timeout is shown as "server down" and not as "no internet".
    if (error instanceof TimeoutError) {
      return context.getResources().getString(R.string.generic_server_down);
    } else if (error instanceof NetworkError) {
      return context.getResources().getString(R.string.no_internet);
    } else if (error instanceof ServerError || error instanceof AuthFailureError) {
      return handleServerError(error, context);
    }
    // Any other object, including null or a non-Volley error, gets the generic message.
    return context.getResources().getString(R.string.generic_error);
  }

  /**
   * Handles the server error, tries to determine whether to show a stock
   * message or to show a message retrieved from the server.
   *
   * @param err     error
   * @param context Context
   * @return Appropriate error message.
   */
  private static String handleServerError(Object err, Context context) {
    String errMessage = "";

    // This cast holds only because getMessage calls this method just for ServerError or
    // AuthFailureError.
    VolleyError error = (VolleyError) err;
    NetworkResponse response = error.networkResponse;

    // An error can arrive with no response attached, and then the generic message is used.
    if (response != null) {
      // Only 404, 422 and 401 try to read a message from the body. Every other status shows the
      // server-down text.
      switch (response.statusCode) {
        case 404:
        case 422:
        case 401:
          try {
            // Server might return error like this { "error": "Some error occured" }
            // Use "Gson" to parse the result
            Gson gson = new Gson();
            // The body must be a flat JSON object with string values. Other shapes throw and are
            // caught below. An empty body parses to null, which the check below handles.
            Map<String, String> result = gson.fromJson(new String(response.data),
                new TypeToken<Map<String, String>>() {
                }.getType());

            if (result != null && result.containsKey("error")) {
              // For example, status 422 with body {"error":"bad id"} gives "ServerError(422):bad
              // id".
              errMessage = "ServerError(" + response.statusCode + "):" + result.get("error");
            } else {
              // If the error has no message, the text ends in "null".
              errMessage = "ServerError(" + response.statusCode + "):" + error.getMessage();
            }

          } catch (Exception e) {
            e.printStackTrace();
            errMessage = "ServerError(" + response.statusCode + "):" + error.getMessage();
          }
          break;
        default:
          errMessage = context.getResources().getString(R.string.generic_server_down);
      }
    } else {
      errMessage = context.getResources().getString(R.string.generic_error);
    }
    return errMessage;
  }
}
