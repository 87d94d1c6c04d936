/*
 * Binds a layout with a LinearLayout root to typed, final fields. inflate produces the view tree
 * and forwards it to bind. bind casts the root and requires three children by ID, throwing
 * NullPointerException with the missing ID's resource name. It then builds the instance through
 * the private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code include_select_cource_lianbao.xml}.
 */
public final class IncludeSelectCourceLianbaoBinding implements ViewBinding {
    /**
     * Backs getRoot. Because every field is final, a binding keeps pointing at the views of the
     * tree it was built from, even if that tree is later discarded.
     */
    private final LinearLayout rootView;

    // Same view as the root.
    public final LinearLayout layoutLianbao;

    public final LinearLayout llMoreClass;

    public final TextView promotionDesc;

    public final TextView promotionName;

    private IncludeSelectCourceLianbaoBinding(LinearLayout rootView,
            LinearLayout layoutLianbao,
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
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a container itself.
     */
    public static IncludeSelectCourceLianbaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSelectCourceLianbaoBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build layout params. Attaching happens on the next lines, and
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.include_select_cource_lianbao, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is llMoreClass, promotionDesc, promotionName, and the first missing one ends
     * bind. A found view of the wrong class throws ClassCastException at its cast.
     */
    public static IncludeSelectCourceLianbaoBinding bind(View rootView) {
        LinearLayout root = (LinearLayout) rootView;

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

        // Every argument is non-null at this point, since each lookup above either returns a view
        // or throws.
        return new IncludeSelectCourceLianbaoBinding(root,
                root, llMoreClass, promotionDesc, promotionName);
    }
}
