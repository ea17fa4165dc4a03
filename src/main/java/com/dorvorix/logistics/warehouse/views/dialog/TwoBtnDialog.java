/*
 * Builds and shows a two-button dialog on an Activity. It follows the same pattern as the
 * single-button variant: the short overloads default the title to "提示", the first button to "取消"
 * and the second to "确定". A string content is wrapped in an inflated text view. Every path ends in
 * the height-aware overload, which inflates dialog_two_btn, fills the content frame, wires both
 * buttons and calls show(). The first button goes to btnOneClick and the second to btnTwoClick on
 * one shared listener. Nothing in this class dismisses the dialog, and each overload returns this
 * instance.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.DataValidator;

public class TwoBtnDialog extends CommonBaseSafeDialog {

    /**
     * Activity whose inflater builds the dialog layout and the text-content view on every show
     * call.
     */
    private Activity mActivity;

    public TwoBtnDialog(Activity activity) {
        // The dialog is themed with the ProgressHUD style through the base class constructor.
        super(activity, R.style.ProgressHUD);
        mActivity = activity;
    }

    public TwoBtnDialog showDialogWithCustomView(View viewCustom, boolean cancelable,
                                                 OnBtnTwoClickListener btnTwoClickListener) {
        return showDialogWithCustomView(
                "提示",
                "取消",
                "确定",
                viewCustom,
                cancelable,
                btnTwoClickListener
        );
    }

    public TwoBtnDialog showDialogWithCustomView(String strContent, boolean cancelable,
                                                 OnBtnTwoClickListener btnTwoClickListener) {
        return showDialogWithCustomView(
                "提示",
                "取消",
                "确定",
                strContent,
                cancelable,
                btnTwoClickListener
        );
    }

    public TwoBtnDialog showDialogWithCustomView(String
                                                         title, String btnOne, String btnTwo, String strContent, boolean cancelable,
                                                 OnBtnTwoClickListener btnTwoClickListener) {
        // Inflated with a null parent; it is attached only when added to the content frame in the
        // final overload.
        View view = mActivity.getLayoutInflater().inflate(R.layout.item_simple_textview, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(strContent);
        return showDialogWithCustomView(title, btnOne, btnTwo, view, cancelable, btnTwoClickListener);
    }

    public TwoBtnDialog showDialogWithCustomView(String title, String btnOneText, String btnTwoText, View contentView,
                                                 boolean cancelable, final OnBtnTwoClickListener btnTwoClickListener) {
        // Passing 0 keeps the content frame at its layout-defined height.
        return showDialogWithCustomView(0, title, btnOneText, btnTwoText, contentView, cancelable, btnTwoClickListener);
    }

    /**
     * contentHeight is in pixels and used only when greater than 0; a null contentView leaves the
     * frame empty, but both buttons are still wired.
     */
    public TwoBtnDialog showDialogWithCustomView(final int contentHeight, String title, String btnOneText, String btnTwoText,
                                                 View contentView,
                                                 boolean cancelable, final OnBtnTwoClickListener btnTwoClickListener) {

        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_two_btn, null);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title);
        Button btnOne = (Button) dialogView.findViewById(R.id.btn_one);
        Button btnTwo = (Button) dialogView.findViewById(R.id.btn_two);
        if (contentView != null) {
            FrameLayout flContent = ((FrameLayout) dialogView.findViewById(R.id.content_fl));
            if (contentHeight > 0) {
                // Set on the existing params before layout, so the change takes effect; for
                // example, 400 fixes the frame at 400 px.
                flContent.getLayoutParams().height = contentHeight;
            }
            flContent.addView(contentView);
        }

        titleTv.setText(DataValidator.emptyStringConverter(title));
        btnOne.setText(DataValidator.emptyStringConverter(btnOneText));
        // With the short overloads, this first button shows "取消" and is reported through
        // btnOneClick.
        btnOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnTwoClickListener != null) {
                    btnTwoClickListener.btnOneClick(v);
                }
            }
        });

        btnTwo.setText(DataValidator.emptyStringConverter(btnTwoText));
        // The second button, "确定" under the short overloads, is reported through btnTwoClick; a
        // null listener makes both buttons inert.
        btnTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnTwoClickListener != null) {
                    btnTwoClickListener.btnTwoClick(v);
                }
            }
        });

        setContentView(dialogView);

        // Only false changes anything; with true, the dialog keeps its current cancel settings.
        if (!cancelable) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        show();
        return this;
    }


    public interface OnBtnTwoClickListener {
        void btnOneClick(View v);

        void btnTwoClick(View v);
    }
}
