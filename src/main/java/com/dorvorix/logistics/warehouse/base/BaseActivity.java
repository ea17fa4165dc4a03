/*
 * Common base for screens. Each activity is registered with ActivityManager from onCreate until
 * onDestroy, network requests go to RequestManager and are cancelled on stop, and one ProgressHUD
 * is reused per activity. Worker threads reach the UI through the Ui* methods, which post to a
 * Handler made in onCreate so that progress, toasts and finish run on the main thread.
 */
package com.dorvorix.logistics.warehouse.base;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.ActivityManager;
import com.dorvorix.logistics.warehouse.util.NetWork.VolleyErrorHelper;
import com.dorvorix.logistics.warehouse.util.RequestManager;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.views.ProgressHUD;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity{
    protected AppCompatActivity mActivity;

    protected Context mContext;
    private ActivityManager manager = ActivityManager.getActivityManager(this);
    private MyHandler myHandler;
    private SimpleScanCodeResultListener listener;

    protected String errorMsg;
    private boolean go = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        manager.putActivity(this);
        errorMsg = getResources().getString(R.string.error_network);
        myHandler = new MyHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the same object that executeRequest gives to addRequest, so requests from this
        // screen are cancelled once it stops being visible.
        RequestManager.cancelAll(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mProgress!=null){
            mProgress.dismiss();
        }
        manager.removeActivity(this);
    }

    public void exit() {
        manager.exit();
    }

    public void executeRequest(Request<?> request) {
        RequestManager.addRequest(request, this);
    }

    /**
     * Shared Volley error handler: it toasts a readable message from VolleyErrorHelper and hides
     * any progress dialog so the screen is not left blocked.
     */
    protected Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(mContext, VolleyErrorHelper.getMessage(volleyError, mContext));
                progressDismiss();
            }
        };
    }

    /**
     * Creates the ProgressHUD with a default loading message on the first call and reuses it
     * afterwards; the isFinishing check avoids attaching a dialog to an activity that is closing.
     */
    protected void progressShow() {
        if (!this.isFinishing()) {
            if(mProgress!=null){
                mProgress.show();
            } else{
                mProgress = ProgressHUD.show(mContext, "数据载入中...", true, true, null);
            }
        }
    }

    protected void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mProgress.setOnDismissListener(listener);
    }

    protected void progressShow(String msg) {
        if (!this.isFinishing()) {
            if(mProgress!=null){
                mProgress.setMessage(msg);
                mProgress.show();
            } else{
                mProgress = ProgressHUD.show(mContext, msg, true, true, null);
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing; exceptions from dismiss are caught and logged.
     */
    protected void progressDismiss() {
        if (mProgress != null && mProgress.isShowing()) {
            try {
                mProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 两个fragment之间的切换
     */
    protected Fragment showFragment(int ll_content, int index){
        // Each call builds a new fragment and replaces the container's content. For an unknown
        // index the factory returns null, nothing is committed and null is returned.
        // commitAllowingStateLoss lets this run after state is saved, but the change can be lost
        // on restore.
        Fragment fragment = FragmentFactory.getInstanceByIndex(index);
        if (fragment != null) {
            android.app.FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(ll_content, fragment);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }


    /**
     * progress
     **/
    private ProgressHUD mProgress;

    /**
     * Created in onCreate on the main thread, so every message it handles runs there; the Ui*
     * senders below must not be called before onCreate, while myHandler is still null.
     */
    private class MyHandler extends Handler {
        public static final int UI_PROGRESS_SHOW = 0;
        public static final int UI_PROGRESS_DISMISS = 1;
        public static final int UI_TOAST_SHOW = 2;
        public static final int ACTIVITY_FINISH= 3;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UI_PROGRESS_SHOW:
                    // The conditional expression has type String, so the String overload is chosen
                    // even when obj is null.
                    progressShow(msg.obj != null ? (String) msg.obj : null);
                    break;

                case UI_PROGRESS_DISMISS:
                    progressDismiss();
                    break;

                case UI_TOAST_SHOW:
                    ToastUtils.show(mContext, msg.obj != null ? (String) msg.obj : null);
                    break;

                case ACTIVITY_FINISH:
                    finish();
                    break;
            }
        }
    }

    public void UiToastShow(String obj) {
        Message msg = Message.obtain();
        msg.what = MyHandler.UI_TOAST_SHOW;
        msg.obj = obj;
        myHandler.sendMessage(msg);
    }

    public void UiProgressDismiss() {
        myHandler.sendEmptyMessage(MyHandler.UI_PROGRESS_DISMISS);
    }

    public void UiProgressShow() {
        // Unlike the other Ui* methods, this uses runOnUiThread, which runs at once when already
        // on the main thread instead of queueing a message.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressShow();
            }
        });
    }

    public void UiProgressShow(String obj) {
        Message msg = Message.obtain();
        msg.what = MyHandler.UI_PROGRESS_SHOW;
        msg.obj = obj;
        myHandler.sendMessage(msg);
    }

    public void UiActivityFinish() {
        myHandler.sendEmptyMessage(MyHandler.ACTIVITY_FINISH);
    }

    /**
     * Shows a toast, then hands control to ActivityManager.back2Login.
     */
    public void reLogin(){
        ToastUtils.show("未登录");
        ActivityManager activityManager =  ActivityManager.getActivityManager(this);
        activityManager.back2Login();
    }



    // 注明：view获得方式，替换findview
    // 使用方式：TextView tv = getView(R.id.name);
    protected <T extends View> T getView(int viewId) {
        // Unchecked cast: the type is inferred from the assignment target, so a wrong view type
        // throws ClassCastException where the result is assigned.
        return (T) findViewById(viewId);
    }

    /***
     * 方法扩展，获取view，为view设置Listener
     *
     * @param viewId
     * @return
     */
    protected <T extends View> T getViewSetClickLsn(int viewId, View.OnClickListener clickLsn) {
        // The id must exist in the current content view; if the view is missing,
        // setOnClickListener throws.
        T view = getView(viewId);
        view.setOnClickListener(clickLsn);
        return view;
    }
}
