/*
 * Null counts as empty, sparing callers a separate null check.
 */
package com.elbevio.basedatasupport.utils;

import java.util.Collection;

public class Util {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
