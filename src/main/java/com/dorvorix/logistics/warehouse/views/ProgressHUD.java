/*
 * Shows a centred, lightly dimmed modal dialog with a spinner and an optional text line. The
 * static show method sets the layout, applies the message and cancel settings, then displays the
 * dialog. setMessage can change the text afterwards.
 */
package com.dorvorix.logistics.warehouse.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;

/**
 * 加载中提示框：转圈加一行文字
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context, int theme) {
        super(context, theme);
    }

    /**
     * An empty message hides the text line and leaves only the spinner.
     */
    public void setMessage(CharSequence message) {
        TextView tvMessage = (TextView) findViewById(R.id.message);
        // Before setContentView the text view does not exist, so the call does nothing; show
        // therefore sets the layout before the message.
        if (tvMessage == null) {
            return;
        }
        if (message != null && message.length() > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the dialog. indeterminate is kept for the callers' signature; the spinner
     * always turns.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Back can dismiss the dialog when cancelable is true, but a touch outside never does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Dims what lies behind the dialog by 20 percent, on the scale from 0 (no dimming) to 1
        // (black).
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
