/*
 * Binds the nim_popup_menu_layout layout, exposing its RelativeLayout root and one
 * PopupMenuListView as final fields. The inflate overloads create the view tree and pass it to
 * bind, which finds the list view by id or fails with an exception. The shape matches the black
 * popup menu binding, but it points at a different layout resource, so the two cannot be swapped
 * without changing which XML is inflated.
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

public final class NimPopupMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PopupMenuListView popmenuListview;

    private NimPopupMenuLayoutBinding(@NonNull RelativeLayout rootView,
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
    public static NimPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent is passed only so the root's
        // layout params are resolved, and addView below does the attach when asked.
        View root = inflater.inflate(R.layout.nim_popup_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPopupMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If findChildViewById returns null, the break skips the constructor and reaches the
        // throw, which turns id back into a resource name for the message.
        missingId: {
            id = R.id.popmenu_listview;
            PopupMenuListView popmenuListview = ViewBindings.findChildViewById(rootView, id);
            if (popmenuListview == null) {
                break missingId;
            }

            return new NimPopupMenuLayoutBinding((RelativeLayout) rootView, popmenuListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
