/*
 * Inflates the multi-point mark popup layout and binds five of its children into public final
 * fields: two image views, a nested ConstraintLayout body and two text views, one of which is
 * tvPopDelete. The inflate overloads route through bind, which searches for each child in a fixed
 * order. It either returns a binding holding every reference or throws a NullPointerException
 * naming the first view not found. The root stays private behind getRoot.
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

public final class OnlineXolscPlaybackMultiPointMarkLayoutBinding implements ViewBinding {
    public final ImageView ivImg;
    public final ImageView ivPopTips;
    public final ConstraintLayout multiPointPointMarkBody;
    private final ConstraintLayout rootView;
    public final TextView tvPopDelete;
    public final TextView tvPopTips;

    private OnlineXolscPlaybackMultiPointMarkLayoutBinding(ConstraintLayout rootView, ImageView ivImg, ImageView ivPopTips, ConstraintLayout multiPointPointMarkBody, TextView tvPopDelete, TextView tvPopTips) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivPopTips = ivPopTips;
        this.multiPointPointMarkBody = multiPointPointMarkBody;
        this.tvPopDelete = tvPopDelete;
        this.tvPopTips = tvPopTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscPlaybackMultiPointMarkLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attachment happens by addView only when the flag is
     * true, which then requires a non-null parent.
     */
    public static OnlineXolscPlaybackMultiPointMarkLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_playback_multi_point_mark_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five nested lookups run in the order iv_img, iv_pop_tips, multi_point_point_mark_body,
     * tv_pop_delete, tv_pop_tips, and id is updated before each one. For example, if the first
     * three are found and tv_pop_delete is not, the method falls out with id equal to
     * R.id.tv_pop_delete and reports that name. A null rootView throws at the first findViewById
     * instead.
     */
    public static OnlineXolscPlaybackMultiPointMarkLayoutBinding bind(View rootView) {
        int id = R.id.iv_img;
        ImageView ivImg = (ImageView) rootView.findViewById(id);
        if (ivImg != null) {
            id = R.id.iv_pop_tips;
            ImageView ivPopTips = (ImageView) rootView.findViewById(id);
            if (ivPopTips != null) {
                id = R.id.multi_point_point_mark_body;
                ConstraintLayout multiPointPointMarkBody = (ConstraintLayout) rootView.findViewById(id);
                if (multiPointPointMarkBody != null) {
                    id = R.id.tv_pop_delete;
                    TextView tvPopDelete = (TextView) rootView.findViewById(id);
                    if (tvPopDelete != null) {
                        id = R.id.tv_pop_tips;
                        TextView tvPopTips = (TextView) rootView.findViewById(id);
                        if (tvPopTips != null) {
                            // Only this branch returns normally; the root must be a
                            // ConstraintLayout or the cast throws.
                            return new OnlineXolscPlaybackMultiPointMarkLayoutBinding((ConstraintLayout) rootView, ivImg, ivPopTips, multiPointPointMarkBody, tvPopDelete, tvPopTips);
                        }
                    }
                }
            }
        }
        // Any null along the chain lands here, and the remembered id is converted into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
