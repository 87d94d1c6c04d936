/*
 * Binds the home_lecture_item layout, rooted in a RelativeLayout, to typed fields. inflate builds
 * the tree from that layout and hands it to bind. bind resolves six required children in
 * declaration order and passes them with the cast root to the private constructor. If any child is
 * missing, bind throws, naming the first missing child, so a binding never holds a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class HomeLectureItemBinding implements ViewBinding {
    /**
     * Holds the bound root, cast to RelativeLayout in bind; all public fields below are looked up
     * under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView ivLecture;

    @NonNull
    public final ImageView ivLecturePlayIcon;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, and only after all six lookups have succeeded.
     */
    private HomeLectureItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RoundImageView ivLecture, @NonNull ImageView ivLecturePlayIcon,
                                   @NonNull ImageView ivPoint, @NonNull TextView tvItemType,
                                   @NonNull TextView tvTitleName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivLecture = ivLecture;
        this.ivLecturePlayIcon = ivLecturePlayIcon;
        this.ivPoint = ivPoint;
        this.tvItemType = tvItemType;
        this.tvTitleName = tvTitleName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLectureItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the lecture item root and not parent;
        // parent, if given, only provides layout params.
        View root = inflater.inflate(R.layout.home_lecture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLectureItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves id holding the failing lookup's id; falling through to the return
        // happens only when all six views exist.
        missingId:
        {
            id = R.id.iv_lecture;
            // A view with this id that is not a RoundImageView throws ClassCastException here, at
            // the assignment.
            RoundImageView ivLecture = ViewBindings.findChildViewById(rootView, id);
            if (ivLecture == null) {
                break missingId;
            }

            id = R.id.iv_lecture_play_icon;
            ImageView ivLecturePlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLecturePlayIcon == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.tv_item_type;
            TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemType == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new HomeLectureItemBinding((RelativeLayout) rootView, ivLecture,
                                              ivLecturePlayIcon, ivPoint, tvItemType, tvTitleName, viewLine);
        }
        // Maps the failing id back to its package:id/entry resource name, so the message reads
        // like Missing required view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
