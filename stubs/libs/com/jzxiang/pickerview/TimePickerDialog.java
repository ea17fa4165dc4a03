// Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview.TimePickerDialog), which no Maven
// registry serves in the form the app uses: a support-library DialogFragment with one number wheel per
// field of its Type; "确定" hands the picked time to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    /** Settings are read each time the dialog is shown, so Builder changes after build() still apply. */
    private Builder builder = new Builder();
    private NumberPicker[] pickers;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Type type = builder.type;
        long current = builder.currentMillseconds > 0 ? builder.currentMillseconds : System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        int maxYear = Math.max(calendar.get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR)) + 10;
        int minYear = 1970;
        if (builder.minMillseconds > 0) {
            Calendar min = Calendar.getInstance();
            min.setTimeInMillis(builder.minMillseconds);
            minYear = min.get(Calendar.YEAR);
        }

        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        pickers = new NumberPicker[type.fields.length];
        for (int i = 0; i < type.fields.length; i++) {
            int field = type.fields[i];
            NumberPicker picker = new NumberPicker(getActivity());
            if (field == Calendar.YEAR) {
                setRange(picker, minYear, maxYear, "年");
            } else if (field == Calendar.MONTH) {
                setRange(picker, 1, 12, "月");
            } else if (field == Calendar.DAY_OF_MONTH) {
                setRange(picker, 1, 31, "日");
            } else if (field == Calendar.HOUR_OF_DAY) {
                setRange(picker, 0, 23, "时");
            } else {
                setRange(picker, 0, 59, "分");
            }
            // kept inside the range: NumberPicker would wrap a value outside it round to the other end
            int value = calendar.get(field) + (field == Calendar.MONTH ? 1 : 0);
            picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value)));
            // This stub applies the wheel text size only on API 29 and up, where
            // NumberPicker.setTextSize exists; the library draws its own wheels and uses the size
            // on every Android version.
            if (builder.wheelItemTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.wheelItemTextSize, getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            row.addView(picker);
            TextView unit = new TextView(getActivity());
            unit.setText((CharSequence) picker.getTag());
            row.addView(unit);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (builder.callBack != null) {
                            builder.callBack.onDateSet(TimePickerDialog.this, pickedMillseconds(calendar));
                        }
                    }
                });
        if (builder.title != null && builder.title.length() > 0) {
            dialog.setTitle(builder.title);
        }
        return dialog.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null && builder.themeColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.themeColor);
        }
    }

    private static void setRange(NumberPicker picker, int min, int max, String unit) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setTag(unit);
    }

    /** The shown time with the wheels' values put in; fields not shown keep their value, seconds are 0. */
    private long pickedMillseconds(Calendar shown) {
        Calendar picked = (Calendar) shown.clone();
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < pickers.length; i++) {
            int field = builder.type.fields[i];
            int value = pickers[i].getValue();
            if (field == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                picked.set(field, field == Calendar.MONTH ? value - 1 : value);
            }
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return Math.max(picked.getTimeInMillis(), builder.minMillseconds);
    }

    public static class Builder {
        private Type type = Type.ALL;
        private OnDateSetListener callBack;
        private int themeColor;
        private String title;
        private int wheelItemTextSize;
        private long minMillseconds;
        private long currentMillseconds;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
