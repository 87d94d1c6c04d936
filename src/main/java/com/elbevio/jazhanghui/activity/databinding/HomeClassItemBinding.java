/*
 * Binds the views of the home_class_item layout, whose root is a LinearLayout, to typed public
 * fields. Either inflate method builds the tree from that layout and passes it to bind. bind looks
 * up nine required children by id in a fixed order and gives them, with the cast root, to the
 * private constructor. A binding is returned only when every field is set; if any child is absent,
 * bind throws instead of returning.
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

public final class HomeClassItemBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns; the public
     * fields are all descendants found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final LinearLayout layoutHomeClassActivity;

    @NonNull
    public final TextView tvHomeClassActivity;

    @NonNull
    public final TextView tvHomeClassAddress;

    @NonNull
    public final TextView tvHomeClassName;

    @NonNull
    public final TextView tvHomeClassReason;

    @NonNull
    public final TextView tvHomeClassType;

    @NonNull
    public final TextView tvMsgTypeName;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup; the
     * constructor only stores the references.
     */
    private HomeClassItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
                                 @NonNull LinearLayout layoutHomeClassActivity,
                                 @NonNull TextView tvHomeClassActivity, @NonNull TextView tvHomeClassAddress,
                                 @NonNull TextView tvHomeClassName, @NonNull TextView tvHomeClassReason,
                                 @NonNull TextView tvHomeClassType, @NonNull TextView tvMsgTypeName,
                                 @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.layoutHomeClassActivity = layoutHomeClassActivity;
        this.tvHomeClassActivity = tvHomeClassActivity;
        this.tvHomeClassAddress = tvHomeClassAddress;
        this.tvHomeClassName = tvHomeClassName;
        this.tvHomeClassReason = tvHomeClassReason;
        this.tvHomeClassType = tvHomeClassType;
        this.tvMsgTypeName = tvMsgTypeName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot somewhere itself.
     */
    @NonNull
    public static HomeClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call; attachToParent true needs a non-null parent, because the
     * root is then passed to parent.addView.
     */
    @NonNull
    public static HomeClassItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the item root
        // rather than parent; bind needs that root to cast to LinearLayout. The parent, if any,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.home_class_item, parent, false);
        // Attachment happens by hand after inflation, so the returned binding wraps the item root
        // whether or not it was added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a tree that was inflated elsewhere. Lookups run in field order and stop at the
     * first one that returns null, so only that view is reported even if several are missing.
     */
    @NonNull
    public static HomeClassItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labelled block: a failed lookup breaks to the code after the block with id still set to
        // the failing id; the return inside is reached only when all nine views were found.
        missingId:
        {
            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.layout_home_class_activity;
            LinearLayout layoutHomeClassActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeClassActivity == null) {
                break missingId;
            }

            id = R.id.tv_home_class_activity;
            TextView tvHomeClassActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClassActivity == null) {
                break missingId;
            }

            id = R.id.tv_home_class_address;
            TextView tvHomeClassAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClassAddress == null) {
                break missingId;
            }

            id = R.id.tv_home_class_name;
            TextView tvHomeClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClassName == null) {
                break missingId;
            }

            id = R.id.tv_home_class_reason;
            TextView tvHomeClassReason = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClassReason == null) {
                break missingId;
            }

            id = R.id.tv_home_class_type;
            TextView tvHomeClassType = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClassType == null) {
                break missingId;
            }

            id = R.id.tv_msg_type_name;
            TextView tvMsgTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTypeName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, for example when bind
            // is given a view inflated from another layout.
            return new HomeClassItemBinding((LinearLayout) rootView, ivPoint, layoutHomeClassActivity,
                                            tvHomeClassActivity, tvHomeClassAddress, tvHomeClassName,
                                            tvHomeClassReason, tvHomeClassType, tvMsgTypeName, viewLine);
        }
        // Reached only through a break. The int id is turned back into its resource name, in the
        // form package:id/entry such as one ending in id/tv_home_class_name, so the message names
        // the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
