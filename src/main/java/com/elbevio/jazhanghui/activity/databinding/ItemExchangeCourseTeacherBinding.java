/*
 * Ties the item_exchange_course_teacher layout to typed fields. inflate creates the tree and hands
 * its root to bind. bind finds the avatar image and two text views by id and wraps them together
 * with the ConstraintLayout root. A missing view stops bind with an exception naming its id, so
 * every field of a returned binding is set.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class ItemExchangeCourseTeacherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTeacherAvatar;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvTeacherType;

    private ItemExchangeCourseTeacherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvTeacherName,
            @NonNull TextView tvTeacherType) {
        this.rootView = rootView;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.tvTeacherName = tvTeacherName;
        this.tvTeacherType = tvTeacherType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. The parent only supplies
        // layout params, and attaching happens separately when requested.
        View root = inflater.inflate(R.layout.item_exchange_course_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeCourseTeacherBinding bind(@NonNull View rootView) {

        // Checks run avatar, then name, then type. id keeps the one that failed: a missing
        // tv_teacher_name leaves id at R.id.tv_teacher_name for the message.
        int id = R.id.iv_teacher_avatar;

        ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivTeacherAvatar != null) {
            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName != null) {
                id = R.id.tv_teacher_type;
                TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
                if (tvTeacherType != null) {
                            // The root is cast only after all three lookups pass, so a root of
                            // another type throws ClassCastException here.
                            return new ItemExchangeCourseTeacherBinding((ConstraintLayout) rootView,
                        ivTeacherAvatar, tvTeacherName, tvTeacherType);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
