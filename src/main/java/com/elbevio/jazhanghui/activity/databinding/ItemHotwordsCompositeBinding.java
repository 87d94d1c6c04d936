/*
 * Binds the item_hotwords_composite row layout: a LinearLayout root with two TextViews below it.
 * inflate creates the tree and passes it to bind, which looks up both TextViews by ID, reuses the
 * root as layoutAll, and builds the instance. A missing TextView ends in a NullPointerException
 * naming its ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemHotwordsCompositeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDelete;

    @NonNull
    public final TextView itemTag;

    /**
     * Refers to the same LinearLayout object as rootView, so changes made through either field
     * affect one view.
     */
    @NonNull
    public final LinearLayout layoutAll;

    private ItemHotwordsCompositeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemDelete, @NonNull TextView itemTag,
            @NonNull LinearLayout layoutAll) {
        this.rootView = rootView;
        this.itemDelete = itemDelete;
        this.itemTag = itemTag;
        this.layoutAll = layoutAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotwordsCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotwordsCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when attachToParent is true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_hotwords_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotwordsCompositeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.item_delete;
            TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemDelete == null) {
                break missingId;
            }

            // Reached only if item_delete was found; if item_tag is missing instead, id now holds
            // R.id.item_tag and that is the name reported.
            id = R.id.item_tag;
            TextView itemTag = ViewBindings.findChildViewById(rootView, id);
            if (itemTag == null) {
                break missingId;
            }

            // layoutAll is the root itself, not a child, so no lookup or null check is done for
            // it; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout layoutAll = (LinearLayout) rootView;

            return new ItemHotwordsCompositeBinding((LinearLayout) rootView, itemDelete, itemTag,
                    layoutAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
