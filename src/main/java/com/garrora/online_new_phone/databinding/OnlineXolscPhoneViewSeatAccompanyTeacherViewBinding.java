/*
 * Gives typed access to a ConstraintLayout-rooted layout with two ConstraintLayouts, two
 * ImageViews, an RCRelativeLayout, two TextViews and a FrameLayout. The inflate overloads create
 * the tree and pass it to bind. bind takes the root itself as clAccompanyTeacher and looks up the
 * other seven children by ID in a fixed order. It builds the binding only when every child is
 * found and otherwise throws with the first missing ID's resource name.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;

public final class OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; it is not looked up by ID.
     */
    @NonNull
    public final ConstraintLayout clAccompanyTeacher;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivWinNumBorder;

    @NonNull
    public final RCRelativeLayout layoutHeadContainer;

    /**
     * A nested ConstraintLayout found by ID, distinct from both rootView and clAccompanyTeacher.
     */
    @NonNull
    public final ConstraintLayout layoutNameContainer;

    @NonNull
    public final TextView tvAccompanyStatus;

    @NonNull
    public final TextView tvTeacherName;

    /**
     * Typed as a FrameLayout, so it can hold child views added at run time.
     */
    @NonNull
    public final FrameLayout tvVideo;

    private OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAccompanyTeacher, @NonNull ImageView ivHead, @NonNull ImageView ivWinNumBorder,
            @NonNull RCRelativeLayout layoutHeadContainer, @NonNull ConstraintLayout layoutNameContainer,
            @NonNull TextView tvAccompanyStatus, @NonNull TextView tvTeacherName, @NonNull FrameLayout tvVideo) {
        this.rootView = rootView;
        this.clAccompanyTeacher = clAccompanyTeacher;
        this.ivHead = ivHead;
        this.ivWinNumBorder = ivWinNumBorder;
        this.layoutHeadContainer = layoutHeadContainer;
        this.layoutNameContainer = layoutNameContainer;
        this.tvAccompanyStatus = tvAccompanyStatus;
        this.tvTeacherName = tvTeacherName;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used to add the inflated
     * root.
     */
    @NonNull
    public static OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create matching layout params; attachToRoot false
        // leaves attaching to the flag below.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_accompany_teacher_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the throw after the block reports the view
        // that was not found.
        int id;
        missingId: {
            // No lookup is done here: the root doubles as this field. A root of another type fails
            // with ClassCastException at this cast, before any ID is checked.
            ConstraintLayout clAccompanyTeacher = (ConstraintLayout) rootView;

            id = R.id.iv_head;
            // A view with this ID but another class throws ClassCastException at assignment rather
            // than reaching the missing-ID path.
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so a layout lacking both iv_winNum_border and
            // tv_video reports iv_winNum_border.
            id = R.id.iv_winNum_border;
            ImageView ivWinNumBorder = rootView.findViewById(id);
            if (ivWinNumBorder == null) {
                break missingId;
            }

            id = R.id.layout_head_container;
            RCRelativeLayout layoutHeadContainer = rootView.findViewById(id);
            if (layoutHeadContainer == null) {
                break missingId;
            }

            id = R.id.layout_name_container;
            ConstraintLayout layoutNameContainer = rootView.findViewById(id);
            if (layoutNameContainer == null) {
                break missingId;
            }

            id = R.id.tv_accompany_status;
            TextView tvAccompanyStatus = rootView.findViewById(id);
            if (tvAccompanyStatus == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = rootView.findViewById(id);
            if (tvTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_video;
            FrameLayout tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            // The first two arguments are the same root object, matching rootView and
            // clAccompanyTeacher.
            return new OnlineXolscPhoneViewSeatAccompanyTeacherViewBinding((ConstraintLayout) rootView,
                    clAccompanyTeacher, ivHead, ivWinNumBorder, layoutHeadContainer, layoutNameContainer,
                    tvAccompanyStatus, tvTeacherName, tvVideo);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
