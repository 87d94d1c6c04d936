/*
 * Binds the question label layout: its ConstraintLayout root plus six TextViews found by id. The
 * inflate overloads build the tree and hand its root to bind. bind either returns a filled binding
 * or throws on the first text view it cannot find.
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

public final class OnlineXolscPhoneViewQuestionLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns the root itself here instead of
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout label;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txtCount;

    @NonNull
    public final TextView txtNext;

    @NonNull
    public final TextView txtNum;

    @NonNull
    public final TextView txtPre;

    @NonNull
    public final TextView txtType;

    /**
     * Private; only bind calls it, passing the root twice, as both rootView and label.
     */
    private OnlineXolscPhoneViewQuestionLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout label, @NonNull TextView txt1, @NonNull TextView txtCount,
            @NonNull TextView txtNext, @NonNull TextView txtNum, @NonNull TextView txtPre, @NonNull TextView txtType) {
        this.rootView = rootView;
        this.label = label;
        this.txt1 = txt1;
        this.txtCount = txtCount;
        this.txtNext = txtNext;
        this.txtNum = txtNum;
        this.txtPre = txtPre;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching is manual, so
     * attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-id check can run.
            ConstraintLayout label = (ConstraintLayout) rootView;

            // From here, each id is recorded before its lookup so that a break leaves it naming
            // the missing view; the lookups stop at the first miss.
            id = R.id.txt1;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt_count;
            TextView txtCount = rootView.findViewById(id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txt_next;
            TextView txtNext = rootView.findViewById(id);
            if (txtNext == null) {
                break missingId;
            }

            id = R.id.txt_num;
            TextView txtNum = rootView.findViewById(id);
            if (txtNum == null) {
                break missingId;
            }

            id = R.id.txt_pre;
            TextView txtPre = rootView.findViewById(id);
            if (txtPre == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = rootView.findViewById(id);
            if (txtType == null) {
                break missingId;
            }

            // Reached only when all six text views were found; rootView and label are the same
            // object.
            return new OnlineXolscPhoneViewQuestionLabelBinding((ConstraintLayout) rootView, label, txt1, txtCount,
                    txtNext, txtNum, txtPre, txtType);
        }
        // Turns the id left by the failed lookup into its full resource name for the exception
        // message, for example one ending in ":id/txt_pre".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
