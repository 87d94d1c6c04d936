/*
 * Keeps typed references to the views of a bottom bar layout whose root is a LinearLayout. The
 * inflate overloads inflate that layout and pass it to bind. bind casts the root, looks up four
 * required children by ID, and throws NullPointerException naming the first one missing. Only
 * after that does the private constructor store the root and children in final fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code include_select_cource_bottom_newui.xml}.
 */
public final class IncludeSelectCourceBottomNewuiBinding implements ViewBinding {
    /**
     * Backs getRoot. A root that is not a LinearLayout fails at the very first step of bind with
     * ClassCastException, before any child lookup.
     */
    private final LinearLayout rootView;

    // Same view as the root.
    public final LinearLayout layoutBottom;

    public final LinearLayout layoutPriceBottom;

    public final RecyclerView recylerViewBototom;

    public final TextView tvOriginalPrice;

    public final TextView tvRealPrice;

    private IncludeSelectCourceBottomNewuiBinding(LinearLayout rootView,
            LinearLayout layoutBottom,
            LinearLayout layoutPriceBottom,
            RecyclerView recylerViewBototom,
            TextView tvOriginalPrice,
            TextView tvRealPrice) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutPriceBottom = layoutPriceBottom;
        this.recylerViewBototom = recylerViewBototom;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvRealPrice = tvRealPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container.
     */
    public static IncludeSelectCourceBottomNewuiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSelectCourceBottomNewuiBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done manually afterwards, so
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.include_select_cource_bottom_newui, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in the order layoutPriceBottom, recylerViewBototom, tvOriginalPrice, tvRealPrice,
     * so when several IDs are absent the message names the earliest. A view of the wrong class
     * under a found ID fails its cast with ClassCastException.
     */
    public static IncludeSelectCourceBottomNewuiBinding bind(View rootView) {
        LinearLayout root = (LinearLayout) rootView;

        LinearLayout layoutPriceBottom = (LinearLayout)
                ViewBindings.findChildViewById(rootView, R.id.layout_price_bottom);
        if (layoutPriceBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.layout_price_bottom)));
        }

        RecyclerView recylerViewBototom = (RecyclerView)
                ViewBindings.findChildViewById(rootView, R.id.recylerView_bototom);
        if (recylerViewBototom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.recylerView_bototom)));
        }

        TextView tvOriginalPrice = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
        if (tvOriginalPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.tv_original_price)));
        }

        TextView tvRealPrice = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.tv_real_price);
        if (tvRealPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.tv_real_price)));
        }

        // Reached only after all four lookups returned non-null, so no field of the binding is
        // null.
        return new IncludeSelectCourceBottomNewuiBinding(root, root,
                layoutPriceBottom, recylerViewBototom, tvOriginalPrice, tvRealPrice);
    }
}
