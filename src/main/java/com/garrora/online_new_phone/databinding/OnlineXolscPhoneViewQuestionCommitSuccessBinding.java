/*
 * Binds the commit-success question layout, a ConstraintLayout root with eight required children:
 * five text views, one image view and two LinearLayout containers. Either inflate overload ends in
 * bind, which looks them up in a fixed order and returns a binding only when all are present. The
 * first missing one aborts with an exception naming its id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

/**
 * @noinspection ALL
 */
public final class OnlineXolscPhoneViewQuestionCommitSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answerNum, answerSum and noanswerNum are plain TextViews; the binding only exposes them and
     * sets no text.
     */
    @NonNull
    public final TextView answerNum;

    @NonNull
    public final TextView answerSum;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView noanswerNum;

    @NonNull
    public final TextView txtTimerTips;

    @NonNull
    public final TextView txtTips;

    private OnlineXolscPhoneViewQuestionCommitSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView answerNum, @NonNull TextView answerSum, @NonNull ImageView imgHead,
            @NonNull LinearLayout llMiddle, @NonNull LinearLayout llTop,
            @NonNull TextView noanswerNum, @NonNull TextView txtTimerTips,
            @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.answerNum = answerNum;
        this.answerSum = answerSum;
        this.imgHead = imgHead;
        this.llMiddle = llMiddle;
        this.llTop = llTop;
        this.noanswerNum = noanswerNum;
        this.txtTimerTips = txtTimerTips;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout root for bind to cast; the
        // addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_commit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionCommitSuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // Lookups follow this order and stop at the first null; with img_head and txt_tips
            // both missing, the message names img_head.
            id = R.id.answer_num;
            TextView answerNum = (TextView) rootView.findViewById(id);
            if (answerNum == null) {
                break missingId;
            }

            id = R.id.answer_sum;
            TextView answerSum = (TextView) rootView.findViewById(id);
            if (answerSum == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = (ImageView) rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            // The cast to LinearLayout must match the layout's declared type, or a
            // ClassCastException is thrown instead of the missing-view exception.
            LinearLayout llMiddle = (LinearLayout) rootView.findViewById(id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.noanswer_num;
            TextView noanswerNum = (TextView) rootView.findViewById(id);
            if (noanswerNum == null) {
                break missingId;
            }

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

            // Reached only after all eight lookups found a view; the root cast requires a
            // ConstraintLayout.
            return new OnlineXolscPhoneViewQuestionCommitSuccessBinding((ConstraintLayout) rootView,
                    answerNum, answerSum, imgHead, llMiddle, llTop, noanswerNum, txtTimerTips,
                    txtTips);
        }
        // id holds the failed lookup, so getResourceName gives the full package:type/entry name,
        // for example one ending in id/noanswer_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
