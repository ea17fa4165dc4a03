/*
 * String checks based on character width under the MS932 charset, truncation and digit tests.
 */
package com.dorvorix.logistics.warehouse.util;

public class StringUtil {
    /**
     * Counts characters that encode to one byte, e.g. "ab全" gives 2.
     */
    public static int getHalfWidthCount(String str){
        int result = 0 ;
        for(int i = 0 ;i < str.length() ; i++){
            if(isHalfWidth(str.charAt(i))){
                result++;
            }
        }
        return result;
    }

    public static boolean isHalfWidth(Character c) {
        boolean result = false ;
        if(c != null){
            byte[] encoded = null;
            try{
                encoded = c.toString().getBytes("MS932"); //半角はWindows-31Jでのバイト数は1になる。
            }catch(Exception e){
                return result ;
            }

            // Multi-byte characters return false, and so do characters the charset cannot encode
            // as one byte.
            if (encoded.length != 1) {
                return result ;
            }
            result = true ;
        }
        return result;
    }

    /**
     * Cuts only when the limit is positive and shorter than the string; "abcdef" with 3 gives
     * "abc", while 0, a negative limit or null return the input unchanged.
     */
    public static String checkAndCutString(String s,int cutLengh){
        if(s != null && cutLengh > 0 && cutLengh < s.length()){
            return s.substring(0,cutLengh) ;
        }
        return s ;
    }

    public static boolean isAllDigit(String strNum){
        boolean isValid=false;
        // Needs at least one digit, so "" is false here though isNumeric accepts it.
        isValid= strNum.matches("[0-9]{1,}");
        return isValid;
    }
}
