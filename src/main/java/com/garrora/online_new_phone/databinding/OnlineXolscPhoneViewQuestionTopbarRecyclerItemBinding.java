/*
 * Gives typed access to a layout whose root is itself a single TextView. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind, which casts the root once and
 * stores that same object as both rootView and tvContent, so no child lookup can fail.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so text or visibility changes made through this field apply to the
     * whole root.
     */
    @NonNull
    public final TextView tvContent;

    private OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * inflated root.
     */
    @NonNull
    public static OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it, but attaching
        // is left to the flag below.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_topbar_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view handed in is not a TextView.
        TextView tvContent = (TextView) rootView;

        return new OnlineXolscPhoneViewQuestionTopbarRecyclerItemBinding((TextView) rootView, tvContent);
    }
}
