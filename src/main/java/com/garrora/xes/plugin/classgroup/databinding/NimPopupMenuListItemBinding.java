/*
 * Wraps the nim_popup_menu_list_item row layout, with a RelativeLayout root, an icon ImageView and
 * a title TextView. bind resolves both children by id and then builds the binding. inflate only
 * creates the tree and defers to bind, so a missing child fails at creation time rather than later
 * when a field is read.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimPopupMenuListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView popupMenuIcon;

    @NonNull
    public final TextView popupMenuTitle;

    private NimPopupMenuListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView popupMenuIcon, @NonNull TextView popupMenuTitle) {
        this.rootView = rootView;
        this.popupMenuIcon = popupMenuIcon;
        this.popupMenuTitle = popupMenuTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimPopupMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimPopupMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps build layout params but is not attached to by the inflater; the
        // explicit addView below is the only attach step.
        View root = inflater.inflate(R.layout.nim_popup_menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPopupMenuListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it identifies which child was absent;
        // with icon missing, title is never searched.
        missingId: {
            id = R.id.popup_menu_icon;
            ImageView popupMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (popupMenuIcon == null) {
                break missingId;
            }

            id = R.id.popup_menu_title;
            TextView popupMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupMenuTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast relies on the layout's root type and throws
            // ClassCastException if that root changes.
            return new NimPopupMenuListItemBinding((RelativeLayout) rootView, popupMenuIcon,
                    popupMenuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
