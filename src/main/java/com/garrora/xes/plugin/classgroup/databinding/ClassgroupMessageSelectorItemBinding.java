/*
 * Turns a single-image-item layout into a typed handle: inflate loads the layout resource, bind
 * looks up the one required ImageView under the root, and the private constructor stores the root
 * and that view. Both inflate overloads end in bind, so every instance passes the same
 * missing-view check. The fields are final and set once, so a handle always refers to the views it
 * was built from.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView nimMessageItemImageview;

    private ClassgroupMessageSelectorItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView nimMessageItemImageview) {
        this.rootView = rootView;
        this.nimMessageItemImageview = nimMessageItemImageview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupMessageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupMessageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so inflate returns the layout
        // root rather than the parent. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.classgroup_message_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupMessageSelectorItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        missingId: {
            id = R.id.nim_message_item_imageview;
            ImageView nimMessageItemImageview = ViewBindings.findChildViewById(rootView, id);
            if (nimMessageItemImageview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a root of any other type
            // throws ClassCastException here instead of reaching the constructor.
            return new ClassgroupMessageSelectorItemBinding((LinearLayout) rootView,
                    nimMessageItemImageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
