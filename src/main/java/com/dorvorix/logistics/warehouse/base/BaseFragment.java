/*
 * Fragment counterpart of BaseActivity. It queues Volley requests through RequestManager with the
 * fragment as key and keeps one lazily created ProgressHUD. It can also log in again using
 * credentials cached in ACache. The progress methods swallow exceptions, and the error listener
 * checks that the fragment is still attached before it touches the activity.
 */
package com.dorvorix.logistics.warehouse.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.LoginApi;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.ACache;
import com.dorvorix.logistics.warehouse.util.NetWork.JsonRequest;
import com.dorvorix.logistics.warehouse.util.NetWork.VolleyErrorHelper;
import com.dorvorix.logistics.warehouse.util.RequestManager;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.views.ProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment {

    protected void executeRequest(Request<?> request) {
        RequestManager.addRequest(request, this);
    }

    protected Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A response can arrive after the fragment has detached, when getActivity is null;
                // in that case the error is ignored.
                if(getActivity() != null) {
                    ToastUtils.show(getActivity(), VolleyErrorHelper.getMessage(volleyError, getActivity()));
                    progressDismiss();
                }
            }
        };
    }

    private ProgressHUD mProgress;
    /**
     * Any exception from creating or showing the dialog is caught and logged instead of
     * propagating.
     */
    protected void progressShow() {
        try {
            if (mProgress != null) {
                mProgress.show();
            } else {
                mProgress = ProgressHUD.show(getActivity(), "数据载入中...", true, true, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mProgress.setOnDismissListener(listener);
    }

    protected void progressShow(String msg) {
        try {
            if (mProgress != null) {
                mProgress.setMessage(msg);
                mProgress.show();
            } else {
                mProgress = ProgressHUD.show(getActivity(), msg, true, true, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the activity version, this dismisses without checking isShowing and relies on the
     * catch for failures.
     */
    protected void progressDismiss() {
        if (mProgress != null) {
            try {
                mProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses and drops the dialog before super.onDestroy, so the next fragment instance never
     * reuses it.
     */
    @Override
    public void onDestroy() {
        progressDismiss();
        mProgress = null;
        super.onDestroy();
    }

    /**
     * Re-login flow: it reads NAME and PWD from ACache and returns quietly if no name is cached.
     * Otherwise it posts them as loginName and password to the login endpoint and shows a progress
     * message meanwhile. The activity is captured first so the callback can still toast through
     * it.
     */
    public void reLogin() {
        progressDismiss();
        final Activity activity = getActivity();
        if(activity!=null) {
            ACache mCache = ACache.get(activity);
            if (mCache.getAsString("NAME") == null) return;
            JSONObject obj = new JSONObject();
            try {
                obj.put("loginName", mCache.getAsString("NAME"));
                obj.put("password", mCache.getAsString("PWD"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressShow("掉线了，正在重连...");

            executeRequest(new JsonRequest(Request.Method.POST, LoginApi.Login(), obj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDismiss();
                            // The response is mapped to UserInfo with Gson. Only a status equal to
                            // Api.NET_STATUS_SUCCESS stores the user through UserUtil; any other
                            // status shows a failure toast. Network errors go to errorListener,
                            // which also hides the progress.
                            UserInfo info = new Gson().fromJson(response.toString(),UserInfo.class);
                            if(info.getStatus() == Api.NET_STATUS_SUCCESS) {
                                UserUtil.getInstance().login(info);
                                ToastUtils.show(activity, "重新登录成功");
                            } else {
                                ToastUtils.show(activity, "重新登录失败");
                            }
                        }
                    },
                    errorListener()));
        }
    }

}
