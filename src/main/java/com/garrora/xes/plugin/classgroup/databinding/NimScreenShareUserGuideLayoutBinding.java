/*
 * Binds the nim_screen_share_user_guide_layout layout, whose ConstraintLayout root is also exposed
 * as cslGuideLayout, together with a pointer ImageView and a description TextView. bind first
 * casts the root, then looks up iv_guide_pointer and tv_guide_desc in that order, and builds the
 * binding only when both are found. Inflate always goes through bind, so both fields are non-null
 * in any instance. rootView and cslGuideLayout are the same object, so layout changes made through
 * either affect the whole guide.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimScreenShareUserGuideLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cslGuideLayout;

    @NonNull
    public final ImageView ivGuidePointer;

    @NonNull
    public final TextView tvGuideDesc;

    private NimScreenShareUserGuideLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cslGuideLayout, @NonNull ImageView ivGuidePointer,
            @NonNull TextView tvGuideDesc) {
        this.rootView = rootView;
        this.cslGuideLayout = cslGuideLayout;
        this.ivGuidePointer = ivGuidePointer;
        this.tvGuideDesc = tvGuideDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimScreenShareUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimScreenShareUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the explicit addView below handles attaching, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.nim_screen_share_user_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimScreenShareUserGuideLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the missing-ID check is reached; this field is not
            // searched for by id.
            ConstraintLayout cslGuideLayout = (ConstraintLayout) rootView;

            // If iv_guide_pointer is missing, the break happens here, tv_guide_desc is never
            // searched, and the error names the pointer.
            id = R.id.iv_guide_pointer;
            ImageView ivGuidePointer = ViewBindings.findChildViewById(rootView, id);
            if (ivGuidePointer == null) {
                break missingId;
            }

            id = R.id.tv_guide_desc;
            TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDesc == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as cslGuideLayout, because the
            // layout's guide container and its root are the same view.
            return new NimScreenShareUserGuideLayoutBinding((ConstraintLayout) rootView,
                    cslGuideLayout, ivGuidePointer, tvGuideDesc);
        }
        // At this point id holds whichever of the two lookups failed last, so the resource name in
        // the message matches the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
