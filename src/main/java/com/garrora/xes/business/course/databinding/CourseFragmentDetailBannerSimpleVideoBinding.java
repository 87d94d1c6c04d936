/*
 * Wraps one inflated course_fragment_detail_banner_simple_video layout and exposes its
 * ConstraintLayout root and four child views as final fields, so callers need no lookups of their
 * own. Both inflate overloads end in bind. bind finds each child by id, stops at the first one
 * that is absent, and otherwise builds the object through the private constructor. As a result, no
 * instance exists with a missing view.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.business.course.R;

public final class CourseFragmentDetailBannerSimpleVideoBinding implements ViewBinding {
    /**
     * The same view that was handed to bind; it is kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the player package's DefinitionIjkVideoView. If the view carrying this id is of
     * another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DefinitionIjkVideoView mXesVideoView;

    @NonNull
    public final AppCompatImageView pkgDetailVideoIm;

    @NonNull
    public final RelativeLayout pkgDetailVideoRl;

    @NonNull
    public final AppCompatTextView pkgDetailVideoTv;

    private CourseFragmentDetailBannerSimpleVideoBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull DefinitionIjkVideoView mXesVideoView,
                                                         @NonNull AppCompatImageView pkgDetailVideoIm,
                                                         @NonNull RelativeLayout pkgDetailVideoRl,
                                                         @NonNull AppCompatTextView pkgDetailVideoTv) {
        this.rootView = rootView;
        this.mXesVideoView = mXesVideoView;
        this.pkgDetailVideoIm = pkgDetailVideoIm;
        this.pkgDetailVideoRl = pkgDetailVideoRl;
        this.pkgDetailVideoTv = pkgDetailVideoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseFragmentDetailBannerSimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params for the
     * root, and addView does the attaching. When attachToParent is true, parent must be non-null
     * or addView throws NullPointerException.
     */
    @NonNull
    public static CourseFragmentDetailBannerSimpleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_fragment_detail_banner_simple_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, searching the root's descendants. On success
     * the root is cast to ConstraintLayout, so a root of any other type throws ClassCastException.
     */
    @NonNull
    public static CourseFragmentDetailBannerSimpleVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still names the view that was
            // not found.
            id = R.id.mXesVideoView;
            DefinitionIjkVideoView mXesVideoView = ViewBindings.findChildViewById(rootView, id);
            if (mXesVideoView == null) {
                break missingId;
            }

            id = R.id.pkgDetailVideoIm;
            AppCompatImageView pkgDetailVideoIm = ViewBindings.findChildViewById(rootView, id);
            if (pkgDetailVideoIm == null) {
                break missingId;
            }

            id = R.id.pkgDetailVideoRl;
            RelativeLayout pkgDetailVideoRl = ViewBindings.findChildViewById(rootView, id);
            if (pkgDetailVideoRl == null) {
                break missingId;
            }

            id = R.id.pkgDetailVideoTv;
            AppCompatTextView pkgDetailVideoTv = ViewBindings.findChildViewById(rootView, id);
            if (pkgDetailVideoTv == null) {
                break missingId;
            }

            return new CourseFragmentDetailBannerSimpleVideoBinding((ConstraintLayout) rootView, mXesVideoView,
                    pkgDetailVideoIm, pkgDetailVideoRl, pkgDetailVideoTv);
        }
        // Example: if the video and image views are found but pkgDetailVideoRl is not, id still
        // holds R.id.pkgDetailVideoRl. The message then ends in that resource's full name, in the
        // form package:id/pkgDetailVideoRl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
