/*
 * Wraps a load-more footer layout in a typed handle with three state containers, a progress bar
 * and a prompt text. inflate loads the layout and hands the root to bind. bind looks up the five
 * required children in a fixed order and builds the instance through the private constructor only
 * when all five are present. The public fields are final, so callers can read the views but cannot
 * swap them out. A layout missing any of the five ids throws instead of yielding a partly filled
 * handle.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMsgListFetchLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView tvPrompt;

    private ClassgroupMsgListFetchLoadMoreBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
            @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
            @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupMsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the footer is returned detached; the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupMsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed with attachToRoot false so the root's layout params can be
        // built for that parent type. The view is then attached by hand so that bind receives the
        // footer root rather than the parent.
        View root = inflater.inflate(R.layout.classgroup_msg_list_fetch_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupMsgListFetchLoadMoreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        // Lookups run in field order and stop at the first null, so only one id is ever reported.
        // If both load_more_loading_view and tv_prompt are absent, id still holds
        // load_more_loading_view when the break happens, and that name goes into the message.
        missingId: {
            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the type of the private rootView field and
            // of getRoot.
            return new ClassgroupMsgListFetchLoadMoreBinding((FrameLayout) rootView,
                    loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
                    tvPrompt);
        }
        // getResourceName turns the int id into a readable package:type/entry name. id is always
        // assigned on this path, because every break comes right after an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
