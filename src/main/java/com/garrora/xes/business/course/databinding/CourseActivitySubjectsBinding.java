/*
 * Binds the course_activity_subjects layout, whose root is a FrameLayout that is also the only
 * exposed child container. Both inflate overloads end in bind, and bind can also be called on a
 * view that was already inflated.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseActivitySubjectsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutSubjectsContainer;

    private CourseActivitySubjectsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutSubjectsContainer) {
        this.rootView = rootView;
        this.layoutSubjectsContainer = layoutSubjectsContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_activity_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseActivitySubjectsBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a named message before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException; this layout needs
        // no child lookup.
        FrameLayout layoutSubjectsContainer = (FrameLayout) rootView;

        return new CourseActivitySubjectsBinding((FrameLayout) rootView, layoutSubjectsContainer);
    }
}
