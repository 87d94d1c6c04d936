/*
 * Binds the after-exercise download container layout, whose root is a ConstraintLayout, without
 * looking up any children. bind only checks and casts the root, and inflate inflates the layout
 * detached before handing it to bind.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleFragmentClassAfterExerciseDownloadContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, not to a child; it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout consRoot;

    private LeleFragmentClassAfterExerciseDownloadContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consRoot) {
        this.rootView = rootView;
        this.consRoot = consRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
             // The parent only provides layout params; the root is attached by addView below when
             // attachToParent is true.
             View root = inflater.inflate(R.layout.lele_fragment_class_after_exercise_download_container,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleFragmentClassAfterExerciseDownloadContainerBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView. The casts below would not reject null
        // on their own.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // After the null check, the only possible failure is a ClassCastException when the root is
        // not a ConstraintLayout; there is no missing-id path.
        ConstraintLayout consRoot = (ConstraintLayout) rootView;

        return new LeleFragmentClassAfterExerciseDownloadContainerBinding((ConstraintLayout) rootView,consRoot);
    }
}
