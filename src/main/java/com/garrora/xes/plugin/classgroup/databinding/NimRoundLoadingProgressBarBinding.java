/*
 * Binds the nim_round_loading_progress_bar layout, whose root is a ProgressBar with no children to
 * look up. bind checks the root for null and stores the same ProgressBar as both the root and
 * msgProgressBar, so the two fields always refer to one view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class NimRoundLoadingProgressBarBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar msgProgressBar;

    private NimRoundLoadingProgressBarBinding(@NonNull ProgressBar rootView,
            @NonNull ProgressBar msgProgressBar) {
        this.rootView = rootView;
        this.msgProgressBar = msgProgressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static NimRoundLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimRoundLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the bar; if attachToParent is true, the next line adds it
        // and then requires a non-null parent.
        View root = inflater.inflate(R.layout.nim_round_loading_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimRoundLoadingProgressBarBinding bind(@NonNull View rootView) {
        // With no child ids, this null check replaces the missing-ID path; the only other failure
        // is the cast if the root is not a ProgressBar.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // msgProgressBar is the root itself, so getRoot and this field return the same view.
        ProgressBar msgProgressBar = (ProgressBar) rootView;

        return new NimRoundLoadingProgressBarBinding((ProgressBar) rootView, msgProgressBar);
    }
}
