/*
 * Wraps a layout whose root is a single TextView. inflate builds it, adds it to a parent only when
 * asked, and passes it to bind, which reuses the root as the only bound view instead of searching
 * for children.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseItemCourseCardCourseLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCourseLabelName;

    private CourseItemCourseCardCourseLabelBinding(@NonNull TextView rootView,
                                                   @NonNull TextView tvCourseLabelName) {
        this.rootView = rootView;
        this.tvCourseLabelName = tvCourseLabelName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemCourseCardCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemCourseCardCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned value as the new TextView rather than the parent.
        // A true attachToParent then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.course_item_course_card_course_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemCourseCardCourseLabelBinding bind(@NonNull View rootView) {
        // An explicit check, so a null root fails with the parameter name as the message before
        // any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the root is the bound view, so tvCourseLabelName and getRoot()
        // are the same object. A root that is not a TextView throws ClassCastException here.
        TextView tvCourseLabelName = (TextView) rootView;

        return new CourseItemCourseCardCourseLabelBinding((TextView) rootView, tvCourseLabelName);
    }
}
