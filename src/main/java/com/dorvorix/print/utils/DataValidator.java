/*
 * Turns nullable inputs into safe defaults, and any other value passes through unchanged.
 */
package com.dorvorix.print.utils;

public class DataValidator {

    /**
     * null、空串和文字 "null" 都转换为空串
     */
    public static String emptyStringConverter(String data) {
        if (data == null || data.isEmpty() || "null".equals(data)) {
            return "";
        }
        return data;
    }

    /**
     * null 和负数转换为 0
     */
    public static int nagetiveIntConverter(Integer data) {
        // The null check must come first, since comparing a null Integer with 0 would throw when
        // it is unboxed.
        if (data == null || data < 0) {
            return 0;
        }
        return data;
    }
}
