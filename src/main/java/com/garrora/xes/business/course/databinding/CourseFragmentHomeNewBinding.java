/*
 * Binds course_fragment_home_new, whose ConstraintLayout root must contain one RecyclerView. The
 * inflate overloads build the tree and pass it to bind. bind checks that single child inline and
 * returns the binding, or throws naming the missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseFragmentHomeNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvHomeNew;

    private CourseFragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHomeNew) {
        this.rootView = rootView;
        this.rvHomeNew = rvHomeNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies the root's layout params. If
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static CourseFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_fragment_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseFragmentHomeNewBinding bind(@NonNull View rootView) {
        // Example: a layout lacking this view yields a NullPointerException whose message ends in
        // package:id/rvHomeNew. A view with this id that is not a RecyclerView throws
        // ClassCastException on assignment.
        int id = R.id.rvHomeNew;
        RecyclerView rvHomeNew = ViewBindings.findChildViewById(rootView, id);
        if (rvHomeNew == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
        // here.
        return new CourseFragmentHomeNewBinding((ConstraintLayout) rootView, rvHomeNew);
    }
}
