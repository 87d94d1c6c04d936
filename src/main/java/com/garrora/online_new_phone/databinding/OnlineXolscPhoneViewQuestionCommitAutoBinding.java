/*
 * Binds the auto-commit question layout, a ConstraintLayout root holding two required text views,
 * txtTimerTips and txtTips. Both inflate overloads funnel into bind, which fails with an exception
 * naming the first absent id rather than returning a partial binding.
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
public final class OnlineXolscPhoneViewQuestionCommitAutoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtTimerTips;

    @NonNull
    public final TextView txtTips;

    private OnlineXolscPhoneViewQuestionCommitAutoBinding(@NonNull ConstraintLayout rootView,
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
    public static OnlineXolscPhoneViewQuestionCommitAutoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitAutoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root for bind to cast; the explicit
        // addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_commit_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitAutoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // txt_timer_tips is checked before txt_tips, so when both are missing the message
            // names txt_timer_tips.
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

            // The cast requires a ConstraintLayout root; any other root type fails with
            // ClassCastException rather than the missing-view exception.
            return new OnlineXolscPhoneViewQuestionCommitAutoBinding((ConstraintLayout) rootView,
                    txtTimerTips, txtTips);
        }
        // The thrown message is the fixed prefix plus the full resource name of the id whose
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
