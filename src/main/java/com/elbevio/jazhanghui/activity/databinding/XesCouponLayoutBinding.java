/*
 * Holds references to the views of R.layout.xes_coupon_layout: one RadioGroup, three RadioButtons
 * and a ViewPager under a MultipleStatusLayout root. The inflate overloads build the tree and hand
 * it to bind. bind looks up the five children in a fixed order and fails with a
 * NullPointerException naming the first ID not found. The root is cast only at the very end, so a
 * root of the wrong type raises ClassCastException only after all five children were found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class XesCouponLayoutBinding implements ViewBinding {

    /**
     * The MultipleStatusLayout reference.
     */
    private final MultipleStatusLayout rootView;

    /**
     * Each public field is set once by the constructor and is non-null, because bind rejects every
     * null lookup.
     */
    public final RadioGroup rgTabCoupon;

    public final RadioButton tabNotUse;

    public final RadioButton tabPast;

    public final RadioButton tabUsed;

    public final ViewPager xesCouponViewpager;

    private XesCouponLayoutBinding(MultipleStatusLayout rootView, RadioGroup rgTabCoupon,
                                   RadioButton tabNotUse, RadioButton tabPast, RadioButton tabUsed,
                                   ViewPager xesCouponViewpager) {
        this.rootView = rootView;
        this.rgTabCoupon = rgTabCoupon;
        this.tabNotUse = tabNotUse;
        this.tabPast = tabPast;
        this.tabUsed = tabUsed;
        this.xesCouponViewpager = xesCouponViewpager;
    }

    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater}.
     */
    public static XesCouponLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater} into the
     * {@code parent} View.
     */
    public static XesCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xes_coupon_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the view is attached before
            // bind, so a bind failure leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of the layout.
     *
     * @param rootView The existing view to bind.
     * @return A new binding instance.
     */
    public static XesCouponLayoutBinding bind(View rootView) {
        // Updated before each lookup so that the error path can name whichever ID failed.
        int id;
        missingId:
        {
            id = R.id.rg_tab_coupon;
            RadioGroup rgTabCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rgTabCoupon == null) {
                break missingId;
            }

            id = R.id.tab_not_use;
            RadioButton tabNotUse = ViewBindings.findChildViewById(rootView, id);
            if (tabNotUse == null) {
                break missingId;
            }

            id = R.id.tab_past;
            RadioButton tabPast = ViewBindings.findChildViewById(rootView, id);
            if (tabPast == null) {
                break missingId;
            }

            id = R.id.tab_used;
            RadioButton tabUsed = ViewBindings.findChildViewById(rootView, id);
            if (tabUsed == null) {
                break missingId;
            }

            id = R.id.xes_coupon_viewpager;
            ViewPager xesCouponViewpager = ViewBindings.findChildViewById(rootView, id);
            if (xesCouponViewpager == null) {
                break missingId;
            }

            // The only cast of the root; a root of another class that still contains all five
            // children throws ClassCastException here instead of the missing-view error.
            return new XesCouponLayoutBinding((MultipleStatusLayout) rootView, rgTabCoupon, tabNotUse,
                    tabPast, tabUsed, xesCouponViewpager);
        }
        // Example: if tab_past and tab_used are both absent, the tab_past check breaks first, so
        // the message names tab_past alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
