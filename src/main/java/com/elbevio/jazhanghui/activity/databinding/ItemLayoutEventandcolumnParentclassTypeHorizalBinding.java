/*
 * Binds the item_layout_eventandcolumn_parentclass_type_horizal row layout, whose LinearLayout
 * root holds an ImageView and a TextView. inflate produces the tree and passes it to bind. bind
 * looks up the two children by ID, uses the root object itself for layoutAll, and builds the
 * instance, throwing NullPointerException with the missing ID's resource name if a child is
 * absent.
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

public final class ItemLayoutEventandcolumnParentclassTypeHorizalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemCourse;

    /**
     * Holds the same object as rootView, set from the root by cast rather than found by ID.
     */
    @NonNull
    public final LinearLayout layoutAll;

    @NonNull
    public final TextView tvItemCourse;

    private ItemLayoutEventandcolumnParentclassTypeHorizalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemCourse, @NonNull LinearLayout layoutAll,
            @NonNull TextView tvItemCourse) {
        this.rootView = rootView;
        this.ivItemCourse = ivItemCourse;
        this.layoutAll = layoutAll;
        this.tvItemCourse = tvItemCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeHorizalBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeHorizalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attachment happens below
        // via addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_eventandcolumn_parentclass_type_horizal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeHorizalBinding bind(
            @NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv_item_course;
            ImageView ivItemCourse = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCourse == null) {
                break missingId;
            }

            // Placed between the two lookups, this cast runs only after iv_item_course is found; a
            // root that is not a LinearLayout throws ClassCastException here before tv_item_course
            // is searched.
            LinearLayout layoutAll = (LinearLayout) rootView;

            id = R.id.tv_item_course;
            TextView tvItemCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCourse == null) {
                break missingId;
            }

            return new ItemLayoutEventandcolumnParentclassTypeHorizalBinding((LinearLayout) rootView,
                    ivItemCourse, layoutAll, tvItemCourse);
        }
        // Example: iv_item_course present but tv_item_course absent leaves id equal to
        // R.id.tv_item_course, so that resource name follows the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
