/*
 * Holds typed references to a row layout's root LinearLayout and ten views below it so callers
 * avoid repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_home_open_class_one and hands it to bind. bind resolves each child by ID and
 * passes them all to the private constructor, and it can also be called directly on a view tree
 * inflated elsewhere. Every field is final and set once, so one instance stays tied to one view
 * tree for its whole life.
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

public final class ItemHomeOpenClassOneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same object the caller
     * attaches to a list or parent.
     */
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

    @NonNull
    public final View vFirstItemSpace;

    @NonNull
    public final View vLastItemSpace;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found and is non-null before any field is set.
     */
    private ItemHomeOpenClassOneBinding(@NonNull LinearLayout rootView,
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
    public static ItemHomeOpenClassOneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's XML layout attributes into layout
        // parameters, so whoever later adds the returned root must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOpenClassOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching forced off so the parent only supplies layout parameters, then
        // adds the root by hand; parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_home_open_class_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOpenClassOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is reassigned before every lookup, so when a lookup fails and breaks out of the
            // block, id still holds the ID that was not found.
            id = R.id.iv_open_class_free;
            ImageView ivOpenClassFree = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this ID exists below rootView; the break skips the
            // remaining nine lookups and jumps to the error path.
            if (ivOpenClassFree == null) {
                break missingId;
            }

            id = R.id.iv_open_class_head;
            ImageView ivOpenClassHead = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenClassHead == null) {
                break missingId;
            }

            id = R.id.iv_open_class_living;
            ImageView ivOpenClassLiving = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenClassLiving == null) {
                break missingId;
            }

            id = R.id.iv_open_class_living_cycle;
            ImageView ivOpenClassLivingCycle = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenClassLivingCycle == null) {
                break missingId;
            }

            id = R.id.tv_open_class_name;
            TextView tvOpenClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClassName == null) {
                break missingId;
            }

            id = R.id.tv_open_class_status;
            TextView tvOpenClassStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClassStatus == null) {
                break missingId;
            }

            id = R.id.tv_open_class_title;
            TextView tvOpenClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClassTitle == null) {
                break missingId;
            }

            id = R.id.tv_open_class_views;
            TextView tvOpenClassViews = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClassViews == null) {
                break missingId;
            }

            id = R.id.v_first_item_space;
            View vFirstItemSpace = ViewBindings.findChildViewById(rootView, id);
            if (vFirstItemSpace == null) {
                break missingId;
            }

            id = R.id.v_last_item_space;
            View vLastItemSpace = ViewBindings.findChildViewById(rootView, id);
            if (vLastItemSpace == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout, since the root itself is never checked by ID.
            return new ItemHomeOpenClassOneBinding((LinearLayout) rootView, ivOpenClassFree,
                    ivOpenClassHead, ivOpenClassLiving, ivOpenClassLivingCycle, tvOpenClassName,
                    tvOpenClassStatus, tvOpenClassTitle, tvOpenClassViews, vFirstItemSpace,
                    vLastItemSpace);
        }
        // Example: if tv_open_class_name is absent, the first four lookups succeed, id holds
        // R.id.tv_open_class_name, and the exception message ends with that ID's full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
