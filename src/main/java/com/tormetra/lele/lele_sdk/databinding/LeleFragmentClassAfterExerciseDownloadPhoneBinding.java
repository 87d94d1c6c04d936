/*
 * Binds the phone variant of the after-exercise download layout to typed fields for its
 * ConstraintLayout root and six children. The children are a download loading view, a
 * HorizontalSeekBar, three Space placeholders and a TALLottieAnimationView background. inflate
 * always inflates the layout detached, optionally adds it to the parent, and then relies on bind.
 * bind succeeds only when every child id resolves inside the phone layout. Otherwise it throws a
 * NullPointerException naming the first child it failed to find, so a returned binding never
 * carries a null field.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseDownloadLoadingView;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleFragmentClassAfterExerciseDownloadPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind assigns the cast root here, so this and rootView refer to one view.
     */
    @NonNull
    public final ConstraintLayout classRootView;

    @NonNull
    public final ClassAfterExerciseDownloadLoadingView downloadLoadingView;

    /**
     * HorizontalSeekBar comes from the basic_business module. A different view class under
     * download_progress_view fails with ClassCastException at lookup, not with the missing-view
     * exception.
     */
    @NonNull
    public final HorizontalSeekBar downloadProgressView;

    @NonNull
    public final Space holderBottom;

    @NonNull
    public final Space holderLeft;

    @NonNull
    public final Space holderRight;

    @NonNull
    public final TALLottieAnimationView viewBg;

    private LeleFragmentClassAfterExerciseDownloadPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout classRootView,
            @NonNull ClassAfterExerciseDownloadLoadingView downloadLoadingView,
            @NonNull HorizontalSeekBar downloadProgressView, @NonNull Space holderBottom,
            @NonNull Space holderLeft, @NonNull Space holderRight,
            @NonNull TALLottieAnimationView viewBg) {
        this.rootView = rootView;
        this.classRootView = classRootView;
        this.downloadLoadingView = downloadLoadingView;
        this.downloadProgressView = downloadProgressView;
        this.holderBottom = holderBottom;
        this.holderLeft = holderLeft;
        this.holderRight = holderRight;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
             // Inflating with false and adding the view by hand gives the root the parent's layout
             // params while keeping attachment under attachToParent alone.
             View root = inflater.inflate(R.layout.lele_fragment_class_after_exercise_download_phone,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadPhoneBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout; this cast is checked before any child, so a wrong
        // root type is reported first.
        ConstraintLayout classRootView = (ConstraintLayout) rootView;

        int id;
// Lookups stop at the first null result, which skips the return and lands on the throw. For
// example, if view_bg is the only missing child, the five earlier children are found, id ends as
// R.id.view_bg, and the message ends in id/view_bg.
missingId: {
        id = R.id.download_loading_view;
        ClassAfterExerciseDownloadLoadingView downloadLoadingView = rootView.findViewById(id);
        if (downloadLoadingView == null) {
        break missingId;
        }

        id = R.id.download_progress_view;
        HorizontalSeekBar downloadProgressView = rootView.findViewById(id);
        if (downloadProgressView == null) {
        break missingId;
        }

        id = R.id.holder_bottom;
        Space holderBottom = rootView.findViewById(id);
        if (holderBottom == null) {
        break missingId;
        }

        id = R.id.holder_left;
        Space holderLeft = rootView.findViewById(id);
        if (holderLeft == null) {
        break missingId;
        }

        id = R.id.holder_right;
        Space holderRight = rootView.findViewById(id);
        if (holderRight == null) {
        break missingId;
        }

        id = R.id.view_bg;
        TALLottieAnimationView viewBg = rootView.findViewById(id);
        if (viewBg == null) {
        break missingId;
        }

        // Reached only when all six lookups returned non-null views, so every constructor argument
        // is non-null.
        return new LeleFragmentClassAfterExerciseDownloadPhoneBinding((ConstraintLayout) rootView,
        classRootView, downloadLoadingView, downloadProgressView, holderBottom, holderLeft,
        holderRight, viewBg);
        }
        // Runs only after a break; id then holds the identifier of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
