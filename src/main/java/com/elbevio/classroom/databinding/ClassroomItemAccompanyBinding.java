/*
 * Wraps a list item whose root view is itself a ClassRoomCalendarCourseAccompanyItemView, with no
 * child views to look up. inflate creates the root from the layout, and bind only checks it for
 * null and casts it, so itemRootView and getRoot() return the same object.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCalendarCourseAccompanyItemView;

public final class ClassroomItemAccompanyBinding implements ViewBinding {
    @NonNull
    private final ClassRoomCalendarCourseAccompanyItemView rootView;

    @NonNull
    public final ClassRoomCalendarCourseAccompanyItemView itemRootView;

    private ClassroomItemAccompanyBinding(
            @NonNull ClassRoomCalendarCourseAccompanyItemView rootView,
            @NonNull ClassRoomCalendarCourseAccompanyItemView itemRootView) {
        this.rootView = rootView;
        this.itemRootView = itemRootView;
    }

    @Override
    @NonNull
    public ClassRoomCalendarCourseAccompanyItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomItemAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomItemAccompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classroom_item_accompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException("rootView") for a null argument and ClassCastException if the
     * root is of another type; there is no id lookup, so no missing-view error can occur here.
     */
    @NonNull
    public static ClassroomItemAccompanyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ClassRoomCalendarCourseAccompanyItemView itemRootView = (ClassRoomCalendarCourseAccompanyItemView) rootView;

        // The same cast is repeated for the rootView field, so both fields end up holding one
        // instance.
        return new ClassroomItemAccompanyBinding((ClassRoomCalendarCourseAccompanyItemView) rootView,
                itemRootView);
    }
}
