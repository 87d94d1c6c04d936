/*
 * Binds the commit-loading question layout: a ConstraintLayout root with a LoadingView named
 * loading and a txtTips text view. Inflation always runs through bind, which hands back a binding
 * only when both children exist and otherwise throws for the first id not found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

/**
 * @noinspection ALL
 */
public final class OnlineXolscPhoneViewQuestionCommitLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LoadingView from the online loading package; bind's cast requires the layout's
     * loading view to be that class or a subclass.
     */
    @NonNull
    public final LoadingView loading;

    @NonNull
    public final TextView txtTips;

    private OnlineXolscPhoneViewQuestionCommitLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingView loading, @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.loading = loading;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitLoadingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root, which bind
        // casts; a true attachToParent then calls addView, so parent must not be null.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_commit_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // loading is checked first, so a layout lacking both views reports loading, not
            // txt_tips.
            id = R.id.loading;
            LoadingView loading = (LoadingView) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.txt_tips;
            TextView txtTips = (TextView) rootView.findViewById(id);
            if (txtTips == null) {
                break missingId;
            }

            return new OnlineXolscPhoneViewQuestionCommitLoadingBinding((ConstraintLayout) rootView,
                    loading, txtTips);
        }
        // id still holds the failed lookup, whose full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
