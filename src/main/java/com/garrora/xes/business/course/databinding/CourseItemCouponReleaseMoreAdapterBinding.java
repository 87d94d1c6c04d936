/*
 * Wraps one inflated layout whose root is a ConstraintLayout. inflate builds the view tree from
 * its layout resource, adds it to a parent only when asked, and hands the root to bind. bind looks
 * up six TextViews under that root, fails at the first one it cannot find, and passes them with
 * the root to the private constructor. The result is an immutable holder whose public fields
 * replace repeated findViewById calls. bind can also be called on its own for a view inflated
 * elsewhere, as long as that view's root is a ConstraintLayout and holds every listed id among its
 * descendants.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * (directly or through inflate) and never point at other views later.
 */
public final class CourseItemCouponReleaseMoreAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field instead of searching for
     * a child, so layoutall and getRoot() return the same view.
     */
    @NonNull
    public final ConstraintLayout layoutall;

    @NonNull
    public final TextView tvCouponReleaseButton;

    @NonNull
    public final TextView tvCouponReleaseCount;

    @NonNull
    public final TextView tvCouponReleaseData;

    @NonNull
    public final TextView tvCouponReleaseDes;

    @NonNull
    public final TextView tvCouponReleasePrice;

    @NonNull
    public final TextView tvCouponReleaseTitle;

    private CourseItemCouponReleaseMoreAdapterBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ConstraintLayout layoutall, @NonNull TextView tvCouponReleaseButton,
                                                      @NonNull TextView tvCouponReleaseCount, @NonNull TextView tvCouponReleaseData,
                                                      @NonNull TextView tvCouponReleaseDes, @NonNull TextView tvCouponReleasePrice,
                                                      @NonNull TextView tvCouponReleaseTitle) {
        this.rootView = rootView;
        this.layoutall = layoutall;
        this.tvCouponReleaseButton = tvCouponReleaseButton;
        this.tvCouponReleaseCount = tvCouponReleaseCount;
        this.tvCouponReleaseData = tvCouponReleaseData;
        this.tvCouponReleaseDes = tvCouponReleaseDes;
        this.tvCouponReleasePrice = tvCouponReleasePrice;
        this.tvCouponReleaseTitle = tvCouponReleaseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. Without a parent,
     * LayoutInflater does not build layout params for the root from its layout attributes.
     */
    @NonNull
    public static CourseItemCouponReleaseMoreAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemCouponReleaseMoreAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the parent only supplies
        // layout params and the return value is the new root rather than the parent. The addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.course_item_coupon_release_more_adapter, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemCouponReleaseMoreAdapterBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Casts the root itself. A root of any other type throws ClassCastException here,
            // before any child is looked up.
            ConstraintLayout layoutall = (ConstraintLayout) rootView;
            // findChildViewById searches the root's descendants, not the root itself. id is
            // assigned before each lookup so that after a break it still holds the failing id. For
            // example, if only tvCouponReleaseData is absent, the two earlier lookups pass and id
            // is left at R.id.tvCouponReleaseData.
            id = R.id.tvCouponReleaseButton;
            TextView tvCouponReleaseButton = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleaseButton == null) {
                break missingId;
            }

            id = R.id.tvCouponReleaseCount;
            TextView tvCouponReleaseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleaseCount == null) {
                break missingId;
            }

            id = R.id.tvCouponReleaseData;
            TextView tvCouponReleaseData = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleaseData == null) {
                break missingId;
            }

            id = R.id.tvCouponReleaseDes;
            TextView tvCouponReleaseDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleaseDes == null) {
                break missingId;
            }

            id = R.id.tvCouponReleasePrice;
            TextView tvCouponReleasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleasePrice == null) {
                break missingId;
            }

            id = R.id.tvCouponReleaseTitle;
            TextView tvCouponReleaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReleaseTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; no partly filled holder is ever
            // built.
            return new CourseItemCouponReleaseMoreAdapterBinding((ConstraintLayout) rootView,
                    layoutall, tvCouponReleaseButton, tvCouponReleaseCount, tvCouponReleaseData,
                    tvCouponReleaseDes, tvCouponReleasePrice, tvCouponReleaseTitle);
        }
        // getResourceName returns the full package:type/entry name, so the exception message names
        // exactly which id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
