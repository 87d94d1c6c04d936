/*
 * Binds a task permission item layout to typed fields, with the same five views under the same ids
 * as the task item userinfo binding but inflated from its own layout resource. Inflation always
 * creates the root detached, optionally adds it to a parent, and then runs bind. Bind resolves the
 * icon and the four text views in a set order and throws a NullPointerException with the resource
 * name of the first id that resolves to nothing. It then wraps the root, cast to RelativeLayout,
 * together with the children it found.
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

public final class OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; its type ties this binding to a layout whose top element is a
     * RelativeLayout.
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
     * Stores views that bind has already resolved; nothing else in this class creates an instance.
     */
    private OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding(@NonNull RelativeLayout rootView,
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

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Gives a root that belongs to no container and has no layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is passed to the inflater with false, which lets it size the root
        // for that container without adding it.
        View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_permission_item, parent, false);
        // addView is called on parent without a null check, so passing true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // A failed check breaks out of this block, skipping the constructor call and reaching the
        // throw with id still set to the view that was not found.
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

            // Runs only when all five lookups returned views; the RelativeLayout cast throws
            // ClassCastException for any other root type.
            return new OnlineXolscPhoneLayoutCsreadyTaskPermissionItemBinding((RelativeLayout) rootView,
                    tivCsreadyTaskIcon, tvCsreadyTaskDesc, tvCsreadyTaskPremissionMustTag, tvCsreadyTaskStart,
                    tvCsreadyTaskTitle);
        }
        // With the icon absent, the message names tiv_csready_task_icon and no later id is looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
