/*
 * Binds the commit-failure question layout, a ConstraintLayout root with the same two required
 * text views, txt_timer_tips and txt_tips, as the auto-commit binding; only the inflated layout
 * resource differs. bind resolves both ids and either returns the binding or throws for the first
 * one absent.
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

/**
 * @noinspection ALL
 */
public final class OnlineXolscPhoneViewQuestionCommitFailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtTimerTips;

    @NonNull
    public final TextView txtTips;

    private OnlineXolscPhoneViewQuestionCommitFailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtTimerTips, @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.txtTimerTips = txtTimerTips;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitFailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitFailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the layout root is returned for bind; attaching then goes through
        // addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_commit_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitFailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // Order matters only for the error: a layout missing both views reports
            // txt_timer_tips.
            id = R.id.txt_timer_tips;
            TextView txtTimerTips = (TextView) rootView.findViewById(id);
            if (txtTimerTips == null) {
                break missingId;
            }

            id = R.id.txt_tips;
            TextView txtTips = (TextView) rootView.findViewById(id);
            if (txtTips == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root cast expects a ConstraintLayout.
            return new OnlineXolscPhoneViewQuestionCommitFailBinding((ConstraintLayout) rootView,
                    txtTimerTips, txtTips);
        }
        // Uses the id of the failed lookup, so the message ends with that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
