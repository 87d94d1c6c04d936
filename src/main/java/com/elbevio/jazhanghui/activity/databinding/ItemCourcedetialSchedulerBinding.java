/*
 * Binds the item_courcedetial_scheduler layout, a LinearLayout with three text views. inflate
 * builds the tree and calls bind, which looks up course_jiang, takes the root as layoutall, then
 * looks up the two remaining text views. It throws on the first missing id. A successful bind
 * yields a set of non-null references that never change.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCourcedetialSchedulerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView courseJiang;

    /**
     * The same instance as rootView, obtained in bind by a cast rather than by id.
     */
    @NonNull
    public final LinearLayout layoutall;

    @NonNull
    public final TextView tvDetialcourceJiang;

    @NonNull
    public final TextView tvDetialcourceNo;

    private ItemCourcedetialSchedulerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView courseJiang, @NonNull LinearLayout layoutall,
            @NonNull TextView tvDetialcourceJiang, @NonNull TextView tvDetialcourceNo) {
        this.rootView = rootView;
        this.courseJiang = courseJiang;
        this.layoutall = layoutall;
        this.tvDetialcourceJiang = tvDetialcourceJiang;
        this.tvDetialcourceNo = tvDetialcourceNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourcedetialSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourcedetialSchedulerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.item_courcedetial_scheduler, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourcedetialSchedulerBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.course_jiang;
            TextView courseJiang = ViewBindings.findChildViewById(rootView, id);
            if (courseJiang == null) {
                break missingId;
            }

            // Taking the root here, between lookups, cannot fail on a missing view and leaves id
            // unchanged, so a later break still reports the right id. Only a non-LinearLayout root
            // throws, with ClassCastException.
            LinearLayout layoutall = (LinearLayout) rootView;

            // Example: if tv_detialcource_jiang is absent, id equals R.id.tv_detialcource_jiang at
            // the break, after course_jiang has already been found.
            id = R.id.tv_detialcource_jiang;
            TextView tvDetialcourceJiang = ViewBindings.findChildViewById(rootView, id);
            if (tvDetialcourceJiang == null) {
                break missingId;
            }

            id = R.id.tv_detialcource_no;
            TextView tvDetialcourceNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDetialcourceNo == null) {
                break missingId;
            }

            return new ItemCourcedetialSchedulerBinding((LinearLayout) rootView, courseJiang,
                    layoutall, tvDetialcourceJiang, tvDetialcourceNo);
        }
        // Reached only through a break, with id holding the id of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
