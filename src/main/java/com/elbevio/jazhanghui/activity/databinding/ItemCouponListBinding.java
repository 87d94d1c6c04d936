/*
 * Holds typed references to the views of the item_coupon_list layout so a caller can fill one
 * coupon row without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind resolves
 * each child by resource id in a fixed order. It then either returns a fully populated instance or
 * throws, naming the first id it could not find. Instances never change after construction: every
 * reference is final and set once in the private constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * The view bind was given, kept as a RelativeLayout. A root of any other type fails at bind's cast
 * before this object exists.
 */
public final class ItemCouponListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCoupon2use;

    @NonNull
    public final ImageView ivCouponCheck;

    @NonNull
    public final ImageView ivCouponDefaultTips;

    /**
     * Typed as a TextView despite its iv prefix, and bind looks it up as a TextView, so text
     * setters work on it directly.
     */
    @NonNull
    public final TextView ivCouponType;

    @NonNull
    public final ImageView ivCouponUseless;

    @NonNull
    public final LinearLayout layoutCouponTitle;

    @NonNull
    public final LinearLayout layoutDiscount;

    @NonNull
    public final RelativeLayout rlCouponBottom;

    @NonNull
    public final RelativeLayout rlCouponTop;

    @NonNull
    public final TextView tvCouponCombineName;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvCouponDetail;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCouponNew;

    @NonNull
    public final TextView tvCouponTime;

    @NonNull
    public final TextView tvCouponTimeDes;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final TextView tvDetailInfo;

    @NonNull
    public final TextView tvFullCount;

    @NonNull
    public final TextView tvOriginCoupon;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvOriginTag;

    @NonNull
    public final TextView tvYmb;

    /**
     * Typed as plain View, so any widget class under this id satisfies the lookup. Only the more
     * specifically typed fields can fail with a ClassCastException when bind assigns them.
     */
    @NonNull
    public final View vCouponDottedLine;

    @NonNull
    public final View vLine;

    /**
     * Found by id among the root's descendants, so it is a separate view from the one getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout xesSwipeLayout;

    private ItemCouponListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCoupon2use,
            @NonNull ImageView ivCouponCheck, @NonNull ImageView ivCouponDefaultTips,
            @NonNull TextView ivCouponType, @NonNull ImageView ivCouponUseless,
            @NonNull LinearLayout layoutCouponTitle, @NonNull LinearLayout layoutDiscount,
            @NonNull RelativeLayout rlCouponBottom, @NonNull RelativeLayout rlCouponTop,
            @NonNull TextView tvCouponCombineName, @NonNull TextView tvCouponCount,
            @NonNull TextView tvCouponDetail, @NonNull TextView tvCouponDiscount,
            @NonNull TextView tvCouponNew, @NonNull TextView tvCouponTime,
            @NonNull TextView tvCouponTimeDes, @NonNull TextView tvCouponTitle,
            @NonNull TextView tvDetailInfo, @NonNull TextView tvFullCount,
            @NonNull TextView tvOriginCoupon, @NonNull TextView tvOriginPrice,
            @NonNull TextView tvOriginTag, @NonNull TextView tvYmb, @NonNull View vCouponDottedLine,
            @NonNull View vLine, @NonNull RelativeLayout xesSwipeLayout) {
        this.rootView = rootView;
        this.btnCoupon2use = btnCoupon2use;
        this.ivCouponCheck = ivCouponCheck;
        this.ivCouponDefaultTips = ivCouponDefaultTips;
        this.ivCouponType = ivCouponType;
        this.ivCouponUseless = ivCouponUseless;
        this.layoutCouponTitle = layoutCouponTitle;
        this.layoutDiscount = layoutDiscount;
        this.rlCouponBottom = rlCouponBottom;
        this.rlCouponTop = rlCouponTop;
        this.tvCouponCombineName = tvCouponCombineName;
        this.tvCouponCount = tvCouponCount;
        this.tvCouponDetail = tvCouponDetail;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponNew = tvCouponNew;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTimeDes = tvCouponTimeDes;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDetailInfo = tvDetailInfo;
        this.tvFullCount = tvFullCount;
        this.tvOriginCoupon = tvOriginCoupon;
        this.tvOriginPrice = tvOriginPrice;
        this.tvOriginTag = tvOriginTag;
        this.tvYmb = tvYmb;
        this.vCouponDottedLine = vCouponDottedLine;
        this.vLine = vLine;
        this.xesSwipeLayout = xesSwipeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind, and all the child fields lie inside it.
        return rootView;
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type while keeping the root detached. As a result inflate returns the inflated
        // root itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than inside the inflater. Calling with attachToParent
            // true and a null parent throws a NullPointerException on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponListBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // Each lookup stores its id before searching, so after a break the id variable names
        // exactly the view that was absent. Example: if btn_coupon_2use is found but
        // iv_coupon_check is not, the block exits with id equal to R.id.iv_coupon_check, and none
        // of the later ids are tried.
        missingId: {
            id = R.id.btn_coupon_2use;
            // findChildViewById returns null when nothing below rootView has the id. The result is
            // cast to the declared type on assignment, so a view of the wrong class throws
            // ClassCastException instead of reaching the null check.
            Button btnCoupon2use = ViewBindings.findChildViewById(rootView, id);
            if (btnCoupon2use == null) {
                break missingId;
            }

            id = R.id.iv_coupon_check;
            ImageView ivCouponCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponCheck == null) {
                break missingId;
            }

            id = R.id.iv_coupon_default_tips;
            ImageView ivCouponDefaultTips = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponDefaultTips == null) {
                break missingId;
            }

            id = R.id.iv_coupon_type;
            TextView ivCouponType = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponType == null) {
                break missingId;
            }

            id = R.id.iv_coupon_useless;
            ImageView ivCouponUseless = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponUseless == null) {
                break missingId;
            }

            id = R.id.layout_coupon_title;
            LinearLayout layoutCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponTitle == null) {
                break missingId;
            }

            id = R.id.layout_discount;
            LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.rl_coupon_bottom;
            RelativeLayout rlCouponBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlCouponBottom == null) {
                break missingId;
            }

            id = R.id.rl_coupon_top;
            RelativeLayout rlCouponTop = ViewBindings.findChildViewById(rootView, id);
            if (rlCouponTop == null) {
                break missingId;
            }

            id = R.id.tv_coupon_combine_name;
            TextView tvCouponCombineName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCombineName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_count;
            TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_detail;
            TextView tvCouponDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDetail == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_new;
            TextView tvCouponNew = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNew == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time_des;
            TextView tvCouponTimeDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTimeDes == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_detail_info;
            TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_full_count;
            TextView tvFullCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFullCount == null) {
                break missingId;
            }

            id = R.id.tvOriginCoupon;
            TextView tvOriginCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginCoupon == null) {
                break missingId;
            }

            id = R.id.tvOriginPrice;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tvOriginTag;
            TextView tvOriginTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginTag == null) {
                break missingId;
            }

            id = R.id.tv_ymb;
            TextView tvYmb = ViewBindings.findChildViewById(rootView, id);
            if (tvYmb == null) {
                break missingId;
            }

            id = R.id.v_coupon_dotted_line;
            View vCouponDottedLine = ViewBindings.findChildViewById(rootView, id);
            if (vCouponDottedLine == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.xes_swipe_layout;
            RelativeLayout xesSwipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (xesSwipeLayout == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast throws ClassCastException if
            // the layout's top view is not a RelativeLayout.
            return new ItemCouponListBinding((RelativeLayout) rootView, btnCoupon2use, ivCouponCheck,
                    ivCouponDefaultTips, ivCouponType, ivCouponUseless, layoutCouponTitle,
                    layoutDiscount, rlCouponBottom, rlCouponTop, tvCouponCombineName, tvCouponCount,
                    tvCouponDetail, tvCouponDiscount, tvCouponNew, tvCouponTime, tvCouponTimeDes,
                    tvCouponTitle, tvDetailInfo, tvFullCount, tvOriginCoupon, tvOriginPrice, tvOriginTag,
                    tvYmb, vCouponDottedLine, vLine, xesSwipeLayout);
        }
        // getResourceName yields a name of the form package:id/entry, so the message identifies
        // the missing view by its layout id rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout that lacks a required view fail at
        // bind time, not later at some field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
