/*
 * Gives typed access to the item_purchase_tip layout's title, description and image, with
 * layoutall standing for the root LinearLayout. inflate creates the tree and forwards it to bind.
 * bind requires desc, image and title and throws, naming the first absent id, before any instance
 * exists.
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

public final class ItemPurchaseTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout layoutall;

    @NonNull
    public final TextView title;

    private ItemPurchaseTipBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
            @NonNull ImageView image, @NonNull LinearLayout layoutall, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.image = image;
        this.layoutall = layoutall;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchaseTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params; attachment happens solely through addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_purchase_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchaseTipBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that failed. Checks run desc, image, title, and stop at the first null.
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Cast, not a lookup: layoutall is the same object as the root, so it cannot be
            // missing.
            LinearLayout layoutall = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemPurchaseTipBinding((LinearLayout) rootView, desc, image, layoutall, title);
        }
        // getResourceName turns the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
