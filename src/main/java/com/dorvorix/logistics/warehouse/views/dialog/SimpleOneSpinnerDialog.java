/*
 * Two-button dialog whose content is a titled spinner built from a list or an array of strings.
 * The list overload converts the list to an array and delegates to the array overload. That
 * overload builds the spinner view only while the activity is present and not finishing, then
 * hands it to the inherited two-button setup. One listener object receives both spinner
 * selections, reported by position, and the two button clicks, since its type extends the
 * two-button listener.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;

import java.util.List;

public class SimpleOneSpinnerDialog extends TwoBtnDialog {

    private Activity activity;

    public SimpleOneSpinnerDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    public void createAndShowDialog(String title, String textBtnOne, String textBtnTwo,
                                                List<String> spnArray, boolean isCanceledOnTouchOutside,
                                                final OnSimpleOneSpinnerdialogListener onSpinnerSelectedListener) {
        // A null list becomes a null array and is passed on to the adapter unchanged.
        createAndShowDialog(title, textBtnOne, textBtnTwo,
                spnArray != null ? spnArray.toArray(new String[0]) : null, isCanceledOnTouchOutside, onSpinnerSelectedListener);
    }

    public void createAndShowDialog(String title, String textBtnOne, String textBtnTwo,
                                                String[] spnArray, boolean isCanceledOnTouchOutside,
                                                final OnSimpleOneSpinnerdialogListener onSpinnerSelectedListener) {
        // When the activity is null or finishing, nothing is inflated or shown and the call
        // returns silently.
        if (activity != null && !activity.isFinishing()) {

            View view = activity.getLayoutInflater().inflate(R.layout.dialog_one_spinner, null);

            TextView spnTitleTv = (TextView) view.findViewById(R.id.spn_title_tv);
            Spinner spn = (Spinner) view.findViewById(R.id.spn);

            spnTitleTv.setText("请选择：");

            // The adapter gets the array in order, so a reported position indexes into spnArray
            // directly; for example, position 2 is spnArray[2].
            SimpleSpinnerAdapter spnAdapter = new SimpleSpinnerAdapter(
                    activity, spnArray, false);

            spn.setAdapter(spnAdapter);
            spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Selections are dropped when no listener was given.
                    if (onSpinnerSelectedListener != null) {
                        onSpinnerSelectedListener.onSpinnerSelectedPosition(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // isCanceledOnTouchOutside is passed as the cancelable flag, so false blocks both
            // outside touches and the back key.
            showDialogWithCustomView(title, textBtnOne, textBtnTwo, view, isCanceledOnTouchOutside, onSpinnerSelectedListener);
        }
    }



    /**
     * Listener type for this dialog; one object handles both button clicks and spinner selections.
     */
    public interface OnSimpleOneSpinnerdialogListener extends TwoBtnDialog.OnBtnTwoClickListener {
        void onSpinnerSelectedPosition(int position);
    }

}
