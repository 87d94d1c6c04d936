/*
 * Binds the course_home_item_layout_course layout: a FrameLayout root holding an EmptyView, an
 * image view and a RecyclerView. Both inflate overloads end in bind, which looks up the three
 * children by id in a fixed order. bind builds the binding only when all are present, so callers
 * can use the fields without null checks. If a child is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class CourseHomeItemLayoutCourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyView emptyHomeCourseGroup;

    @NonNull
    public final ImageView ivHomeCourseFrame;

    @NonNull
    public final RecyclerView rvHomeCourseGroup;

    /**
     * Private; every instance comes from bind with all three children already found.
     */
    private CourseHomeItemLayoutCourseBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyView emptyHomeCourseGroup, @NonNull ImageView ivHomeCourseFrame,
            @NonNull RecyclerView rvHomeCourseGroup) {
        this.rootView = rootView;
        this.emptyHomeCourseGroup = emptyHomeCourseGroup;
        this.ivHomeCourseFrame = ivHomeCourseFrame;
        this.rvHomeCourseGroup = rvHomeCourseGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; with false the inflater returns the FrameLayout
        // root instead of the parent.
        View root = inflater.inflate(R.layout.course_home_item_layout_course, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks run in order: empty view, frame image, recycler view. For example, a root lacking
        // only rvHomeCourseGroup passes the first two checks and fails with that id.
        missingId: {
            id = R.id.emptyHomeCourseGroup;
            EmptyView emptyHomeCourseGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyHomeCourseGroup == null) {
                break missingId;
            }

            id = R.id.ivHomeCourseFrame;
            ImageView ivHomeCourseFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeCourseFrame == null) {
                break missingId;
            }

            id = R.id.rvHomeCourseGroup;
            RecyclerView rvHomeCourseGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeCourseGroup == null) {
                break missingId;
            }

            // Needs the root to be a FrameLayout, or the cast throws ClassCastException.
            return new CourseHomeItemLayoutCourseBinding((FrameLayout) rootView,
                    emptyHomeCourseGroup, ivHomeCourseFrame, rvHomeCourseGroup);
        }
        // The message carries the resource name of the id left by the failed step, resolved
        // through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
