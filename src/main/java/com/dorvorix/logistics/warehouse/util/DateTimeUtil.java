/*
 * Formats epoch-millisecond times or Dates with SimpleDateFormat patterns, usually the constants
 * below, and moves a time to the start or end of its calendar day. Each call builds its own
 * formatter. Day boundaries follow the device's default time zone through Calendar.getInstance.
 */
package com.dorvorix.logistics.warehouse.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    public static final String FORMAT_MM_dd_HH_mm_ss = "MM-dd HH:mm:ss" ;
    public static final String FORMAT_CN_HH_mm = "HH时mm分" ;
    public static final String FORMAT_CN_MM_dd_HH_mm = "MM月dd日 HH:mm" ;
    public static final String FORMAT_yyyy_dot_MM_dot_dd_HH_mm = "yyyy.MM.dd HH:mm" ;
    public static final String FORMAT_yy_MM_dd_HH_mm_ss = "yy-MM-dd HH:mm:ss" ;
    public static final String FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss" ;
    public static final String FORMAT_yyyy_MM_dd = "yyyy-MM-dd" ;
    public static final String FORMAT_CN_yyyy_MM_dd = "yyyy年MM月dd日" ;
    public static final String FORMAT_CN_yyyy_MM = "yyyy年MM月" ;
    public static final String FORMAT_CN_yyyy = "yyyy年" ;
    public static final String FORMAT_CN_yyyy_MM_dd_HH_mm_ss = "yyyy年MM月dd日 HH:mm:ss" ;
    public static final String FORMAT_CN_yy_MM_dd= "yy年MM月dd日" ;
    public static final String FORMAT_yyyy = "yyyy" ;

    /**
     * Returns "" for zero or negative times, and null when formatting a positive time throws. An
     * invalid pattern throws from the constructor, which sits outside the try.
     */
    public static String ConvertLongToDateTime(long time,String format){
        String result = "";
        if(time>0){
            SimpleDateFormat formator = new SimpleDateFormat(format);
            result = null;
            try{
                result = formator.format(new Date(time));
            }catch(Exception e){
            }
        }
        return result;
    }

    /**
     * Unlike the long variant there is no zero check; any exception while formatting yields "".
     */
    public static String ConvertDateToDateTime(Date time,String format){
        SimpleDateFormat formator = new SimpleDateFormat(format);
        String result = "";
        try{
            result = formator.format(time);
        }catch(Exception e){
        }
        return result;
    }



    /**
     * 将按天计算的时间转换为当天凌晨时间
     */
    public static long convertTimeAfterDawn(long time){
        // Example: 10:15:30.250 on some day becomes 00:00:00.000 of that same local day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(time);
        // set() leaves milliseconds alone, so they are cleared separately to reach exact
        // midnight.
        startCalendar.set(startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH) ,0,0,0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        return startCalendar.getTimeInMillis() ;
    }

    public static long convertTimeBeforeDawn(long time){
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(time);
        // Milliseconds are not cleared here, so 10:15:30.250 becomes 23:59:59.250 of the same day;
        // the result falls within the day's last second, not at its exact end.
        endCalendar.set(endCalendar.get(Calendar.YEAR),endCalendar.get(Calendar.MONTH),endCalendar.get(Calendar.DAY_OF_MONTH),23,59,59);
        return endCalendar.getTimeInMillis() ;
    }
}
