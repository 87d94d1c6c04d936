/*
 * Holds typed references to a contact row layout: a head image inside its own RelativeLayout, a
 * name, description and time text, and the linear layout around the name. inflate builds the tree
 * and defers to bind. bind resolves the six children in a fixed order and fails on the first one
 * it cannot find. Only after all six are found does it cast the root and build the binding, so a
 * caller that holds a binding can use every field without null checks.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupContactsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contactsItemDesc;

    @NonNull
    public final HeadImageView contactsItemHead;

    @NonNull
    public final TextView contactsItemName;

    @NonNull
    public final LinearLayout contactsItemNameLayout;

    @NonNull
    public final TextView contactsItemTime;

    @NonNull
    public final RelativeLayout headLayout;

    private ClassgroupContactsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contactsItemDesc, @NonNull HeadImageView contactsItemHead,
            @NonNull TextView contactsItemName, @NonNull LinearLayout contactsItemNameLayout,
            @NonNull TextView contactsItemTime, @NonNull RelativeLayout headLayout) {
        this.rootView = rootView;
        this.contactsItemDesc = contactsItemDesc;
        this.contactsItemHead = contactsItemHead;
        this.contactsItemName = contactsItemName;
        this.contactsItemNameLayout = contactsItemNameLayout;
        this.contactsItemTime = contactsItemTime;
        this.headLayout = headLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupContactsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classgroup_contacts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupContactsItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step sets id before it searches, so when a lookup returns null and the block is
        // left, id still names the view that was missing, and views later in the order are never
        // searched. For example, suppose desc and head are found but contacts_item_name is absent.
        // The break then happens with id = R.id.contacts_item_name, and the message names that id
        // even if contacts_item_time is also absent.
        missingId: {
            id = R.id.contacts_item_desc;
            TextView contactsItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemDesc == null) {
                break missingId;
            }

            id = R.id.contacts_item_head;
            HeadImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemHead == null) {
                break missingId;
            }

            id = R.id.contacts_item_name;
            TextView contactsItemName = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemName == null) {
                break missingId;
            }

            id = R.id.contacts_item_name_layout;
            LinearLayout contactsItemNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemNameLayout == null) {
                break missingId;
            }

            id = R.id.contacts_item_time;
            TextView contactsItemTime = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemTime == null) {
                break missingId;
            }

            id = R.id.head_layout;
            RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here. A layout whose root is some other type
            // therefore fails with ClassCastException, and only after all six children have been
            // found.
            return new ClassgroupContactsItemBinding((RelativeLayout) rootView, contactsItemDesc,
                    contactsItemHead, contactsItemName, contactsItemNameLayout, contactsItemTime,
                    headLayout);
        }
        // getResourceName gives the package:id/entry form of the id, which turns the bare integer
        // into a readable name for the message. The NullPointerException then reaches whoever
        // called inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
