/*
 * Wraps an inflated banner item whose root is a ConstraintLayout and keeps typed references to its
 * banner view, a guideline and a RecyclerView. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order, then either builds the binding or throws. After bind
 * returns, callers reach the children through the public fields and the root through getRoot, with
 * no further lookups.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.nationwidehome.view.NationwideClassBannerView;

public final class CourseItemNationwideClassHomeBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NationwideClassBannerView bannerView;

    @NonNull
    public final Guideline centerSpace;

    @NonNull
    public final RecyclerView importantOne;

    private CourseItemNationwideClassHomeBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull NationwideClassBannerView bannerView, @NonNull Guideline centerSpace,
            @NonNull RecyclerView importantOne) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.centerSpace = centerSpace;
        this.importantOne = importantOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that fit it.
        // Attaching is left to the next step, so the root is never added twice. With a null
        // parent, the root gets no parent-derived params.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_banner, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.bannerView;
            NationwideClassBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.centerSpace;
            Guideline centerSpace = ViewBindings.findChildViewById(rootView, id);
            if (centerSpace == null) {
                break missingId;
            }

            id = R.id.importantOne;
            RecyclerView importantOne = ViewBindings.findChildViewById(rootView, id);
            if (importantOne == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new CourseItemNationwideClassHomeBannerBinding((ConstraintLayout) rootView, bannerView,
                    centerSpace, importantOne);
        }
        // Only the first missing id is reported. If both centerSpace and importantOne are absent,
        // the message names centerSpace, because the lookups stop at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
