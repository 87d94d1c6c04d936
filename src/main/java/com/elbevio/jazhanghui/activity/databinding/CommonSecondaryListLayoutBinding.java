/*
 * Binds a layout whose LinearLayout root holds two RecyclerViews, a left list and a right list,
 * and exposes them as final fields. inflate creates the view tree and hands it to bind; bind can
 * also wrap a tree inflated elsewhere. bind fails fast if either list is absent, so any binding
 * that is constructed has both.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class CommonSecondaryListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recylerViewLeft;

    @NonNull
    public final RecyclerView recylerViewRight;

    private CommonSecondaryListLayoutBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView recylerViewLeft, @NonNull RecyclerView recylerViewRight) {
        this.rootView = rootView;
        this.recylerViewLeft = recylerViewLeft;
        this.recylerViewRight = recylerViewRight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonSecondaryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSecondaryListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true the root is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.common_secondary_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonSecondaryListLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labelled block skips the return and leaves id set to the child that
        // was not found. For example, if only the right list is missing, id is
        // R.id.recylerView_right when the exception is built.
        missingId:
        {
            id = R.id.recylerView_left;
            RecyclerView recylerViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recylerViewLeft == null) {
                break missingId;
            }

            id = R.id.recylerView_right;
            RecyclerView recylerViewRight = ViewBindings.findChildViewById(rootView, id);
            if (recylerViewRight == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CommonSecondaryListLayoutBinding((LinearLayout) rootView,
                    recylerViewLeft, recylerViewRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
