// Stand-in for the jzxiang TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview.listener),
// which no Maven registry serves.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
