/*
 * Binds the multi-paper title layout, a ConstraintLayout root with twelve children: image views,
 * two LinearLayouts and text views. Compared with the exam binding in this document, it lacks the
 * notes view, the answer-sheet loading view, the view pager and txtTimer, and has a tvTimer
 * instead. Callers inflate or bind an existing root. bind looks each child up in a fixed order and
 * throws with the first missing id's name rather than returning a partial binding.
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

public final class OnlineXolscPhoneViewQuestionMutilPaperTitleBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout after all lookups succeed; any
     * other root class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAnswerSheet;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgTimer;

    @NonNull
    public final LinearLayout llAnswerSheet;

    @NonNull
    public final LinearLayout llNum;

    /**
     * Found under R.id.tv_timer; the exam binding's timer text uses a different id, txt_timer, so
     * the two layouts are not interchangeable.
     */
    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txtAnswerSheet;

    /**
     * Private, reached only from bind once every view is known to exist, so each field is non-null
     * for the life of the binding.
     */
    private OnlineXolscPhoneViewQuestionMutilPaperTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAnswerSheet, @NonNull ImageView imgLeft, @NonNull ImageView imgMore,
            @NonNull ImageView imgRight, @NonNull ImageView imgTimer, @NonNull LinearLayout llAnswerSheet,
            @NonNull LinearLayout llNum, @NonNull TextView tvTimer, @NonNull TextView txt1, @NonNull TextView txt2,
            @NonNull TextView txt3, @NonNull TextView txtAnswerSheet) {
        this.rootView = rootView;
        this.imgAnswerSheet = imgAnswerSheet;
        this.imgLeft = imgLeft;
        this.imgMore = imgMore;
        this.imgRight = imgRight;
        this.imgTimer = imgTimer;
        this.llAnswerSheet = llAnswerSheet;
        this.llNum = llNum;
        this.tvTimer = tvTimer;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txtAnswerSheet = txtAnswerSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root is neither attached nor given layout
     * params from a parent.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionMutilPaperTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionMutilPaperTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, using the parent only for layout params. When attachToParent
        // is true, the root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_mutil_paper_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionMutilPaperTitleBinding bind(@NonNull View rootView) {
        // Survives the labeled block so the failing id can be reported after a break.
        int id;
        // Each step writes its id and then searches rootView and its descendants; the first null
        // breaks out with id still holding that value. A view found under an id but of the wrong
        // class throws ClassCastException at the assignment.
        missingId: {
            id = R.id.img_answer_sheet;
            ImageView imgAnswerSheet = rootView.findViewById(id);
            if (imgAnswerSheet == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.img_timer;
            ImageView imgTimer = rootView.findViewById(id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.ll_answer_sheet;
            LinearLayout llAnswerSheet = rootView.findViewById(id);
            if (llAnswerSheet == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = rootView.findViewById(id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt_answer_sheet;
            TextView txtAnswerSheet = rootView.findViewById(id);
            if (txtAnswerSheet == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed.
            return new OnlineXolscPhoneViewQuestionMutilPaperTitleBinding((ConstraintLayout) rootView, imgAnswerSheet,
                    imgLeft, imgMore, imgRight, imgTimer, llAnswerSheet, llNum, tvTimer, txt1, txt2, txt3,
                    txtAnswerSheet);
        }
        // For example, a layout without txt_answer_sheet gives a message ending in
        // ":id/txt_answer_sheet"; only the first missing view in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
