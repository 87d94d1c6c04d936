/*
 * Binds a course list item: a RelativeLayout root wrapping one ClassRoomCourseItemView. inflate
 * creates the view tree, and bind finds that single child by id, throwing a NullPointerException
 * with its resource name if it is absent, then casts the root to RelativeLayout.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCourseItemView;

public final class ClassroomItemClassCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child exposed; the root itself is reachable only through getRoot().
     */
    @NonNull
    public final ClassRoomCourseItemView courseItemView;

    private ClassroomItemClassCourseBinding(@NonNull RelativeLayout rootView,
            @NonNull ClassRoomCourseItemView courseItemView) {
        this.rootView = rootView;
        this.courseItemView = courseItemView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomItemClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; with attachToParent true it must be non-null, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.classroom_item_class_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassroomItemClassCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Single lookup, but the same labelled-block pattern: id is set first so a null result
        // leaves it for the error message below.
        missingId: {
            id = R.id.courseItemView;
            ClassRoomCourseItemView courseItemView = ViewBindings.findChildViewById(rootView, id);
            if (courseItemView == null) {
                break missingId;
            }

            return new ClassroomItemClassCourseBinding((RelativeLayout) rootView, courseItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
