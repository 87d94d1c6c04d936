/*
 * Binds the course_home_item_layout_banner layout: a FrameLayout root holding a Banner and an
 * image view. The inflate overloads inflate the layout and hand the root to bind. bind finds both
 * children by id, banner first. It returns a binding only when both exist, otherwise throwing a
 * NullPointerException that names the missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.banner.Banner;

public final class CourseHomeItemLayoutBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerHome;

    @NonNull
    public final ImageView ivHomeBannerFrame;

    /**
     * Private, so both child fields are always the non-null views found by bind.
     */
    private CourseHomeItemLayoutBannerBinding(@NonNull FrameLayout rootView,
            @NonNull Banner bannerHome, @NonNull ImageView ivHomeBannerFrame) {
        this.rootView = rootView;
        this.bannerHome = bannerHome;
        this.ivHomeBannerFrame = ivHomeBannerFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the FrameLayout root; the parent is used only for layout
        // params.
        View root = inflater.inflate(R.layout.course_home_item_layout_banner, parent, false);
        // When attachToParent is true, parent must be non-null for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If the banner is missing, the block exits before ivHomeBannerFrame is looked up, so the
        // message names bannerHome even when both views are absent.
        missingId: {
            id = R.id.bannerHome;
            Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
            if (bannerHome == null) {
                break missingId;
            }

            id = R.id.ivHomeBannerFrame;
            ImageView ivHomeBannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBannerFrame == null) {
                break missingId;
            }

            // The root must be a FrameLayout; other types fail this cast with ClassCastException.
            return new CourseHomeItemLayoutBannerBinding((FrameLayout) rootView, bannerHome,
                    ivHomeBannerFrame);
        }
        // id holds the id of the failed lookup, either R.id.bannerHome or R.id.ivHomeBannerFrame,
        // resolved here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
