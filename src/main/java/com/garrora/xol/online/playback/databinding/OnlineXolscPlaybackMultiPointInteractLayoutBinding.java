/*
 * Inflates the multi-point interact popup layout and resolves four of its children into public
 * final fields next to the private root: one image, a nested ConstraintLayout body and two text
 * views. Both inflate overloads funnel into bind, which looks the children up one after another.
 * It either builds the binding with all of them or throws naming the first one it could not find.
 * Nothing in the binding changes after construction, so callers read the fields directly.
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

public final class OnlineXolscPlaybackMultiPointInteractLayoutBinding implements ViewBinding {
    public final ImageView ivPopTips;
    public final ConstraintLayout multiPointInteractBody;
    /**
     * Kept private and handed out only through getRoot, already typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvPopGo;
    public final TextView tvPopTips;

    private OnlineXolscPlaybackMultiPointInteractLayoutBinding(ConstraintLayout rootView, ImageView ivPopTips, ConstraintLayout multiPointInteractBody, TextView tvPopGo, TextView tvPopTips) {
        this.rootView = rootView;
        this.ivPopTips = ivPopTips;
        this.multiPointInteractBody = multiPointInteractBody;
        this.tvPopGo = tvPopGo;
        this.tvPopTips = tvPopTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnlineXolscPlaybackMultiPointInteractLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root even though it is not
     * attached there. The parent may be null only when attachToParent is false.
     */
    public static OnlineXolscPlaybackMultiPointInteractLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_playback_multi_point_interact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is reassigned just before every
     * lookup, so when a search returns null id still holds that view's ID. For example, if
     * iv_pop_tips is found but multi_point_interact_body is not, the nesting falls through with id
     * equal to R.id.multi_point_interact_body. A null rootView fails at the first findViewById.
     */
    public static OnlineXolscPlaybackMultiPointInteractLayoutBinding bind(View rootView) {
        int id = R.id.iv_pop_tips;
        ImageView ivPopTips = (ImageView) rootView.findViewById(id);
        if (ivPopTips != null) {
            id = R.id.multi_point_interact_body;
            ConstraintLayout multiPointInteractBody = (ConstraintLayout) rootView.findViewById(id);
            if (multiPointInteractBody != null) {
                id = R.id.tv_pop_go;
                TextView tvPopGo = (TextView) rootView.findViewById(id);
                if (tvPopGo != null) {
                    id = R.id.tv_pop_tips;
                    TextView tvPopTips = (TextView) rootView.findViewById(id);
                    if (tvPopTips != null) {
                        return new OnlineXolscPlaybackMultiPointInteractLayoutBinding((ConstraintLayout) rootView, ivPopTips, multiPointInteractBody, tvPopGo, tvPopTips);
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName converts the remembered
        // int ID into a readable name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
