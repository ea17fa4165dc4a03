/*
 * Base for dialogs shown as a bottom sheet page: a subclass gives the layout id and may change the
 * height. onCreate sets the layout, stretches the window to full width with the chosen height at
 * the bottom of the screen, then binds ButterKnife fields and handlers on this dialog.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvorix.logistics.warehouse.R;

import butterknife.ButterKnife;

/**
 * 页面式 Dialog：内容布局由子类给出，宽度占满屏幕，高度由 getHeight() 决定，靠底部显示。
 * onCreate 中已调用 ButterKnife.bind(this)，子类直接使用 @Bind / @OnClick。
 */
public abstract class CommonPageDialog extends Dialog {

    protected Activity activity;

    public CommonPageDialog(Activity activity) {
        // Without a theme argument the ProgressHUD style is used.
        this(activity, R.style.ProgressHUD);
    }

    public CommonPageDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    /**
     * Layout resource inflated in onCreate.
     */
    protected abstract int getContentViewId();

    /**
     * Window height in pixels; the whole screen by default.
     */
    protected int getHeight() {
        // A subclass returns a pixel height or another LayoutParams constant; MATCH_PARENT fills
        // the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        Window window = getWindow();
        // Window attributes are set after setContentView, on the window that content now sits in.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = getHeight();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Binding after setContentView means the bound views already exist.
        ButterKnife.bind(this);
    }
}
