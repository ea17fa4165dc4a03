/*
 * Builds and shows a single-button dialog on an Activity. The shorter overloads fill in a default
 * title ("提示") and button text ("确定"), and wrap a plain string in an inflated text view. All of
 * them end in the height-aware overload, which inflates dialog_one_btn, fills its content frame,
 * wires the button and calls show(). Each call returns this same instance, so the caller can keep
 * it to dismiss it later. The button click goes only to OnBtnOneClickListener, and nothing in this
 * class dismisses the dialog, so closing it is up to the listener.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.DataValidator;

public class OneBtnDialog extends CommonBaseSafeDialog {

    /**
     * Activity whose layout inflater builds every view; each show call inflates new views through
     * it.
     */
    private Activity mActivity;

    public OneBtnDialog(Activity activity) {
        // The dialog is themed with the ProgressHUD style through the base class constructor.
        super(activity, R.style.ProgressHUD);
        mActivity = activity;
    }

    public OneBtnDialog showDialogWithCustomView(View viewCustom, boolean cancelable,
                                                 OnBtnOneClickListener btnOneClickListener) {
        return showDialogWithCustomView(
                "提示",
                "确定",
                viewCustom,
                cancelable,
                btnOneClickListener
        );
    }

    public OneBtnDialog showDialogWithCustomView(String strContent, boolean cancelable,
                                                 OnBtnOneClickListener btnOneClickListener) {
        return showDialogWithCustomView(
                "提示",
                "确定",
                strContent,
                cancelable,
                btnOneClickListener
        );
    }

    public OneBtnDialog showDialogWithCustomView(String
                                                         title, String btnOne, String strContent, boolean cancelable,
                                                 OnBtnOneClickListener btnOneClickListener) {
        // Inflated with a null parent, so the text view is attached only when the final overload
        // adds it to the content frame.
        View view = mActivity.getLayoutInflater().inflate(R.layout.item_simple_textview, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(strContent);
        return showDialogWithCustomView(title, btnOne, view, cancelable, btnOneClickListener);
    }

    public OneBtnDialog showDialogWithCustomView(String title, String btnOneText, View contentView, boolean cancelable,
                                                 final OneBtnDialog.OnBtnOneClickListener btnOneClickListener) {
        // A height of 0 tells the final overload to keep the content frame's layout-defined
        // height.
        return showDialogWithCustomView(0, title, btnOneText, contentView, cancelable, btnOneClickListener);
    }

    /**
     * contentHeight is applied only when greater than 0, as a pixel height in the frame's layout
     * params; a null contentView leaves the frame empty.
     */
    public OneBtnDialog showDialogWithCustomView(final int contentHeight, String title, String btnOneText,
                                                 View contentView,
                                                 boolean cancelable, final OneBtnDialog.OnBtnOneClickListener btnOneClickListener) {

        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_one_btn, null);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title);
        Button btnOne = (Button) dialogView.findViewById(R.id.btn_one);
        if (contentView != null) {
            FrameLayout flContent = ((FrameLayout) dialogView.findViewById(R.id.content_fl));
            if (contentHeight > 0) {
                // The existing params object is edited before the dialog is laid out, so the
                // change takes effect; for example, 300 makes the frame 300 px tall.
                flContent.getLayoutParams().height = contentHeight;
            }
            flContent.addView(contentView);
        }

        titleTv.setText(DataValidator.emptyStringConverter(title));
        btnOne.setText(DataValidator.emptyStringConverter(btnOneText));
        btnOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then does nothing when tapped.
                if (btnOneClickListener != null) {
                    btnOneClickListener.btnOneClick(v);
                }
            }
        });

        setContentView(dialogView);

        // Only the non-cancelable case changes settings; with cancelable true, the dialog keeps
        // its current cancel behaviour.
        if (!cancelable) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        show();
        return this;
    }

    /**
     * Callback for the single button; it receives the clicked button view.
     */
    public interface OnBtnOneClickListener {
        void btnOneClick(View v);
    }


}
