/*
 * Gives typed access to a ConstraintLayout-rooted layout with five required children: an
 * AnswerResultViewPhoneImpl, two ImageViews, a RecyclerView and a TextView. The inflate overloads
 * build the tree and hand it to bind. bind finds every child by ID in a fixed order and returns a
 * fully populated binding, or throws naming the first ID that was not found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.view.AnswerResultViewPhoneImpl;

public final class OnlineXolscPhoneViewSameScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnswerResultViewPhoneImpl answerResultView;

    @NonNull
    public final ImageView imgLight1;

    @NonNull
    public final ImageView imgLight2;

    /**
     * The answer-result layout uses the same ID name; each binding resolves it only within its own
     * root's subtree.
     */
    @NonNull
    public final RecyclerView recyclerViewHistogram;

    /**
     * Here txt1 is a TextView, whereas the answer-result layout's txt1 field is a plain View.
     */
    @NonNull
    public final TextView txt1;

    private OnlineXolscPhoneViewSameScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnswerResultViewPhoneImpl answerResultView, @NonNull ImageView imgLight1,
            @NonNull ImageView imgLight2, @NonNull RecyclerView recyclerViewHistogram, @NonNull TextView txt1) {
        this.rootView = rootView;
        this.answerResultView = answerResultView;
        this.imgLight1 = imgLight1;
        this.imgLight2 = imgLight2;
        this.recyclerViewHistogram = recyclerViewHistogram;
        this.txt1 = txt1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSameScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, as it is used to add the inflated
     * root.
     */
    @NonNull
    public static OnlineXolscPhoneViewSameScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent-derived layout params; attaching
        // is left to the flag.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_same_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSameScreenBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the error after the block names the missing view.
        int id;
        // A null lookup breaks to the throw below. With the fixed order, a layout lacking both
        // img_light1 and txt1 reports img_light1.
        missingId: {
            id = R.id.answerResultView;
            // The element with this ID must be an AnswerResultViewPhoneImpl; a different class
            // throws ClassCastException here instead of the missing-ID error.
            AnswerResultViewPhoneImpl answerResultView = rootView.findViewById(id);
            if (answerResultView == null) {
                break missingId;
            }

            id = R.id.img_light1;
            ImageView imgLight1 = rootView.findViewById(id);
            if (imgLight1 == null) {
                break missingId;
            }

            id = R.id.img_light2;
            ImageView imgLight2 = rootView.findViewById(id);
            if (imgLight2 == null) {
                break missingId;
            }

            id = R.id.recyclerView_histogram;
            RecyclerView recyclerViewHistogram = rootView.findViewById(id);
            if (recyclerViewHistogram == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new OnlineXolscPhoneViewSameScreenBinding((ConstraintLayout) rootView, answerResultView, imgLight1,
                    imgLight2, recyclerViewHistogram, txt1);
        }
        // getResourceName gives the full resource name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
