/*
 * Binds the course_home_item_layout_adviser layout, whose root is itself a
 * CommonCourseAdviserCardView. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks the root for null and exposes it twice: as the root and as courseAdviserView.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView;
import com.garrora.xes.business.course.R;

public final class CourseHomeItemLayoutAdviserBinding implements ViewBinding {
    @NonNull
    private final CommonCourseAdviserCardView rootView;

    /**
     * Holds the same object as rootView, since bind assigns both from the one root view.
     */
    @NonNull
    public final CommonCourseAdviserCardView courseAdviserView;

    private CourseHomeItemLayoutAdviserBinding(@NonNull CommonCourseAdviserCardView rootView,
            @NonNull CommonCourseAdviserCardView courseAdviserView) {
        this.rootView = rootView;
        this.courseAdviserView = courseAdviserView;
    }

    @Override
    @NonNull
    public CommonCourseAdviserCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutAdviserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutAdviserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching happens below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.course_home_item_layout_adviser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutAdviserBinding bind(@NonNull View rootView) {
        // There are no child ids to look up, so a null root is the only case reported here, with
        // the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the adviser card, so no child lookup is needed; a root of any other
        // type throws ClassCastException here.
        CommonCourseAdviserCardView courseAdviserView = (CommonCourseAdviserCardView) rootView;

        return new CourseHomeItemLayoutAdviserBinding((CommonCourseAdviserCardView) rootView,
                courseAdviserView);
    }
}
