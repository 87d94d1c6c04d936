/*
 * Inflates the multi-point key-point popup layout and binds four of its children: two image views,
 * a nested ConstraintLayout body and one text view. The inflate overloads funnel into bind, which
 * finds each child in a fixed order and builds the binding only when all four are present.
 * Otherwise it throws with the name of the first absent view.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscPlaybackMultiPointKeyPointLayoutBinding implements ViewBinding {
    public final ImageView ivImg;
    public final ImageView ivPopTips;
    public final ConstraintLayout multiPointKeyBody;
    private final ConstraintLayout rootView;
    public final TextView tvPopTips;

    private OnlineXolscPlaybackMultiPointKeyPointLayoutBinding(ConstraintLayout rootView, ImageView ivImg, ImageView ivPopTips, ConstraintLayout multiPointKeyBody, TextView tvPopTips) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivPopTips = ivPopTips;
        this.multiPointKeyBody = multiPointKeyBody;
        this.tvPopTips = tvPopTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscPlaybackMultiPointKeyPointLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflating, so a true flag needs a non-null parent; with
     * false, the parent only supplies layout params to the inflated root.
     */
    public static OnlineXolscPlaybackMultiPointKeyPointLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_playback_multi_point_key_point_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order iv_img, iv_pop_tips, multi_point_key_body, tv_pop_tips decides which name is
     * reported. If both iv_img and tv_pop_tips are absent, only iv_img is named, because the
     * nesting stops at the first null.
     */
    public static OnlineXolscPlaybackMultiPointKeyPointLayoutBinding bind(View rootView) {
        int id = R.id.iv_img;
        ImageView ivImg = (ImageView) rootView.findViewById(id);
        if (ivImg != null) {
            id = R.id.iv_pop_tips;
            ImageView ivPopTips = (ImageView) rootView.findViewById(id);
            if (ivPopTips != null) {
                id = R.id.multi_point_key_body;
                ConstraintLayout multiPointKeyBody = (ConstraintLayout) rootView.findViewById(id);
                if (multiPointKeyBody != null) {
                    id = R.id.tv_pop_tips;
                    TextView tvPopTips = (TextView) rootView.findViewById(id);
                    if (tvPopTips != null) {
                        // The root is cast to ConstraintLayout here, so a layout with a different
                        // root type throws ClassCastException after all four children were found.
                        return new OnlineXolscPlaybackMultiPointKeyPointLayoutBinding((ConstraintLayout) rootView, ivImg, ivPopTips, multiPointKeyBody, tvPopTips);
                    }
                }
            }
        }
        // id still holds the ID whose lookup failed, and its resource name goes into the exception
        // text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
