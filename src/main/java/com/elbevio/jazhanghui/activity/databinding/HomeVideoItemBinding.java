/*
 * Binds the home_video_item layout, rooted in a LinearLayout, to typed fields, one of them the
 * XesVideoView xesplayer. inflate builds the tree and calls bind. bind finds six required children
 * in declaration order and builds the binding only if all six are present. Otherwise it throws,
 * naming the first child that was absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;

public final class HomeVideoItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to LinearLayout; getRoot returns it, and every public
     * field is found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvVideo;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View viewLine;

    @NonNull
    public final XesVideoView xesplayer;

    /**
     * Reached only from bind once all six children were found, so no field is null.
     */
    private HomeVideoItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVideo,
                                 @NonNull ImageView ivPoint, @NonNull TextView tvItemType,
                                 @NonNull TextView tvTitleName, @NonNull View viewLine,
                                 @NonNull XesVideoView xesplayer) {
        this.rootView = rootView;
        this.cvVideo = cvVideo;
        this.ivPoint = ivPoint;
        this.tvItemType = tvItemType;
        this.tvTitleName = tvTitleName;
        this.viewLine = viewLine;
        this.xesplayer = xesplayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this item's root rather than parent, which bind
        // can then cast to LinearLayout.
        View root = inflater.inflate(R.layout.home_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeVideoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id set to the failing lookup, and the return is reached only when every
        // lookup succeeded.
        missingId:
        {
            id = R.id.cv_video;
            CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
            if (cvVideo == null) {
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

            id = R.id.xesplayer;
            // Cast to XesVideoView on assignment, so a view with this id of another class throws
            // ClassCastException instead of the missing-view error.
            XesVideoView xesplayer = ViewBindings.findChildViewById(rootView, id);
            if (xesplayer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new HomeVideoItemBinding((LinearLayout) rootView, cvVideo, ivPoint, tvItemType,
                                            tvTitleName, viewLine, xesplayer);
        }
        // Reached only after a break; the id is resolved to its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
