/*
 * A message dialog: the title, confirm text and confirm listener go to CommonAlertDialog, while
 * the content string is kept here and shown by getMiddleContentView in a TextView from
 * dialog_prompt_content.
 */
package com.dorvorix.lib_dialog.qp_dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.lib_dialog.R;
import com.dorvorix.lib_dialog.base_dialog_hai.CommonAlertDialog;

/**
 * 信息提示Dialog
 */
public class PromptDialog extends CommonAlertDialog{

    private String mContent;

    public PromptDialog(Activity mActivity, String title, String content, String confirmText, View.OnClickListener onConfirmClickListener) {
        super(mActivity, title, confirmText, onConfirmClickListener);
        mContent = content;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getMiddleContentView() {
        // Inflated with no parent, so the layout root's own layout params are dropped; the
        // annotation above silences that lint warning.
        View middleView = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_content, null);
        TextView tvContent = (TextView) middleView.findViewById(R.id.tv_dialog_prompt_content);
        tvContent.setText(mContent);
        return middleView;
    }
}
