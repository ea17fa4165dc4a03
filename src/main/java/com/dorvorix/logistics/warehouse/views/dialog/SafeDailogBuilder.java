/*
 * AlertDialog builder that accepts only an Activity context, failing at construction otherwise.
 * show() builds and shows the dialog only while that Activity is not finishing.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class SafeDailogBuilder extends AlertDialog.Builder {

    private Activity activity;

    public SafeDailogBuilder(Context context) {
        super(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            // A non-Activity context fails fast here rather than later at show time.
            throw new SafeProgressDialogException();
        }
    }

    @Override
    public AlertDialog show() {
        try {
            if (null != activity && !activity.isFinishing()) {
                return super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get null here when the Activity is finishing or showing threw, and must handle
        // it.
        return null;
    }
}
