/*
 * Binds the item_coupon_title layout. inflate creates the view tree and passes its root to bind,
 * which finds the single backReason TextView and wraps it together with the RelativeLayout root. A
 * missing backReason makes bind throw rather than return a partial binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCouponTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child this binding exposes, and bind guarantees it is non-null.
     */
    @NonNull
    public final TextView backReason;

    private ItemCouponTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView backReason) {
        this.rootView = rootView;
        this.backReason = backReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, which bind requires,
        // while the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_coupon_title, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponTitleBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            // With a single lookup, a break can only mean backReason was absent, and the message
            // below then gives R.id.backReason's resource name.
            id = R.id.backReason;
            TextView backReason = ViewBindings.findChildViewById(rootView, id);
            if (backReason == null) {
                break missingId;
            }

            return new ItemCouponTitleBinding((RelativeLayout) rootView, backReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
