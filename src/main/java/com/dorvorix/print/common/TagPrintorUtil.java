/*
 * Layout helpers for label text. wrapString cuts a string into lines of a nominal character count
 * and lengthens a line when it contains half-width characters. calculateYPosition works out how
 * far y moves down for the lines that would actually be printed.
 */
package com.dorvorix.print.common;

import com.dorvorix.print.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TagPrintorUtil {
    /**
     * 名称：分隔字串
     * 功能：分隔字串
     *
     * @param str               要分隔的字串
     * @param strSplitLength 分隔的长度
     * @return 装有分隔后字串的列表
     */
    public static List<String> wrapString(String str, int strSplitLength) {
        List<String> list = new ArrayList<String>();
        // A null string gives an empty list. A string no longer than strSplitLength comes back as
        // a single line.
        if (str != null) {
            int len = str.length();
            if (len <= strSplitLength) {
                list.add(str);
            } else {
                int tempStrSplitLength;
                // i advances by each line's final length, including any characters appended below,
                // so no character is repeated or skipped.
                for (int i = 0; i < len; i += tempStrSplitLength) {
                    tempStrSplitLength = strSplitLength;
                    // The last chunk is cut to what remains. For example, length 10 with
                    // strSplitLength 4 gives chunks starting at 0, 4 and 8, and the last one has 2
                    // characters before widening.
                    if ((i + tempStrSplitLength > len)) {
                        tempStrSplitLength = len - i;
                    }
                    String s = str.substring(i, i + tempStrSplitLength);

                    // 半角字符占位较窄，按半角字符数补充后续字符（全角字符按两个计算）
                    int halfWidthCount = StringUtil.getHalfWidthCount(s);
                    if (halfWidthCount > 0) {
                        int getCharCount = 0;
                        // Each half-width character in the chunk allows one more character to be
                        // appended. An appended character that is not half-width uses two slots,
                        // because of the extra j++. Reaching the end of the string ends the loop
                        // by setting j to halfWidthCount.
                        for (int j = 0; j < halfWidthCount; j++) {
                            if (i + tempStrSplitLength + getCharCount < len) {
                                Character c = str.charAt(i + tempStrSplitLength + getCharCount++);
                                s += c;
                                if (!StringUtil.isHalfWidth(c)) {
                                    j++;
                                }
                            } else {
                                j = halfWidthCount;
                            }
                        }
                        tempStrSplitLength += getCharCount;
                    }

                    list.add(s);
                }
            }
        }

        return list;
    }

    /**
     * 名称：计算y座标被换行所挤掉的长度
     * 功能：计算y座标被换行所挤掉的长度
     *
     * @param y            打印文字的Y座标(以mm为单位)
     * @param strList      字串列表
     * @param gapPerLine   要打印的换行间距(以mm为单位)
     * @param limitLine    要打印行数
     *                     为0则全部打印
     * @return y座标被赚掉的长度(位置)
     */
    public static float calculateYPosition(float y, List<String> strList,
                                           float gapPerLine, int limitLine) {
        if (strList != null) {
            int listLen = strList.size();

            // A limitLine of 0 means every line. The loop then adds gapPerLine once for each line,
            // up to the smaller of listLen and limitLine. For example, y 5, gap 3, four lines and
            // limit 2 give 11. A negative limit adds nothing.
            if (limitLine == 0) {
                limitLine = listLen;
            }

            for (int i = 0; i < listLen && i < limitLine; i++) {
                y += gapPerLine;
            }
        }

        return y;
    }
}
