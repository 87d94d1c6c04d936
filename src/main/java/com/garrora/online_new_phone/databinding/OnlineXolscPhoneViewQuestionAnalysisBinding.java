/*
 * Binds the question analysis layout, whose root is a ConstraintLayout, to seventeen typed child
 * fields. Either inflate overload ends in bind, which looks up each required child by id in a
 * fixed order and constructs the binding only when every lookup succeeds. The first absent id
 * aborts with an exception naming it. Apart from the root and these children, the object holds no
 * other state.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.MaxHeightRecyclerView;

/**
 * @noinspection ALL
 */
public final class OnlineXolscPhoneViewQuestionAnalysisBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAccuracy;

    /**
     * Despite its prefix, this child is a ConstraintLayout and not a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout llClick;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final LinearLayout llTime;

    /**
     * Uses the MaxHeightRecyclerView from the newquestion view package; the commit-all-sure
     * binding imports a different class with the same simple name, so the two fields are not
     * interchangeable.
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txtAccuracy;

    @NonNull
    public final TextView txtAnalysis;

    @NonNull
    public final TextView txtGoClass;

    @NonNull
    public final TextView txtNoanswer;

    @NonNull
    public final TextView txtRight;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtWrong;

    private OnlineXolscPhoneViewQuestionAnalysisBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line, @NonNull LinearLayout llAccuracy, @NonNull ConstraintLayout llClick,
            @NonNull LinearLayout llScore, @NonNull LinearLayout llTime,
            @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView txt1,
            @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txtAccuracy,
            @NonNull TextView txtAnalysis, @NonNull TextView txtGoClass,
            @NonNull TextView txtNoanswer, @NonNull TextView txtRight, @NonNull TextView txtScore,
            @NonNull TextView txtTime, @NonNull TextView txtWrong) {
        this.rootView = rootView;
        this.line = line;
        this.llAccuracy = llAccuracy;
        this.llClick = llClick;
        this.llScore = llScore;
        this.llTime = llTime;
        this.recyclerView = recyclerView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txtAccuracy = txtAccuracy;
        this.txtAnalysis = txtAnalysis;
        this.txtGoClass = txtGoClass;
        this.txtNoanswer = txtNoanswer;
        this.txtRight = txtRight;
        this.txtScore = txtScore;
        this.txtTime = txtTime;
        this.txtWrong = txtWrong;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionAnalysisBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionAnalysisBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, which keeps the cast in bind valid; attaching happens separately below
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionAnalysisBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports its resource name.
        int id;
        // id keeps the value of the lookup in progress, so after a break it still names the view
        // that was not found; each step reassigns it before calling findViewById.
        missingId: {
            // Lookups run in this order and only the first missing view is reported; with both
            // ll_score and txt_wrong absent, the message names ll_score.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_accuracy;
            LinearLayout llAccuracy = (LinearLayout) rootView.findViewById(id);
            if (llAccuracy == null) {
                break missingId;
            }

            id = R.id.ll_click;
            // This cast must match the type the layout declares for ll_click, or a
            // ClassCastException is thrown instead of the missing-view exception.
            ConstraintLayout llClick = (ConstraintLayout) rootView.findViewById(id);
            if (llClick == null) {
                break missingId;
            }

            id = R.id.ll_score;
            LinearLayout llScore = (LinearLayout) rootView.findViewById(id);
            if (llScore == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // findViewById searches the whole subtree, not just direct children, so these views
            // may sit at any depth under the root.
            MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = (TextView) rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = (TextView) rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = (TextView) rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt_accuracy;
            TextView txtAccuracy = (TextView) rootView.findViewById(id);
            if (txtAccuracy == null) {
                break missingId;
            }

            id = R.id.txt_analysis;
            TextView txtAnalysis = (TextView) rootView.findViewById(id);
            if (txtAnalysis == null) {
                break missingId;
            }

            id = R.id.txt_goClass;
            TextView txtGoClass = (TextView) rootView.findViewById(id);
            if (txtGoClass == null) {
                break missingId;
            }

            id = R.id.txt_noanswer;
            TextView txtNoanswer = (TextView) rootView.findViewById(id);
            if (txtNoanswer == null) {
                break missingId;
            }

            id = R.id.txt_right;
            TextView txtRight = (TextView) rootView.findViewById(id);
            if (txtRight == null) {
                break missingId;
            }

            id = R.id.txt_score;
            TextView txtScore = (TextView) rootView.findViewById(id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = (TextView) rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_wrong;
            TextView txtWrong = (TextView) rootView.findViewById(id);
            if (txtWrong == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null; the root cast requires
            // the layout's root to be a ConstraintLayout.
            return new OnlineXolscPhoneViewQuestionAnalysisBinding((ConstraintLayout) rootView, line,
                    llAccuracy, llClick, llScore, llTime, recyclerView, txt1, txt2, txt3,
                    txtAccuracy, txtAnalysis, txtGoClass, txtNoanswer, txtRight, txtScore, txtTime,
                    txtWrong);
        }
        // getResourceName returns the full package:type/entry form, so a missing ll_time yields a
        // message ending in id/ll_time; the exception type is NullPointerException even though
        // nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
