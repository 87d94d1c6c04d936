/*
 * Ties item_filter_child to a binding whose root is itself the single TextView. inflate builds the
 * view and bind casts the root, storing the same object as both rootView and childText.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ItemFilterChildBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView childText;

    private ItemFilterChildBinding(@NonNull TextView rootView, @NonNull TextView childText) {
        this.rootView = rootView;
        this.childText = childText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterChildBinding bind(@NonNull View rootView) {
        // An explicit null check raises an exception naming rootView before the cast. There are no
        // child lookups, so the only other failure is a ClassCastException when the root is not a
        // TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView childText = (TextView) rootView;
        return new ItemFilterChildBinding(childText, childText);
    }
}
