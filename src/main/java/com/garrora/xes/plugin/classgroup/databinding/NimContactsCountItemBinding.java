/*
 * Binds the nim_contacts_count_item layout, a RelativeLayout root holding one required TextView.
 * inflate inflates the layout and then calls bind. bind looks up the text view and throws with the
 * resource name if it is missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimContactsCountItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView contactCountText;

    /**
     * Private; only bind creates instances, and only after contactCountText has been found.
     */
    private NimContactsCountItemBinding(RelativeLayout rootView, TextView contactCountText) {
        this.rootView = rootView;
        this.contactCountText = contactCountText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NimContactsCountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NimContactsCountItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here so that the returned view is the layout root; attaching is
        // done by hand below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_contacts_count_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NimContactsCountItemBinding bind(View rootView) {
        // On a missing view, id holds the ID of the first required view that was not found.
        int id;
        missingId: {
            // With only one lookup, a break can only come from this ID, so the message always
            // names contactCountText.
            id = R.id.contactCountText;
            TextView contactCountText = ViewBindings.findChildViewById(rootView, id);
            if (contactCountText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new NimContactsCountItemBinding((RelativeLayout) rootView, contactCountText);
        }
        // getResourceName turns the numeric ID into the resource's full name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
