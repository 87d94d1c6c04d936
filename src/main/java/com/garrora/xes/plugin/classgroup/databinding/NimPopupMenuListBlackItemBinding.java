/*
 * Binds one row of the nim_popup_menu_list_black_item layout: a RelativeLayout root holding an
 * icon ImageView and a title TextView. bind looks up the icon first and then the title, and
 * returns a binding only when both exist. Both inflate overloads route through bind, so every
 * instance holds non-null views for the row's whole life.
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

public final class NimPopupMenuListBlackItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView popupMenuIcon;

    @NonNull
    public final TextView popupMenuTitle;

    private NimPopupMenuListBlackItemBinding(@NonNull RelativeLayout rootView,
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
    public static NimPopupMenuListBlackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimPopupMenuListBlackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the row; when attachToParent is true the
        // row is added below, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.nim_popup_menu_list_black_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPopupMenuListBlackItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, icon then title; if both are absent, the error names
        // popup_menu_icon because the break happens before id is reassigned.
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

            // The root is cast to RelativeLayout only after both children are found, so a wrong
            // root type shows up as ClassCastException rather than a missing-ID error.
            return new NimPopupMenuListBlackItemBinding((RelativeLayout) rootView, popupMenuIcon,
                    popupMenuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
