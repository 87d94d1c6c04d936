/*
 * Binds a small item layout whose LinearLayout root holds a single required TextView. inflate
 * loads the resource and passes the root to bind. bind reuses the root as
 * rootViewAutoChatRecyclerItem, finds title, and builds the instance through the private
 * constructor. The title lookup is the only check that can fail.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupNimMessageItemAutoChatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView and getRoot; it exists so the root can be read under this
     * field's name.
     */
    @NonNull
    public final LinearLayout rootViewAutoChatRecyclerItem;

    @NonNull
    public final TextView title;

    private ClassgroupNimMessageItemAutoChatItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootViewAutoChatRecyclerItem, @NonNull TextView title) {
        this.rootView = rootView;
        this.rootViewAutoChatRecyclerItem = rootViewAutoChatRecyclerItem;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so that bind receives it rather than the parent.
        // attachToParent true then relies on a non-null parent.
        View root = inflater.inflate(R.layout.classgroup_nim_message_item_auto_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupNimMessageItemAutoChatItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        missingId: {
            // Taken by cast, because child lookup skips the root itself. A root that is not a
            // LinearLayout throws ClassCastException before any id is checked.
            LinearLayout rootViewAutoChatRecyclerItem = (LinearLayout) rootView;

            // title is the only id checked, so any failure reports this name.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast root fills both the private root and the public field.
            return new ClassgroupNimMessageItemAutoChatItemBinding((LinearLayout) rootView,
                    rootViewAutoChatRecyclerItem, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
