/*
 * Binds the item_courcedetial_outline layout, a LinearLayout holding three text views. inflate
 * produces the tree and passes its root to bind, which resolves the three children in order and
 * throws on the first one missing. Otherwise bind returns a complete binding. layoutall and
 * getRoot refer to the same root view.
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

public final class ItemCourcedetialOutlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView courceOutlineNo;

    @NonNull
    public final TextView courceOutlineTime;

    @NonNull
    public final TextView courceOutlineTitle;

    /**
     * Not a child view: bind fills it by casting the root, so it is the same instance getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout layoutall;

    private ItemCourcedetialOutlineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView courceOutlineNo, @NonNull TextView courceOutlineTime,
            @NonNull TextView courceOutlineTitle, @NonNull LinearLayout layoutall) {
        this.rootView = rootView;
        this.courceOutlineNo = courceOutlineNo;
        this.courceOutlineTime = courceOutlineTime;
        this.courceOutlineTitle = courceOutlineTitle;
        this.layoutall = layoutall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourcedetialOutlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourcedetialOutlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the inflated root rather than the
        // parent, so bind receives the view it expects.
        View root = inflater.inflate(R.layout.item_courcedetial_outline, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourcedetialOutlineBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // Example: a layout lacking only cource_outline_time passes the first lookup, breaks on
        // the second with id set to R.id.cource_outline_time, and never tries
        // cource_outline_title.
        missingId: {
            id = R.id.cource_outline_no;
            TextView courceOutlineNo = ViewBindings.findChildViewById(rootView, id);
            if (courceOutlineNo == null) {
                break missingId;
            }

            id = R.id.cource_outline_time;
            TextView courceOutlineTime = ViewBindings.findChildViewById(rootView, id);
            if (courceOutlineTime == null) {
                break missingId;
            }

            id = R.id.cource_outline_title;
            TextView courceOutlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (courceOutlineTitle == null) {
                break missingId;
            }

            // No lookup and no null check here, because the root is always present. Only a
            // non-LinearLayout root can fail, with a ClassCastException.
            LinearLayout layoutall = (LinearLayout) rootView;

            return new ItemCourcedetialOutlineBinding((LinearLayout) rootView, courceOutlineNo,
                    courceOutlineTime, courceOutlineTitle, layoutall);
        }
        // Turns the integer id into its resource name so the error text points at the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
