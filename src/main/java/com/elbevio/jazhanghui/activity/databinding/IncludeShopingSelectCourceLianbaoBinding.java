/*
 * Binds a layout with a RelativeLayout root to typed, final fields. inflate produces the view tree
 * and forwards it to bind. bind casts the root and requires three children by ID, throwing
 * NullPointerException with the missing ID's resource name. It then builds the instance through
 * the private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code include_shoping_select_cource_lianbao.xml}.
 */
public final class IncludeShopingSelectCourceLianbaoBinding implements ViewBinding {
    /**
     * Backs getRoot. bind casts the root to RelativeLayout first, so a root of any other type
     * fails with ClassCastException before any lookup.
     */
    private final RelativeLayout rootView;

    // Same view as the root.
    public final RelativeLayout layoutLianbao;

    /**
     * The view under this ID must be a LinearLayout even though the root is a RelativeLayout, or
     * the cast in bind fails.
     */
    public final LinearLayout llMoreClass;

    public final TextView promotionDesc;

    public final TextView promotionName;

    private IncludeShopingSelectCourceLianbaoBinding(RelativeLayout rootView,
            RelativeLayout layoutLianbao,
            LinearLayout llMoreClass,
            TextView promotionDesc,
            TextView promotionName) {
        this.rootView = rootView;
        this.layoutLianbao = layoutLianbao;
        this.llMoreClass = llMoreClass;
        this.promotionDesc = promotionDesc;
        this.promotionName = promotionName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a container itself.
     */
    public static IncludeShopingSelectCourceLianbaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeShopingSelectCourceLianbaoBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params. Attaching is manual, and attachToParent true with a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.include_shoping_select_cource_lianbao, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is llMoreClass, promotionDesc, promotionName, so when several are absent the
     * message names the earliest.
     */
    public static IncludeShopingSelectCourceLianbaoBinding bind(View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;

        LinearLayout llMoreClass = (LinearLayout)
                ViewBindings.findChildViewById(rootView, R.id.ll_more_class);
        if (llMoreClass == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.ll_more_class)));
        }

        TextView promotionDesc = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.promotion_desc);
        if (promotionDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.promotion_desc)));
        }

        TextView promotionName = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.promotion_name);
        if (promotionName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.promotion_name)));
        }

        // Every argument is non-null here, since each lookup above either returns a view or
        // throws.
        return new IncludeShopingSelectCourceLianbaoBinding(root,
                root, llMoreClass, promotionDesc, promotionName);
    }
}
