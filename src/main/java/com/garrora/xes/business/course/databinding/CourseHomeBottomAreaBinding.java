/*
 * Binds the five child views of the course_home_bottom_area layout: two image views, a nested
 * ConstraintLayout and two text views, under a ConstraintLayout root. Both inflate overloads end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up the children
 * by id in a fixed order and builds the binding only when all of them exist, so every public field
 * is non-null afterwards.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeBottomAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHomeBottomAreaIcon;

    @NonNull
    public final ImageView ivHomeBottomLogo;

    @NonNull
    public final ConstraintLayout layoutHomeBottom;

    @NonNull
    public final TextView tvHomeBottomAreaDesc;

    @NonNull
    public final TextView tvHomeBottomAreaTitle;

    /**
     * Private, so an instance exists only after bind has found every child view.
     */
    private CourseHomeBottomAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHomeBottomAreaIcon, @NonNull ImageView ivHomeBottomLogo,
            @NonNull ConstraintLayout layoutHomeBottom, @NonNull TextView tvHomeBottomAreaDesc,
            @NonNull TextView tvHomeBottomAreaTitle) {
        this.rootView = rootView;
        this.ivHomeBottomAreaIcon = ivHomeBottomAreaIcon;
        this.ivHomeBottomLogo = ivHomeBottomLogo;
        this.layoutHomeBottom = layoutHomeBottom;
        this.tvHomeBottomAreaDesc = tvHomeBottomAreaDesc;
        this.tvHomeBottomAreaTitle = tvHomeBottomAreaTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater derives no layout params from a container and the root
     * stays detached.
     */
    @NonNull
    public static CourseHomeBottomAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeBottomAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params for the root. With
        // false, the inflater returns the layout root rather than the parent, and attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.course_home_bottom_area, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeBottomAreaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // findChildViewById searches only the root's descendants, never the root itself, and
        // yields null when no view has the id.
        missingId: {
            id = R.id.ivHomeBottomAreaIcon;
            ImageView ivHomeBottomAreaIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBottomAreaIcon == null) {
                break missingId;
            }

            id = R.id.ivHomeBottomLogo;
            ImageView ivHomeBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBottomLogo == null) {
                break missingId;
            }

            id = R.id.layoutHomeBottom;
            ConstraintLayout layoutHomeBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeBottom == null) {
                break missingId;
            }

            id = R.id.tvHomeBottomAreaDesc;
            TextView tvHomeBottomAreaDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeBottomAreaDesc == null) {
                break missingId;
            }

            id = R.id.tvHomeBottomAreaTitle;
            TextView tvHomeBottomAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeBottomAreaTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other view type fails this cast with
            // ClassCastException, even after all children were found.
            return new CourseHomeBottomAreaBinding((ConstraintLayout) rootView, ivHomeBottomAreaIcon,
                    ivHomeBottomLogo, layoutHomeBottom, tvHomeBottomAreaDesc, tvHomeBottomAreaTitle);
        }
        // Reached only by a break. For example, if the icon and logo exist but layoutHomeBottom
        // does not, id still holds R.id.layoutHomeBottom, and that resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
