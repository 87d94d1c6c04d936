/*
 * Ties the item_home_open_class layout to typed fields. inflate builds the tree from that layout,
 * and bind finds ten child views by id under a LinearLayout root: four images, four texts and two
 * spacer views. The lookups are nested in one fixed order, each guarded by a null check, so a
 * binding is returned only when all ten exist. The first missing id is reported by resource name
 * in a NullPointerException. The root is cast only after the last lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemHomeOpenClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOpenClassFree;

    @NonNull
    public final ImageView ivOpenClassHead;

    @NonNull
    public final ImageView ivOpenClassLiving;

    @NonNull
    public final ImageView ivOpenClassLivingCycle;

    @NonNull
    public final TextView tvOpenClassName;

    @NonNull
    public final TextView tvOpenClassStatus;

    @NonNull
    public final TextView tvOpenClassTitle;

    @NonNull
    public final TextView tvOpenClassViews;

    /**
     * Both spacers are held as plain View, so any view type with these ids passes the lookup.
     */
    @NonNull
    public final View vFirstItemSpace;

    @NonNull
    public final View vLastItemSpace;

    private ItemHomeOpenClassBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOpenClassFree, @NonNull ImageView ivOpenClassHead,
            @NonNull ImageView ivOpenClassLiving, @NonNull ImageView ivOpenClassLivingCycle,
            @NonNull TextView tvOpenClassName, @NonNull TextView tvOpenClassStatus,
            @NonNull TextView tvOpenClassTitle, @NonNull TextView tvOpenClassViews,
            @NonNull View vFirstItemSpace, @NonNull View vLastItemSpace) {
        this.rootView = rootView;
        this.ivOpenClassFree = ivOpenClassFree;
        this.ivOpenClassHead = ivOpenClassHead;
        this.ivOpenClassLiving = ivOpenClassLiving;
        this.ivOpenClassLivingCycle = ivOpenClassLivingCycle;
        this.tvOpenClassName = tvOpenClassName;
        this.tvOpenClassStatus = tvOpenClassStatus;
        this.tvOpenClassTitle = tvOpenClassTitle;
        this.tvOpenClassViews = tvOpenClassViews;
        this.vFirstItemSpace = vFirstItemSpace;
        this.vLastItemSpace = vLastItemSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOpenClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root even when parent is given.
        // The parent then only supplies layout params.
        View root = inflater.inflate(R.layout.item_home_open_class, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so in that case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOpenClassBinding bind(@NonNull View rootView) {

        // id is rewritten before each of the ten lookups, and the value left when a null check
        // fails names the missing view. For example, with v_first_item_space absent, eight lookups
        // succeed and id ends at R.id.v_first_item_space. The message names it even if
        // v_last_item_space is also absent, because checking stops at the first gap.
        int id = R.id.iv_open_class_free;
        ImageView ivOpenClassFree = ViewBindings.findChildViewById(rootView, id);
        if (ivOpenClassFree != null) {
            id = R.id.iv_open_class_head;
            ImageView ivOpenClassHead = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenClassHead != null) {
                id = R.id.iv_open_class_living;
                ImageView ivOpenClassLiving = ViewBindings.findChildViewById(rootView, id);
                if (ivOpenClassLiving != null) {
                    id = R.id.iv_open_class_living_cycle;
                    // The cast to ImageView means the element with this id must be an ImageView or
                    // a subclass.
                    ImageView ivOpenClassLivingCycle = ViewBindings.findChildViewById(rootView, id);
                    if (ivOpenClassLivingCycle != null) {
                        id = R.id.tv_open_class_name;
                        TextView tvOpenClassName = ViewBindings.findChildViewById(rootView, id);
                        if (tvOpenClassName != null) {
                            id = R.id.tv_open_class_status;
                            TextView tvOpenClassStatus = ViewBindings.findChildViewById(rootView, id);
                            if (tvOpenClassStatus != null) {
                                id = R.id.tv_open_class_title;
                                TextView tvOpenClassTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvOpenClassTitle != null) {
                                    id = R.id.tv_open_class_views;
                                    TextView tvOpenClassViews = ViewBindings.findChildViewById(rootView, id);
                                    if (tvOpenClassViews != null) {
                                        id = R.id.v_first_item_space;
                                        View vFirstItemSpace = ViewBindings.findChildViewById(rootView, id);
                                        if (vFirstItemSpace != null) {
                                            id = R.id.v_last_item_space;
                                            View vLastItemSpace = ViewBindings.findChildViewById(rootView, id);
                                            if (vLastItemSpace != null) {
                                                // The LinearLayout cast happens only here, after
                                                // every lookup, so a root of another type throws
                                                // ClassCastException rather than the missing-view
                                                // message.
                                                return new ItemHomeOpenClassBinding((LinearLayout) rootView,
                                                        ivOpenClassFree, ivOpenClassHead, ivOpenClassLiving,
                                                        ivOpenClassLivingCycle, tvOpenClassName, tvOpenClassStatus,
                                                        tvOpenClassTitle, tvOpenClassViews, vFirstItemSpace,
                                                        vLastItemSpace);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName resolves the leftover id to its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
