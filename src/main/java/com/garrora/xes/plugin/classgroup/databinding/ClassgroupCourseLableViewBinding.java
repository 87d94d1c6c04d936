/*
 * Binds a layout that holds two text views, a course label and a course title, under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind looks up the label
 * first and then the title, and builds the binding only when both exist. Callers then set the text
 * through the public fields.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupCourseLableViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView clvCourseLable;

    @NonNull
    public final TextView clvCourseTitle;

    private ClassgroupCourseLableViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView clvCourseLable, @NonNull TextView clvCourseTitle) {
        this.rootView = rootView;
        this.clvCourseLable = clvCourseLable;
        this.clvCourseTitle = clvCourseTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupCourseLableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupCourseLableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when a parent is given, so the parent supplies
        // layout parameters only. Adding the root to the parent happens separately through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.classgroup_course_lable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupCourseLableViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.clv_course_lable;
            TextView clvCourseLable = ViewBindings.findChildViewById(rootView, id);
            if (clvCourseLable == null) {
                break missingId;
            }

            // This step is reached only after the label was found. If both views are missing, the
            // label's id is the one reported, because the label is searched first.
            id = R.id.clv_course_title;
            TextView clvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (clvCourseTitle == null) {
                break missingId;
            }

            return new ClassgroupCourseLableViewBinding((RelativeLayout) rootView, clvCourseLable,
                    clvCourseTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
