/*
 * Binds the welfare list item: a ConstraintLayout with a background image, a RecyclerView, a
 * "more" text and two plain views near the top. inflate creates the root and hands it to bind.
 * bind resolves the five children in field order and stops at the first one missing. The binding
 * exposes all five as final fields, and getRoot returns the layout root.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassWelfareListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final RecyclerView rvWelfare;

    @NonNull
    public final AppCompatTextView tvMore;

    /**
     * Typed only as View, so the lookup accepts any view class that carries this id.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final View viewTopLeft;

    private CourseItemNationwideClassWelfareListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgBg, @NonNull RecyclerView rvWelfare,
            @NonNull AppCompatTextView tvMore, @NonNull View viewTop, @NonNull View viewTopLeft) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.rvWelfare = rvWelfare;
        this.tvMore = tvMore;
        this.viewTop = viewTop;
        this.viewTopLeft = viewTopLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the root is not attached here. Attaching is done
        // only in the next step, which avoids adding it twice.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_welfare_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.img_bg;
            AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.rv_welfare;
            RecyclerView rvWelfare = ViewBindings.findChildViewById(rootView, id);
            if (rvWelfare == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // viewTop and viewTopLeft come last. If only view_top_left is missing, the four
            // earlier lookups succeed and the exception names view_top_left.
            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.view_top_left;
            View viewTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLeft == null) {
                break missingId;
            }

            // Every child was found. The cast still requires the inflated root to be a
            // ConstraintLayout.
            return new CourseItemNationwideClassWelfareListBinding((ConstraintLayout) rootView, imgBg,
                    rvWelfare, tvMore, viewTop, viewTopLeft);
        }
        // Only the first missing id is reported. For example, if img_bg and tv_more are both
        // absent, the message names img_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
