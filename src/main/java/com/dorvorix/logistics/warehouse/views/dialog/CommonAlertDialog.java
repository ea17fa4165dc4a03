/*
 * Base for a two-button alert dialog built from the dialog_common_alert layout. onCreate sets the
 * message, asks the subclass for the middle view, and wires both buttons to onClick, which closes
 * the dialog and then passes only right-button clicks to the given listener. A subclass supplies
 * just setMiddleContentView; the texts and the listener are fixed in the constructor.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;

/**
 * 提示框：上方文字，中间由子类给出的内容，下方左右两个按钮。
 * 左按钮只关闭对话框（文字为空时不显示）；右按钮关闭对话框后交给 rightListener。
 */
public abstract class CommonAlertDialog extends Dialog implements View.OnClickListener {

    protected Activity activity;
    private String mMessage;
    private String mRightText;
    private String mLeftText;
    private View.OnClickListener mRightListener;

    public CommonAlertDialog(Activity activity, String message, String rightText, String leftText,
                             View.OnClickListener rightListener) {
        // The dialog uses the ProgressHUD style from the app's resources.
        super(activity, R.style.ProgressHUD);
        this.activity = activity;
        this.mMessage = message;
        this.mRightText = rightText;
        this.mLeftText = leftText;
        this.mRightListener = rightListener;
    }

    /**
     * The view shown between the message and the buttons; null leaves that place empty.
     */
    protected abstract View setMiddleContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_alert);
        ((TextView) findViewById(R.id.tv_common_alert_dialog_message)).setText(mMessage);
        // Called once, inside onCreate, so the middle view is built only when the dialog is first
        // created.
        View middle = setMiddleContentView();
        if (middle != null) {
            ((FrameLayout) findViewById(R.id.fl_common_alert_dialog_content)).addView(middle);
        }
        TextView tvRight = (TextView) findViewById(R.id.tv_common_alert_dialog_right_button);
        tvRight.setText(mRightText);
        tvRight.setOnClickListener(this);
        TextView tvLeft = (TextView) findViewById(R.id.tv_common_alert_dialog_left_button);
        // With the left button hidden, only the right button can close the dialog by click.
        if (TextUtils.isEmpty(mLeftText)) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setText(mLeftText);
            tvLeft.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is already dismissed when the listener runs; a left click or a null listener
        // only closes it.
        dismiss();
        if (v.getId() == R.id.tv_common_alert_dialog_right_button && mRightListener != null) {
            mRightListener.onClick(v);
        }
    }
}
