package com.garrora.xes.app.common.utils;

import java.util.Collection;

public class ListUtils {
    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
