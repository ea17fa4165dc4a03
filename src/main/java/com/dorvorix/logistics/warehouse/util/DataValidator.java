/*
 * Static helpers that normalise and check raw values. The string checks treat null, "" and the
 * literal text "null" alike as empty. The numeric converters return 0 instead of throwing, so
 * callers cannot tell a failed parse from a real zero.
 */
package com.dorvorix.logistics.warehouse.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataValidator {

    public static String emptyStringConverter(String data){
        if(data ==null || data.isEmpty() || "null".equals(data)) {
            return "";
        }
        return data ;
    }

    /**
     * Maps null and negatives to 0, e.g. -5 gives 0 and 7 stays 7.
     */
    public static int nagetiveIntConverter(Integer data){
        if(data == null || data < 0){
            return 0 ;
        }
        return data ;
    }

    public static long nagetiveLongConverter(Long data){
        if(data == null || data < 0){
            return 0 ;
        }
        return data ;
    }

    public static boolean emptyStringValidate(String data) {
        if(data ==null || data.isEmpty() || "null".equals(data)) {
            return true ;
        }
        return false ;
    }

    /**
     * True as soon as one argument is empty; with no arguments it returns false.
     */
    public static boolean emptyStringArrayValidate(String... datas){
        boolean hasEmpty = false;
        for(String data : datas){
            if(emptyStringValidate(data)){
                hasEmpty = true ;
                break;
            }
        }
        return hasEmpty ;
    }

    /**
     * A non-numeric string such as "12a" prints the stack trace and yields 0.
     */
    public static int convertStringToInteger(String data){
        int result = 0 ;
        try{
            result = Integer.parseInt(data) ;
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();;
        }
        return result ;
    }

    /**
     * The pattern allows zero digits, so "" returns true, while "-1" and "1.5" return false.
     */
    public static boolean isNumeric(String data){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(data);
        return isNum.matches();
    }

    public static long convertStringToLong(String data){
        long result = 0 ;
        try{
            result = Long.parseLong(data) ;
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();;
        }
        return result ;
    }

    public static float convertStringToFloat(String data){
        float result = 0 ;
        try{
            result = Float.parseFloat(data) ;
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();;
        }
        return result ;
    }

    /**
     * Also treats the text "[]", an empty JSON array, as empty.
     */
    public static boolean emptyJsonStringValidate(String data){
        if(DataValidator.emptyStringValidate(data) || "[]".equals(data)){
            return  true ;
        }
        return false ;
    }
}
