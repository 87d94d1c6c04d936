/*
 * Binds the views of a download-loading layout that is inflated directly into a caller-supplied
 * parent, which then acts as the root. inflate attaches the layout's children to that parent and
 * hands the parent to bind. bind resolves seven required children by id in a fixed order and keeps
 * them in public final fields. A single absent id makes bind throw, so a binding is only ever
 * built with all of its views present.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.climbgame.R;

import java.util.Objects;

public final class CommonBusinessClimbGamePhoneClassAfterExerciseDownloadViewBinding implements ViewBinding {
    /**
     * The view that bind searched; when created through inflate it is the parent that was passed
     * in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView imSlide;

    @NonNull
    public final ImageView ivCourseReadyBack;

    @NonNull
    public final Space placeHolder1;

    @NonNull
    public final ConstraintLayout sectionLoading;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView tvLoadingDesc;

    @NonNull
    public final TextView tvProgress;

    /**
     * Reachable only from bind, after each view has been found and checked for null.
     */
    private CommonBusinessClimbGamePhoneClassAfterExerciseDownloadViewBinding(@NonNull View rootView,
            @NonNull LottieAnimationView imSlide, @NonNull ImageView ivCourseReadyBack,
            @NonNull Space placeHolder1, @NonNull ConstraintLayout sectionLoading,
            @NonNull Space spaceTop, @NonNull TextView tvLoadingDesc, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imSlide = imSlide;
        this.ivCourseReadyBack = ivCourseReadyBack;
        this.placeHolder1 = placeHolder1;
        this.sectionLoading = sectionLoading;
        this.spaceTop = spaceTop;
        this.tvLoadingDesc = tvLoadingDesc;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parentless variant here, because the layout has nowhere to live except inside
     * the given parent.
     */
    @NonNull
    public static CommonBusinessClimbGamePhoneClassAfterExerciseDownloadViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with a NullPointerException whose message is "parent", before any
        // inflation happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.common_business_climb_game_phone_class_after_exercise_download_view, parent);
        // The two-argument inflate attaches the children to parent, so parent is the view to
        // search rather than a new root.
        return bind(parent);
    }

    @NonNull
    public static CommonBusinessClimbGamePhoneClassAfterExerciseDownloadViewBinding bind(
            @NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A null result from any lookup breaks out of this block with id still set to the view
        // that was not found; with tv_loading_desc and tv_progress both absent, id is
        // tv_loading_desc, because it is checked first.
        missingId: {
            id = R.id.im_slide;
            LottieAnimationView imSlide = ViewBindings.findChildViewById(rootView, id);
            if (imSlide == null) {
                break missingId;
            }

            id = R.id.iv_course_ready_back;
            ImageView ivCourseReadyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseReadyBack == null) {
                break missingId;
            }

            id = R.id.place_holder1;
            Space placeHolder1 = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder1 == null) {
                break missingId;
            }

            id = R.id.section_loading;
            ConstraintLayout sectionLoading = ViewBindings.findChildViewById(rootView, id);
            if (sectionLoading == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_loading_desc;
            TextView tvLoadingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new CommonBusinessClimbGamePhoneClassAfterExerciseDownloadViewBinding(rootView,
                    imSlide, ivCourseReadyBack, placeHolder1, sectionLoading, spaceTop,
                    tvLoadingDesc, tvProgress);
        }
        // Maps the id back to its resource name so that the error says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
