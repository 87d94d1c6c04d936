package com.garrora.xol.base.business.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an untyped value (a list parsed from JSON into Objects) as a list of one type.
 */
public class ListCastUtil {
    /** The items of obj that are of clazz, in order; an empty list when obj is no list. */
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                if (clazz.isInstance(o)) {
                    result.add(clazz.cast(o));
                }
            }
        }
        return result;
    }
}
