/*
 * Binds the nim_contacts_item layout: a RelativeLayout root whose children include a
 * HeadImageView, a RelativeLayout holding it, a LinearLayout, and three TextViews. inflate
 * inflates the layout without attaching, adds it to the parent on request, and hands the root to
 * bind. bind looks up the six children by ID one after another and returns them all in one
 * immutable object, or stops at the first missing one and throws a NullPointerException naming it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.plugin.classgroup.R;

/**
 * Every public field is final and set once by the private constructor, so a binding never changes
 * which views it points to after bind returns it.
 */
public final class NimContactsItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView contactsItemDesc;

    public final HeadImageView contactsItemHead;

    public final TextView contactsItemName;

    public final LinearLayout contactsItemNameLayout;

    public final TextView contactsItemTime;

    public final RelativeLayout headLayout;

    /**
     * Private; bind calls it only after each of the six lookups has returned a non-null view.
     */
    private NimContactsItemBinding(RelativeLayout rootView, TextView contactsItemDesc,
            HeadImageView contactsItemHead, TextView contactsItemName,
            LinearLayout contactsItemNameLayout, TextView contactsItemTime,
            RelativeLayout headLayout) {
        this.rootView = rootView;
        this.contactsItemDesc = contactsItemDesc;
        this.contactsItemHead = contactsItemHead;
        this.contactsItemName = contactsItemName;
        this.contactsItemNameLayout = contactsItemNameLayout;
        this.contactsItemTime = contactsItemTime;
        this.headLayout = headLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NimContactsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimContactsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the layout root, not the parent, is returned; the parent
        // still supplies layout parameters. attachToParent true with a null parent throws on the
        // addView call.
        View root = inflater.inflate(R.layout.nim_contacts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimContactsItemBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        // Lookups run in the order of the assignments to id, so when several views are missing,
        // only the first in this order is reported.
        missingId: {
            id = R.id.contacts_item_desc;
            TextView contactsItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemDesc == null) {
                break missingId;
            }

            id = R.id.contacts_item_head;
            // The lookup is generic, so the found view is cast to HeadImageView here; a view of
            // another type under this ID throws ClassCastException.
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

            // head_layout is checked last, after contacts_item_time. For example, if both are
            // missing, the exception names contacts_item_time.
            id = R.id.head_layout;
            RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups have passed, so a missing
            // child is reported before a wrong root type.
            return new NimContactsItemBinding((RelativeLayout) rootView, contactsItemDesc,
                    contactsItemHead, contactsItemName, contactsItemNameLayout, contactsItemTime,
                    headLayout);
        }
        // The id that was current at the break is converted to its resource name for the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
