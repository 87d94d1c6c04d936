/*
 * Binds an adviser card layout whose root is a CommonCourseAdviserCardView, and that root is the
 * only bound view. bind performs no child lookup. It fails only on a null root or a root of
 * another type.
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

public final class CourseItemNationwideClassHomeWechatAdviserBinding implements ViewBinding {
    @NonNull
    private final CommonCourseAdviserCardView rootView;

    @NonNull
    public final CommonCourseAdviserCardView courseAdviserView;

    private CourseItemNationwideClassHomeWechatAdviserBinding(
            @NonNull CommonCourseAdviserCardView rootView,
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
    public static CourseItemNationwideClassHomeWechatAdviserBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeWechatAdviserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but not attached. Attaching happens
        // in the next step only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_wechat_adviser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeWechatAdviserBinding bind(@NonNull View rootView) {
        // A null root throws at once with the message "rootView", despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // courseAdviserView is the root itself, so the field and getRoot return the same object. A
        // root of another class throws ClassCastException here.
        CommonCourseAdviserCardView courseAdviserView =
                (CommonCourseAdviserCardView) rootView;

        return new CourseItemNationwideClassHomeWechatAdviserBinding((CommonCourseAdviserCardView) rootView, courseAdviserView);
    }
}
