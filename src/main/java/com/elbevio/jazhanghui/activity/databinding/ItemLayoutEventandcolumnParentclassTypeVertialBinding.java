/*
 * Binds the item_layout_eventandcolumn_parentclass_type_vertial layout, a LinearLayout root
 * containing a RecyclerView. inflate creates the tree and calls bind, which takes the root itself
 * as layoutBottom, looks up the RecyclerView by ID, and builds the instance.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemLayoutEventandcolumnParentclassTypeVertialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind assigns it from the root, not from an ID lookup.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView rvCourseColumnLineItem;

    private ItemLayoutEventandcolumnParentclassTypeVertialBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutBottom,
            @NonNull RecyclerView rvCourseColumnLineItem) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.rvCourseColumnLineItem = rvCourseColumnLineItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeVertialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeVertialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; with attachToParent
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_layout_eventandcolumn_parentclass_type_vertial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutEventandcolumnParentclassTypeVertialBinding bind(
            @NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        LinearLayout layoutBottom = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.rv_course_column_line_item;
            RecyclerView rvCourseColumnLineItem = ViewBindings.findChildViewById(rootView, id);
            // The only lookup, so a failure always reports R.id.rv_course_column_line_item in the
            // NullPointerException below.
            if (rvCourseColumnLineItem == null) {
                break missingId;
            }

            return new ItemLayoutEventandcolumnParentclassTypeVertialBinding((LinearLayout) rootView,
                    layoutBottom, rvCourseColumnLineItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
