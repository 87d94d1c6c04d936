/*
 * Gives callers a typed handle to one list row layout, so they can reach its count text view
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind checks that the single required child exists, casts the root to RelativeLayout and stores
 * both. bind can also be called directly on a root that was inflated somewhere else.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupContactsCountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contactCountText;

    private ClassgroupContactsCountItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contactCountText) {
        this.rootView = rootView;
        this.contactCountText = contactCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupContactsCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupContactsCountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater use the parent's layout
        // parameters for the root. Attaching is left to the explicit addView below, so the
        // returned view is always the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.classgroup_contacts_count_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupContactsCountItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.contactCountText;
            TextView contactCountText = ViewBindings.findChildViewById(rootView, id);
            if (contactCountText == null) {
                break missingId;
            }

            return new ClassgroupContactsCountItemBinding((RelativeLayout) rootView, contactCountText
                    );
        }
        // When the lookup fails, id still holds R.id.contactCountText. getResourceName turns it
        // into the package-qualified name (package:id/entry) that ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
