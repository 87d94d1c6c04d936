/*
 * Finds a view of a given type among a container's direct children.
 */
package com.tormetra.lele.courseware.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static <T extends View> T findView(ViewGroup root, Class<T> classOfT) {
        if ( root == null ) return null;
        try {
            int childLen = root.getChildCount();
            for ( int i = 0; i < childLen; i++ ) {
                View child = root.getChildAt(i);
                // Exact class comparison: subclasses of classOfT do not match and grandchildren
                // are never searched, and the first match in child order wins.
                if ( child.getClass() == classOfT ) {
                    return (T) child;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static <T extends View> boolean containsViewType(ViewGroup root, Class<T> classOfT) {
        return findView(root, classOfT) != null;
    }
}
