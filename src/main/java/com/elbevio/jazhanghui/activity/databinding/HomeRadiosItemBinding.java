/*
 * Binds the home_radios_item layout, rooted in a RelativeLayout, to typed fields. inflate builds
 * the tree from that layout and passes it to bind. bind looks up six required children in
 * declaration order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first child it could not find.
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

public final class HomeRadiosItemBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to RelativeLayout; every public field is found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final RoundImageView ivRadios;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvRadiosCount;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View viewLine;

    /**
     * Only bind constructs this, after confirming each of the six children is non-null.
     */
    private HomeRadiosItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPoint,
                                  @NonNull RoundImageView ivRadios, @NonNull TextView tvItemType,
                                  @NonNull TextView tvRadiosCount, @NonNull TextView tvTitleName,
                                  @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.ivRadios = ivRadios;
        this.tvItemType = tvItemType;
        this.tvRadiosCount = tvRadiosCount;
        this.tvTitleName = tvTitleName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRadiosItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRadiosItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this item's root instead of parent; parent, when
        // present, still supplies layout params.
        View root = inflater.inflate(R.layout.home_radios_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRadiosItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return and leaves id holding the id that failed; the return runs only
        // after all six lookups succeed.
        missingId:
        {
            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.iv_radios;
            // Cast to RoundImageView on assignment, so a view with this id of another class throws
            // ClassCastException instead of being reported as missing.
            RoundImageView ivRadios = ViewBindings.findChildViewById(rootView, id);
            if (ivRadios == null) {
                break missingId;
            }

            id = R.id.tv_item_type;
            TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemType == null) {
                break missingId;
            }

            id = R.id.tv_radios_count;
            TextView tvRadiosCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRadiosCount == null) {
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

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new HomeRadiosItemBinding((RelativeLayout) rootView, ivPoint, ivRadios, tvItemType,
                                             tvRadiosCount, tvTitleName, viewLine);
        }
        // Turns the failing id into its package:id/entry name so the error identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
