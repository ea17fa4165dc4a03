/*
 * Base for dialogs that sit at the bottom of the screen. A subclass supplies a layout id and may
 * override the height. onCreate sets that layout, then stretches the window to full width, applies
 * getHeight and pins the window to the bottom edge.
 */
package com.dorvorix.lib_dialog.base_dialog_hai;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvorix.lib_dialog.R;

/**
 * 页面式 Dialog：内容布局由子类给出，宽度占满屏幕，高度由 getHeight() 决定，靠底部显示
 */
public abstract class CommonPageDialog extends Dialog {

    protected Activity activity;

    public CommonPageDialog(Activity activity) {
        super(activity, R.style.ProgressHUD);
        this.activity = activity;
    }

    protected abstract int getContentViewId();

    /**
     * Window height in pixels; wraps the content by default.
     */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        Window window = getWindow();
        // When there is no window, the layout is still set, but width, height and gravity keep
        // whatever the dialog theme gives them.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = getHeight();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }
}
