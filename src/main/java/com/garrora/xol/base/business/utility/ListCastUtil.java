package com.garrora.xol.base.business.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list read from parsed JSON (an Object) into a typed list.
 */
public class ListCastUtil {

    /**
     * The elements of obj that are of the given class, in order; an empty list when obj is not a list.
     */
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
