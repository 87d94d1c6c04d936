/*
 * Binds the item_purchase_step layout to typed fields for its title, description and image.
 * inflate builds the tree and passes it to bind, which requires desc, image and title and throws
 * with the name of the first one absent. layoutall is the root LinearLayout itself.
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

public final class ItemPurchaseStepBinding implements ViewBinding {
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

    private ItemPurchaseStepBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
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
    public static ItemPurchaseStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the parent's layout params while
        // leaving attachment to the explicit addView. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_purchase_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchaseStepBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the code after this block knows which view was
        // missing. Lookups stop at the first null, so views declared later are not checked.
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

            // layoutall aliases the root, so it needs no lookup and is never reported missing; a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout layoutall = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemPurchaseStepBinding((LinearLayout) rootView, desc, image, layoutall,
                    title);
        }
        // Reached only by a break; the resource name of the stored id makes the exception point at
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
