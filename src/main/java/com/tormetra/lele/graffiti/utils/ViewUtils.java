package com.tormetra.lele.graffiti.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /** Whether child is one of parent's own children (not a deeper descendant). */
    public static boolean containsDirectView(ViewGroup parent, View child) {
        return parent != null && child != null && child.getParent() == parent;
    }
}
