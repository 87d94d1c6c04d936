/*
 * Binds the course_home_item_layout_activity layout: a CardView root holding a horizontal recycler
 * view and two AppCompatTextViews, a label and a title. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the three children in order and builds the binding only
 * when all exist. A missing child throws a NullPointerException naming its id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.RecyclerviewHorizontal;
import com.garrora.xes.business.course.R;

public final class CourseHomeItemLayoutActivityBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerviewHorizontal rvHomeActivity;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so every instance holds three non-null child views found by bind.
     */
    private CourseHomeItemLayoutActivityBinding(@NonNull CardView rootView,
            @NonNull RecyclerviewHorizontal rvHomeActivity, @NonNull AppCompatTextView tvLabel,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvHomeActivity = rvHomeActivity;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the CardView root itself; the parent only shapes its layout
        // params, and attaching happens below.
        View root = inflater.inflate(R.layout.course_home_item_layout_activity, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Order is recycler view, then tv_label, then tv_title; if only tv_title is absent, the
        // first two lookups succeed and the message names tv_title.
        missingId: {
            id = R.id.rvHomeActivity;
            RecyclerviewHorizontal rvHomeActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeActivity == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed.
            return new CourseHomeItemLayoutActivityBinding((CardView) rootView, rvHomeActivity,
                    tvLabel, tvTitle);
        }
        // id keeps the value set just before the failed lookup, which getResourceName resolves for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
