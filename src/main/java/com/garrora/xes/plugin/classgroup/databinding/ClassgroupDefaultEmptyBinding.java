/*
 * Binds a layout with an image view and a text view under a LinearLayout root. inflate builds the
 * tree, and bind looks up iv_base_empty and then tv_base_empty. bind builds the binding only when
 * both exist; otherwise it throws, naming the first one it could not find. Callers change the
 * image or text through the two public fields.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupDefaultEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBaseEmpty;

    @NonNull
    public final TextView tvBaseEmpty;

    private ClassgroupDefaultEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBaseEmpty, @NonNull TextView tvBaseEmpty) {
        this.rootView = rootView;
        this.ivBaseEmpty = ivBaseEmpty;
        this.tvBaseEmpty = tvBaseEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute the root's layout parameters here. Attachment is a
        // separate addView step that runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.classgroup_default_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupDefaultEmptyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_base_empty;
            ImageView ivBaseEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseEmpty == null) {
                break missingId;
            }

            // This step is reached only once the image was found. If both views are missing,
            // iv_base_empty is reported, because the image is searched first.
            id = R.id.tv_base_empty;
            TextView tvBaseEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseEmpty == null) {
                break missingId;
            }

            return new ClassgroupDefaultEmptyBinding((LinearLayout) rootView, ivBaseEmpty,
                    tvBaseEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
