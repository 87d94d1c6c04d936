/*
 * Binds the views of a download-loading layout that is merged straight into an existing parent, so
 * that parent serves as the binding's root. inflate adds the layout's children into the caller's
 * parent and then passes that same parent to bind. bind looks up seven required children by id and
 * stores them in public final fields. If any lookup fails, bind throws instead of returning a
 * partly filled binding, so every field of a returned instance is non-null.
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

public final class CommonBusinessClimbGamePadClassAfterExerciseDownloadViewBinding implements ViewBinding {
    /**
     * The view that the lookups ran against; after inflate this is the caller's parent, not a
     * separately inflated view.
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
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private CommonBusinessClimbGamePadClassAfterExerciseDownloadViewBinding(@NonNull View rootView,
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
     * The parent is required because the layout is inflated into it and it then becomes the root;
     * this class offers no overload without a parent.
     */
    @NonNull
    public static CommonBusinessClimbGamePadClassAfterExerciseDownloadViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException naming "parent", before inflation could touch
        // anything.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.common_business_climb_game_pad_class_after_exercise_download_view, parent);
        // Binds against parent itself, since after the two-argument inflate the layout's children
        // sit directly inside it.
        return bind(parent);
    }

    @NonNull
    public static CommonBusinessClimbGamePadClassAfterExerciseDownloadViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Leaving this labelled block through a break means a lookup returned null, and id still
        // holds the first absent id in lookup order; for example, if only tv_progress is missing,
        // the six earlier lookups succeed and id ends as tv_progress.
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

            return new CommonBusinessClimbGamePadClassAfterExerciseDownloadViewBinding(rootView,
                    imSlide, ivCourseReadyBack, placeHolder1, sectionLoading, spaceTop,
                    tvLoadingDesc, tvProgress);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
