/*
 * Binds the nim_popupwindow_with_listview layout, whose LinearLayout root holds a
 * PopupMenuListView exposed as nimPopListView. inflate builds the tree and hands it to bind; bind
 * finds the list view under the root or throws. Unlike the popup menu layouts, the root type here
 * is LinearLayout, so getRoot returns that type.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.popupmenu.PopupMenuListView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimPopupwindowWithListviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PopupMenuListView nimPopListView;

    private NimPopupwindowWithListviewBinding(@NonNull LinearLayout rootView,
            @NonNull PopupMenuListView nimPopListView) {
        this.rootView = rootView;
        this.nimPopListView = nimPopListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimPopupwindowWithListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimPopupwindowWithListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation time; attaching, if requested, happens on the next
        // lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_popupwindow_with_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPopupwindowWithListviewBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks to the throw, where id, still nim_pop_list_view, is turned into its
        // resource name.
        missingId: {
            id = R.id.nim_pop_list_view;
            PopupMenuListView nimPopListView = ViewBindings.findChildViewById(rootView, id);
            if (nimPopListView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is some other ViewGroup
            // would fail here with ClassCastException.
            return new NimPopupwindowWithListviewBinding((LinearLayout) rootView, nimPopListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
