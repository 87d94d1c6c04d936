/*
 * Binds the views of a task item layout, a RelativeLayout root holding a task icon and four text
 * views, to typed public fields. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. Bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 * Only after every lookup succeeds does it build the object, so each field of a returned instance
 * is non-null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding implements ViewBinding {
    /**
     * The layout's root, handed out by getRoot; bind casts it to RelativeLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TaskIconView tivCsreadyTaskIcon;

    @NonNull
    public final TextView tvCsreadyTaskDesc;

    @NonNull
    public final TextView tvCsreadyTaskPremissionMustTag;

    @NonNull
    public final TextView tvCsreadyTaskStart;

    @NonNull
    public final TextView tvCsreadyTaskTitle;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding(@NonNull RelativeLayout rootView,
            @NonNull TaskIconView tivCsreadyTaskIcon, @NonNull TextView tvCsreadyTaskDesc,
            @NonNull TextView tvCsreadyTaskPremissionMustTag, @NonNull TextView tvCsreadyTaskStart,
            @NonNull TextView tvCsreadyTaskTitle) {
        this.rootView = rootView;
        this.tivCsreadyTaskIcon = tivCsreadyTaskIcon;
        this.tvCsreadyTaskDesc = tvCsreadyTaskDesc;
        this.tvCsreadyTaskPremissionMustTag = tvCsreadyTaskPremissionMustTag;
        this.tvCsreadyTaskStart = tvCsreadyTaskStart;
        this.tvCsreadyTaskTitle = tvCsreadyTaskTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params from a container, and the root is left
     * detached.
     */
    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attachToParent is true; the parent is given only so the
        // inflater can build layout params for the root, and any attaching is done on the next
        // lines.
        View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item_userinfo, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tiv_csready_task_icon;
            TaskIconView tivCsreadyTaskIcon = rootView.findViewById(id);
            if (tivCsreadyTaskIcon == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_desc;
            TextView tvCsreadyTaskDesc = rootView.findViewById(id);
            if (tvCsreadyTaskDesc == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_premission_must_tag;
            TextView tvCsreadyTaskPremissionMustTag = rootView.findViewById(id);
            if (tvCsreadyTaskPremissionMustTag == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_start;
            TextView tvCsreadyTaskStart = rootView.findViewById(id);
            if (tvCsreadyTaskStart == null) {
                break missingId;
            }

            id = R.id.tv_csready_task_title;
            TextView tvCsreadyTaskTitle = rootView.findViewById(id);
            if (tvCsreadyTaskTitle == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, after all five children
            // were found.
            return new OnlineXolscPhoneLayoutCsreadyTaskItemUserinfoBinding((RelativeLayout) rootView,
                    tivCsreadyTaskIcon, tvCsreadyTaskDesc, tvCsreadyTaskPremissionMustTag, tvCsreadyTaskStart,
                    tvCsreadyTaskTitle);
        }
        // id still holds the value set just before the failed lookup, so a missing description
        // view gives a message ending in its full resource name, such as
        // com.garrora.online_new_phone:id/tv_csready_task_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
