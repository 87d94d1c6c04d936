/*
 * Wraps the home_refresh_item layout, whose RelativeLayout root is its only bound view: inflate
 * builds the tree and bind checks and casts the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class HomeRefreshItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Stores the root only; this binding exposes no child fields.
     */
    private HomeRefreshItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRefreshItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRefreshItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root; the caller's flag alone
        // decides whether it is then added to parent.
        View root = inflater.inflate(R.layout.home_refresh_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no child lookups, so any view passes except null, which fails the check below.
     */
    @NonNull
    public static HomeRefreshItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if rootView is not a RelativeLayout.
        return new HomeRefreshItemBinding((RelativeLayout) rootView);
    }
}
