/*
 * Binds a task status item layout, a RelativeLayout root holding two image views and one plain
 * view, to typed public fields. Inflate creates the layout detached, attaches it to the parent
 * only on request, and calls bind. Bind fetches the three children in order and throws a
 * NullPointerException naming the first absent id, so a binding it returns has every field set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCsreadyTaskImage;

    @NonNull
    public final ImageView ivCsreadyTaskStatusIcon;

    /**
     * Typed as plain View, so the lookup succeeds for any view class carrying this id.
     */
    @NonNull
    public final View viewCsreadyTaskStatusLine;

    /**
     * Only bind calls this, after finding all three children.
     */
    private OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCsreadyTaskImage, @NonNull ImageView ivCsreadyTaskStatusIcon,
            @NonNull View viewCsreadyTaskStatusLine) {
        this.rootView = rootView;
        this.ivCsreadyTaskImage = ivCsreadyTaskImage;
        this.ivCsreadyTaskStatusIcon = ivCsreadyTaskStatusIcon;
        this.viewCsreadyTaskStatusLine = viewCsreadyTaskStatusLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the following lines, so the inflater only uses the parent for
        // layout params.
        View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_status_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // Breaking out of this block skips the return and leads to the throw, with id set to the
        // view that was not found.
        missingId: {
            id = R.id.iv_csready_task_image;
            ImageView ivCsreadyTaskImage = rootView.findViewById(id);
            if (ivCsreadyTaskImage == null) {
                break missingId;
            }

            id = R.id.iv_csready_task_status_icon;
            ImageView ivCsreadyTaskStatusIcon = rootView.findViewById(id);
            if (ivCsreadyTaskStatusIcon == null) {
                break missingId;
            }

            id = R.id.view_csready_task_status_line;
            View viewCsreadyTaskStatusLine = rootView.findViewById(id);
            if (viewCsreadyTaskStatusLine == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException once all
            // three lookups have passed.
            return new OnlineXolscPhoneLayoutCsreadyTaskStatusItemBinding((RelativeLayout) rootView, ivCsreadyTaskImage,
                    ivCsreadyTaskStatusIcon, viewCsreadyTaskStatusLine);
        }
        // If the status icon is absent, the message names iv_csready_task_status_icon, and the
        // line view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
