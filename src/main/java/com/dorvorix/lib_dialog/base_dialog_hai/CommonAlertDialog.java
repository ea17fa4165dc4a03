/*
 * Builds a one-button alert dialog from a fixed layout. The constructor stores the title, button
 * text and listener. onCreate fills the title view, places the view a subclass returns from
 * getMiddleContentView into the content frame, and wires the confirm button. A confirm tap
 * dismisses the dialog first and only then runs the stored listener, if one was given.
 */
package com.dorvorix.lib_dialog.base_dialog_hai;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.lib_dialog.R;

/**
 * 提示框：标题、子类给出的中间内容、一个确认按钮。点确认先关闭对话框，再交给确认监听。
 */
public abstract class CommonAlertDialog extends Dialog {

    protected Activity activity;
    private String mTitle;
    private String mConfirmText;
    private View.OnClickListener mOnConfirmClickListener;

    public CommonAlertDialog(Activity activity, String title, String confirmText, View.OnClickListener onConfirmClickListener) {
        super(activity, R.style.ProgressHUD);
        this.activity = activity;
        this.mTitle = title;
        this.mConfirmText = confirmText;
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Called from onCreate after the layout is set; returning null leaves the content frame empty
     * instead of failing.
     */
    protected abstract View getMiddleContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hai_common_alert);
        ((TextView) findViewById(R.id.tv_dialog_hai_title)).setText(mTitle);
        View middle = getMiddleContentView();
        if (middle != null) {
            ((FrameLayout) findViewById(R.id.fl_dialog_hai_content)).addView(middle);
        }
        TextView tvConfirm = (TextView) findViewById(R.id.tv_dialog_hai_confirm);
        tvConfirm.setText(mConfirmText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs while this dialog is
                // already closing, so opening another dialog from it does not stack on top of this
                // one.
                dismiss();
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onClick(v);
                }
            }
        });
    }
}
