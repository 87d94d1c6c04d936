/*
 * Holds typed references to the views of the online_xolsc_phone_view_show_small_class_my_answer
 * layout, whose root must be a ConstraintLayout. The inflate overloads build the view tree and
 * pass its root to bind, which looks up five child views by id and hands them, with the root, to
 * the private constructor. Once bind returns, every public field is final and non-null. If an id
 * is not found, bind throws a NullPointerException naming that resource, so callers get either a
 * complete binding or none.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewShowSmallClassMyAnswerBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Nothing in this class sets text, visibility or listeners on these fields; callers change the
     * views directly after binding.
     */
    @NonNull
    public final LinearLayout llAnswerFraction;
    @NonNull
    public final RelativeLayout rlAnswerShow;
    @NonNull
    public final TextView tvAnswerDenominator;

    @NonNull
    public final TextView tvAnswerNumerator;

    @NonNull
    public final TextView tvRightAnswerNoFractionDisplay;

    private OnlineXolscPhoneViewShowSmallClassMyAnswerBinding(@NonNull ConstraintLayout rootView,
                                                              @NonNull LinearLayout llAnswerFraction,
                                                              @NonNull RelativeLayout rlAnswerShow,
                                                              @NonNull TextView tvAnswerDenominator,
                                                              @NonNull TextView tvAnswerNumerator,
                                                              @NonNull TextView tvRightAnswerNoFractionDisplay) {
        this.rootView = rootView;
        this.llAnswerFraction = llAnswerFraction;
        this.rlAnswerShow = rlAnswerShow;
        this.tvAnswerDenominator = tvAnswerDenominator;
        this.tvAnswerNumerator = tvAnswerNumerator;
        this.tvRightAnswerNoFractionDisplay = tvRightAnswerNoFractionDisplay;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewShowSmallClassMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the root gets none from this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewShowSmallClassMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built for the root. attachToRoot stays
        // false so the inflater returns this layout's own root rather than the parent, and the
        // addView below does the attaching. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_show_small_class_my_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewShowSmallClassMyAnswerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.ll_answer_fraction;
            // findViewById searches rootView and all of its descendants. Its result is cast to the
            // declared type, so a view with this id but a different class throws
            // ClassCastException here instead of returning null.
            LinearLayout ll_answer_fraction = rootView.findViewById(id);
            if (ll_answer_fraction == null) {
                break missingId;
            }

            id = R.id.rl_answer_show;
            RelativeLayout rl_answer_show = rootView.findViewById(id);
            if (rl_answer_show == null) {
                break missingId;
            }

            id = R.id.tv_answer_denominator;
            TextView tv_answer_denominator = rootView.findViewById(id);
            if (tv_answer_denominator == null) {
                break missingId;
            }

            id = R.id.tv_answer_numerator;
            TextView tv_answer_numerator = rootView.findViewById(id);
            if (tv_answer_numerator == null) {
                break missingId;
            }

            id = R.id.tv_right_answer_no_fraction_display;
            TextView tv_right_answer_no_fraction_display = rootView.findViewById(id);
            if (tv_right_answer_no_fraction_display == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new OnlineXolscPhoneViewShowSmallClassMyAnswerBinding((ConstraintLayout) rootView, ll_answer_fraction,
                    rl_answer_show, tv_answer_denominator, tv_answer_numerator,
                    tv_right_answer_no_fraction_display);
        }
        // id still holds the lookup that failed; for example, it is R.id.tv_answer_numerator when
        // the first three views were found. getResourceName turns it into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
