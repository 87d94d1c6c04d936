/*
 * Binds the item_live_icon_list row layout, a LinearLayout root with an ImageView and a TextView
 * below it. inflate builds the tree and calls bind, which finds both children by ID, uses the root
 * itself for layoutIcon, and creates the instance. A child that is not found ends in a
 * NullPointerException naming its ID.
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

public final class ItemLiveIconListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCourse;

    /**
     * Aliases rootView: bind sets it to the root object, so there is one view behind both
     * references.
     */
    @NonNull
    public final LinearLayout layoutIcon;

    @NonNull
    public final TextView tvCourse;

    private ItemLiveIconListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCourse,
            @NonNull LinearLayout layoutIcon, @NonNull TextView tvCourse) {
        this.rootView = rootView;
        this.imgCourse = imgCourse;
        this.layoutIcon = layoutIcon;
        this.tvCourse = tvCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveIconListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIconListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added afterwards only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_live_icon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIconListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.img_course;
            ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
            if (imgCourse == null) {
                break missingId;
            }

            // Done after img_course is found and before tv_course is searched, so a root that is
            // not a LinearLayout fails here with ClassCastException only once the image lookup has
            // passed.
            LinearLayout layoutIcon = (LinearLayout) rootView;

            id = R.id.tv_course;
            TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvCourse == null) {
                break missingId;
            }

            return new ItemLiveIconListBinding((LinearLayout) rootView, imgCourse, layoutIcon,
                    tvCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
