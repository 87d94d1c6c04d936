/*
 * Binds the pad variant of the after-exercise download layout to typed fields. These are a loading
 * view, a HorizontalSeekBar, three Space views, a TALLottieAnimationView and the ConstraintLayout
 * root. inflate inflates the layout detached and passes the root to bind. bind casts the root
 * first, then looks up six children in order and returns a binding only when all are present;
 * otherwise it throws with the first absent child's resource name. The child ids match those of
 * the phone variant's binding, but each binding reads them from its own layout resource.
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

public final class LeleFragmentClassAfterExerciseDownloadPadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, cast in bind; the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout classRootView;

    @NonNull
    public final ClassAfterExerciseDownloadLoadingView downloadLoadingView;

    @NonNull
    public final HorizontalSeekBar downloadProgressView;

    /**
     * The Space views are required like any other child, so a layout that drops one of these
     * placeholders fails bind.
     */
    @NonNull
    public final Space holderBottom;

    @NonNull
    public final Space holderLeft;

    @NonNull
    public final Space holderRight;

    @NonNull
    public final TALLottieAnimationView viewBg;

    private LeleFragmentClassAfterExerciseDownloadPadBinding(@NonNull ConstraintLayout rootView,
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
    public static LeleFragmentClassAfterExerciseDownloadPadBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadPadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
             // attachToParent is not passed through; the parent only determines layout params, and
             // the root is attached by addView.
             View root = inflater.inflate(R.layout.lele_fragment_class_after_exercise_download_pad,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadPadBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before missing children are checked.
        ConstraintLayout classRootView = (ConstraintLayout) rootView;

        int id;
// A null lookup breaks out past the return, and id keeps that child's identifier. So a layout
// missing holder_left fails with a message ending in id/holder_left, after the three earlier
// children were found.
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

        // The root is cast again here; it already passed the same cast at the top of bind, so this
        // one cannot fail.
        return new LeleFragmentClassAfterExerciseDownloadPadBinding((ConstraintLayout) rootView,
        classRootView, downloadLoadingView, downloadProgressView, holderBottom, holderLeft,
        holderRight, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
