/*
 * Binds the home_radio_item layout, rooted in a RelativeLayout, to typed fields. inflate builds
 * the view tree and calls bind. bind checks for eight required children in a fixed order, starting
 * with animationIV. Only when every lookup succeeds does it build the binding; the first missing
 * child makes it throw with that child's resource name, so callers never see a partly bound item.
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

public final class HomeRadioItemBinding implements ViewBinding {
    /**
     * Holds the view bind was given, cast to RelativeLayout; getRoot returns exactly this object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView animationIV;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final RoundImageView ivRadio;

    @NonNull
    public final ImageView ivRadioStar;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvRadioTime;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only caller and has already rejected null for each of the eight
     * children.
     */
    private HomeRadioItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animationIV,
                                 @NonNull ImageView ivPoint, @NonNull RoundImageView ivRadio,
                                 @NonNull ImageView ivRadioStar, @NonNull TextView tvItemType,
                                 @NonNull TextView tvRadioTime, @NonNull TextView tvTitleName,
                                 @NonNull View viewLine) {
        this.rootView = rootView;
        this.animationIV = animationIV;
        this.ivPoint = ivPoint;
        this.ivRadio = ivRadio;
        this.ivRadioStar = ivRadioStar;
        this.tvItemType = tvItemType;
        this.tvRadioTime = tvRadioTime;
        this.tvTitleName = tvTitleName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRadioItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate hands back the radio item root, which bind casts;
        // attaching to parent happens afterwards only if requested.
        View root = inflater.inflate(R.layout.home_radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRadioItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out leaves id at the failed lookup; the return at the end of the block runs
        // only when all eight views were found.
        missingId:
        {
            id = R.id.animationIV;
            ImageView animationIV = ViewBindings.findChildViewById(rootView, id);
            if (animationIV == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.iv_radio;
            // The result is cast to RoundImageView here, so a view with this id of another class
            // throws ClassCastException instead of being reported as missing.
            RoundImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.iv_radio_star;
            ImageView ivRadioStar = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioStar == null) {
                break missingId;
            }

            id = R.id.tv_item_type;
            TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemType == null) {
                break missingId;
            }

            id = R.id.tv_radio_time;
            TextView tvRadioTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioTime == null) {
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

            // A non-RelativeLayout root fails this cast with ClassCastException.
            return new HomeRadioItemBinding((RelativeLayout) rootView, animationIV, ivPoint, ivRadio,
                                            ivRadioStar, tvItemType, tvRadioTime, tvTitleName, viewLine);
        }
        // Reached only after a break; the id becomes its package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
