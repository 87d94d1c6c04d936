/*
 * Wraps one inflated bottom bar layout and keeps typed references to its views, so callers need no
 * repeated lookups. Either inflate overload inflates the layout and hands the result to bind. bind
 * casts the root to RelativeLayout, finds each required child by ID, and stops with a
 * NullPointerException naming the first one absent. Every field is final and set once by the
 * private constructor, which only bind calls, so each instance refers to a complete set of views
 * from a single tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * View binding for {@code include_select_cource_bottom.xml}.
 */
public final class IncludeSelectCourceBottomBinding implements ViewBinding {
    /**
     * Backs getRoot. bind casts the root to RelativeLayout as its first step, so a root of any
     * other type fails with ClassCastException before any child is looked up.
     */
    private final RelativeLayout rootView;

    // Same view as the root.
    public final RelativeLayout layoutBottom;

    public final RelativeLayout layoutBottomRight;

    public final LinearLayout layoutPriceBottom;

    public final TextView moneySigle;

    /**
     * Stored as a bare RecyclerView: no adapter or layout manager is set anywhere in this class,
     * so callers must attach those after binding.
     */
    public final RecyclerView recylerViewBototom;

    public final TextView tvSelectCourseListClassBook;

    public final TextView tvSelectCourseListClassPrice;

    public final TextView xesStatusText;

    private IncludeSelectCourceBottomBinding(RelativeLayout rootView,
            RelativeLayout layoutBottom,
            RelativeLayout layoutBottomRight,
            LinearLayout layoutPriceBottom,
            TextView moneySigle,
            RecyclerView recylerViewBototom,
            TextView tvSelectCourseListClassBook,
            TextView tvSelectCourseListClassPrice,
            TextView xesStatusText) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutBottomRight = layoutBottomRight;
        this.layoutPriceBottom = layoutPriceBottom;
        this.moneySigle = moneySigle;
        this.recylerViewBototom = recylerViewBototom;
        this.tvSelectCourseListClassBook = tvSelectCourseListClassBook;
        this.tvSelectCourseListClassPrice = tvSelectCourseListClassPrice;
        this.xesStatusText = xesStatusText;
    }

    /**
     * The covariant return type lets callers use RelativeLayout methods on the root without
     * casting it.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. The inflater then has no parent to build the
     * root's layout params from, so the caller must add getRoot() to a container itself.
     */
    public static IncludeSelectCourceBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSelectCourceBottomBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent without adding the root to it. Attaching is done by hand on the next lines,
        // so attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.include_select_cource_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order, so when several IDs are absent the exception names the first one
     * checked. A view found under an ID but of the wrong class fails its cast with
     * ClassCastException instead.
     */
    public static IncludeSelectCourceBottomBinding bind(View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;

        RelativeLayout layoutBottomRight = (RelativeLayout)
                ViewBindings.findChildViewById(rootView, R.id.layout_bottom_right);
        if (layoutBottomRight == null) {
            // getResourceName turns the numeric ID back into its package:type/name form, so the
            // message names the missing view rather than printing a bare number.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.layout_bottom_right)));
        }

        LinearLayout layoutPriceBottom = (LinearLayout)
                ViewBindings.findChildViewById(rootView, R.id.layout_price_bottom);
        if (layoutPriceBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.layout_price_bottom)));
        }

        TextView moneySigle = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.money_sigle);
        if (moneySigle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.money_sigle)));
        }

        RecyclerView recylerViewBototom = (RecyclerView)
                ViewBindings.findChildViewById(rootView, R.id.recylerView_bototom);
        if (recylerViewBototom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.recylerView_bototom)));
        }

        TextView tvSelectCourseListClassBook = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.tv_select_course_list_class_book);
        if (tvSelectCourseListClassBook == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.tv_select_course_list_class_book)));
        }

        TextView tvSelectCourseListClassPrice = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.tv_select_course_list_class_price);
        if (tvSelectCourseListClassPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.tv_select_course_list_class_price)));
        }

        TextView xesStatusText = (TextView)
                ViewBindings.findChildViewById(rootView, R.id.xes_status_text);
        if (xesStatusText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(R.id.xes_status_text)));
        }

        // Reached only once all seven lookups have succeeded, so no field of the new binding is
        // ever null.
        return new IncludeSelectCourceBottomBinding(root, root,
                layoutBottomRight, layoutPriceBottom, moneySigle,
                recylerViewBototom, tvSelectCourseListClassBook,
                tvSelectCourseListClassPrice, xesStatusText);
    }
}
