/*
 * A dialog with a title and an optional custom content view but no buttons, inflated from
 * dialog_none_btn and shown right away. The two shorter overloads fill in a default title and a
 * height of 0, then pass everything to the full version.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.DataValidator;

public class NoneBtnDialog extends CommonBaseSafeDialog {
    private Activity mActivity;

    public NoneBtnDialog(Activity activity) {
        super(activity, R.style.ProgressHUD);
        mActivity = activity;
    }

    public NoneBtnDialog showDialogWithCustomView(View view,boolean cancelable){
        return showDialogWithCustomView("提示",view,cancelable);
    }

    public NoneBtnDialog showDialogWithCustomView(String title,View view,boolean cancelable){
        return showDialogWithCustomView(0,title,view,cancelable);
    }

    /**
     * A dialogHeight above 0 sets the content frame's layout height in pixels, while 0 or less
     * keeps the layout's own height. A null view leaves the frame empty, so only the title is
     * shown. The title is passed through DataValidator.emptyStringConverter before it is set.
     */
    public NoneBtnDialog showDialogWithCustomView(int dialogHeight, String title,View view,boolean cancelable){
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_none_btn, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title);
        if(view!=null){
            FrameLayout viewLayout = (FrameLayout) dialogView.findViewById(R.id.content_fl);
            if(dialogHeight>0){
                viewLayout.getLayoutParams().height=dialogHeight;
            }
            viewLayout.addView(view);
        }
        titleTv.setText(DataValidator.emptyStringConverter(title));
        setContentView(dialogView);
        if (!cancelable) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        show();
        return this;
    }


}
