/*
 * Wraps the course_home_frame_live_net layout, whose FrameLayout root has no child views bound by
 * id. The inflate overloads inflate the layout and pass its root to bind, which only checks the
 * root and casts it, so the binding offers nothing beyond getRoot.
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

public final class CourseHomeFrameLiveNetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private CourseHomeFrameLiveNetBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeFrameLiveNetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeFrameLiveNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; if attachToParent is true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.course_home_frame_live_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeFrameLiveNetBinding bind(@NonNull View rootView) {
        // With no child ids to look up, the only failure check is on the root itself; null fails
        // here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException.
        return new CourseHomeFrameLiveNetBinding((FrameLayout) rootView);
    }
}
