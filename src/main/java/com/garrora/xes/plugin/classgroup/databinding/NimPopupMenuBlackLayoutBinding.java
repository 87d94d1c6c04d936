/*
 * Gives typed access to the views of the nim_popup_menu_black_layout layout: a RelativeLayout root
 * and the PopupMenuListView inside it. Both inflate overloads end in bind, which is the only path
 * that builds an instance; the private constructor only stores what bind found. A caller either
 * inflates a new copy or binds a tree it already has, then reads popmenuListview directly instead
 * of looking it up by id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.popupmenu.PopupMenuListView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimPopupMenuBlackLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PopupMenuListView popmenuListview;

    private NimPopupMenuBlackLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull PopupMenuListView popmenuListview) {
        this.rootView = rootView;
        this.popmenuListview = popmenuListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimPopupMenuBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimPopupMenuBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false even when attaching lets the parent supply only layout
        // params, so the root is added exactly once below; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.nim_popup_menu_black_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPopupMenuBlackLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the throw, with id still holding
        // the first view that was not found, so the message names the right resource.
        missingId: {
            id = R.id.popmenu_listview;
            PopupMenuListView popmenuListview = ViewBindings.findChildViewById(rootView, id);
            if (popmenuListview == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new NimPopupMenuBlackLayoutBinding((RelativeLayout) rootView, popmenuListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
