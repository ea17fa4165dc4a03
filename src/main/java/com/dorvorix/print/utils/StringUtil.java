/*
 * Counts characters that encode to exactly one byte in MS932. For example, "ab漢ｶ" gives 3, since
 * a, b and the half-width katakana ｶ take one byte each and 漢 takes two.
 */
package com.dorvorix.print.utils;

public class StringUtil {

    /**
     * 统计半角字符的个数
     */
    public static int getHalfWidthCount(String str) {
        int result = 0;
        // A null str throws NullPointerException here, whereas isHalfWidth returns false for null.
        for (int i = 0; i < str.length(); i++) {
            if (isHalfWidth(str.charAt(i))) {
                result++;
            }
        }
        return result;
    }

    /**
     * 半角字符在 MS932 (Windows-31J) 中只占一个字节
     */
    public static boolean isHalfWidth(Character c) {
        boolean result = false;
        if (c != null) {
            byte[] encoded;
            try {
                // A character MS932 cannot map is encoded as the one-byte replacement '?', so it
                // counts as half-width.
                encoded = c.toString().getBytes("MS932");
            } catch (Exception e) {
                return result;
            }
            if (encoded.length != 1) {
                return result;
            }
            result = true;
        }
        return result;
    }
}
