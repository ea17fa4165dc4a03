// Stand-in for the jzxiang TimePickerDialog's Type (com.jzxiang.pickerview.data.Type), which no Maven
// registry serves in the form the app uses (it needs YEAR): which fields the picker shows.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public enum Type {
    ALL(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
    YEAR_MONTH_DAY(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH),
    HOURS_MINS(Calendar.HOUR_OF_DAY, Calendar.MINUTE),
    MONTH_DAY_HOUR_MIN(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
    YEAR_MONTH(Calendar.YEAR, Calendar.MONTH),
    YEAR(Calendar.YEAR);

    /** Calendar fields shown, in order; the others keep the value of the current time. */
    public final int[] fields;

    Type(int... fields) {
        this.fields = fields;
    }
}
