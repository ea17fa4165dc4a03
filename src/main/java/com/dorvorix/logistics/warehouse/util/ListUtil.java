/*
 * Splits a list into new lists of at most size items each.
 */
package com.dorvorix.logistics.warehouse.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * 按每组size个拆分列表，最后一组可以不满
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // A null list or a size of zero or less gives an empty result instead of an error.
        if (list == null || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Each chunk is a copy, not a view of the source; 5 items split by 2 give chunks of 2,
            // 2 and 1.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
