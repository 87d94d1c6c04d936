/*
 * Binds activity_course_other_select, a LinearLayout root, to one required CourseOtherSelectView
 * child found by id. inflate creates the tree and calls bind. bind throws a NullPointerException
 * with the resource name of R.id.course_other if that child is absent, and a ClassCastException if
 * the root is not a LinearLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseOtherSelectView;

public final class ActivityCourseOtherSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final CourseOtherSelectView courseOther;
    
    private ActivityCourseOtherSelectBinding(@NonNull final LinearLayout rootView,
                                             @NonNull final CourseOtherSelectView courseOther) {
        this.rootView = rootView;
        this.courseOther = courseOther;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityCourseOtherSelectBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityCourseOtherSelectBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent,
                                                           final boolean attachToParent) {
        // attachToRoot is false so the root itself is returned; the parent only supplies layout
        // params, and attachToParent needs a non-null parent for addView.
        final View root = inflater.inflate(R.layout.activity_course_other_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityCourseOtherSelectBinding bind(@NonNull final View rootView) {
        // CHECKSTYLE:OFF
        final int id = R.id.course_other;
        // The only lookup, so id can stay final and no labeled block is needed. The search covers
        // views below rootView, not rootView itself.
        final CourseOtherSelectView courseOther = ViewBindings.findChildViewById(rootView, id);
        if (courseOther == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The root is cast only after the child was found, so a missing child is reported before a
        // wrong root type.
        return new ActivityCourseOtherSelectBinding((LinearLayout) rootView, courseOther);
        // CHECKSTYLE:ON
    }
}
