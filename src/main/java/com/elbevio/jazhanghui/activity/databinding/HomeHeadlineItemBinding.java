/*
 * Binds the home_headline_item layout, rooted in a RelativeLayout, to typed fields. inflate builds
 * the tree and calls bind. bind finds five required children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first child it could not find.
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

public final class HomeHeadlineItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to RelativeLayout; getRoot exposes it so callers can
     * place the tree in a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView ivHeadline;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View viewLine;

    /**
     * Reached only from bind after every reference passed the null check, so each public field is
     * non-null for the binding's whole life.
     */
    private HomeHeadlineItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RoundImageView ivHeadline, @NonNull ImageView ivPoint,
                                    @NonNull TextView tvItemType, @NonNull TextView tvTitleName,
                                    @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivHeadline = ivHeadline;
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
    public static HomeHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since the root is added with
     * parent.addView.
     */
    @NonNull
    public static HomeHeadlineItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the item root itself, which bind casts;
        // attaching is handled separately below.
        View root = inflater.inflate(R.layout.home_headline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHeadlineItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the return with id still holding the failing lookup's id.
        missingId:
        {
            id = R.id.iv_headline;
            // The generic lookup is cast to RoundImageView at this assignment, so a view with this
            // id but of another class throws ClassCastException rather than the missing-view
            // error.
            RoundImageView ivHeadline = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadline == null) {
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

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new HomeHeadlineItemBinding((RelativeLayout) rootView, ivHeadline, ivPoint,
                                               tvItemType, tvTitleName, viewLine);
        }
        // Converts the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
