/*
 * Binds the course_home_item_layout_entrance layout: a FrameLayout root holding a frame image view
 * and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind, which
 * finds both children by id, image first. bind returns a binding only when both exist. If either
 * is missing, it throws a NullPointerException naming the first missing id.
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

import com.garrora.xes.business.course.R;

public final class CourseHomeItemLayoutEntranceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHomeEntranceFrame;

    @NonNull
    public final RecyclerView rvHomeEntrance;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private CourseHomeItemLayoutEntranceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivHomeEntranceFrame, @NonNull RecyclerView rvHomeEntrance) {
        this.rootView = rootView;
        this.ivHomeEntranceFrame = ivHomeEntranceFrame;
        this.rvHomeEntrance = rvHomeEntrance;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root; the parent only shapes its layout params before
        // the optional attach below.
        View root = inflater.inflate(R.layout.course_home_item_layout_entrance, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutEntranceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The image is checked before the recycler view, so a root missing both reports
        // ivHomeEntranceFrame.
        missingId: {
            id = R.id.ivHomeEntranceFrame;
            ImageView ivHomeEntranceFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeEntranceFrame == null) {
                break missingId;
            }

            id = R.id.rvHomeEntrance;
            RecyclerView rvHomeEntrance = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeEntrance == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws ClassCastException at this
            // cast.
            return new CourseHomeItemLayoutEntranceBinding((FrameLayout) rootView,
                    ivHomeEntranceFrame, rvHomeEntrance);
        }
        // id holds either R.id.ivHomeEntranceFrame or R.id.rvHomeEntrance, whichever lookup
        // failed, resolved here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
