package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * 安全的 Dialog：所属 Activity 已结束时不显示，关闭时不抛出异常
 */
public class CommonBaseSafeDialog extends Dialog {

    private Activity mHostActivity;

    public CommonBaseSafeDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        mHostActivity = activity;
    }

    /**
     * Does nothing once the activity is finishing, so no window is attached to a dead activity.
     */
    @Override
    public void show() {
        if (mHostActivity == null || mHostActivity.isFinishing()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
