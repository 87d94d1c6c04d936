/*
 * Binds the seven child views of the lele_phone_class_after_exercise_download_view layout,
 * inflated directly into a caller's container, to typed fields. inflate attaches the views to the
 * given parent and then binds over the parent itself, so getRoot returns that container. bind
 * searches for each child by id in declaration order and creates the binding only when every
 * lookup succeeds. The first missing view ends the search with a NullPointerException naming its
 * resource. Fields are final, so a binding reflects only the views found at bind time.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LelePhoneClassAfterExerciseDownloadViewBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate it is the caller's parent, not a view created for
     * this binding.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TALLottieAnimationView imSlide;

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
     * Private; bind passes its arguments only after confirming each is non-null.
     */
    private LelePhoneClassAfterExerciseDownloadViewBinding(@NonNull View rootView,
                                                           @NonNull TALLottieAnimationView imSlide,
                                                           @NonNull ImageView ivCourseReadyBack,
                                                           @NonNull Space placeHolder1,
                                                           @NonNull ConstraintLayout sectionLoading,
                                                           @NonNull Space spaceTop, @NonNull TextView tvLoadingDesc,
                                                           @NonNull TextView tvProgress) {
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
     * The two-argument inflate attaches the new views to parent, so a parent is required. Because
     * bind then searches the whole parent, a child it already had with one of these ids can be
     * found in place of the newly added view.
     */
    @NonNull
    public static LelePhoneClassAfterExerciseDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @NonNull ViewGroup parent) {
        // Rejects a null parent with a message naming it before any inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lele_phone_class_after_exercise_download_view, parent);
        return bind(parent);
    }

    /**
     * The root is taken as a plain View, so no root cast can fail. Each child is assigned to its
     * declared type, so a view of another class under a listed id raises a ClassCastException.
     * With space_top and tv_progress both absent, the search stops at space_top, and only that id
     * is reported.
     */
    @NonNull
    public static LelePhoneClassAfterExerciseDownloadViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.im_slide;
            TALLottieAnimationView imSlide = rootView.findViewById(id);
            if (imSlide == null) {
                break missingId;
            }

            id = R.id.iv_course_ready_back;
            ImageView ivCourseReadyBack = rootView.findViewById(id);
            if (ivCourseReadyBack == null) {
                break missingId;
            }

            id = R.id.place_holder1;
            Space placeHolder1 = rootView.findViewById(id);
            if (placeHolder1 == null) {
                break missingId;
            }

            id = R.id.section_loading;
            ConstraintLayout sectionLoading = rootView.findViewById(id);
            if (sectionLoading == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_loading_desc;
            TextView tvLoadingDesc = rootView.findViewById(id);
            if (tvLoadingDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            return new LelePhoneClassAfterExerciseDownloadViewBinding(rootView, imSlide, ivCourseReadyBack,
                    placeHolder1, sectionLoading, spaceTop, tvLoadingDesc, tvProgress);
        }
        // Reached only by a break, so id holds the failed lookup; getResourceName renders it in
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
