/*
 * Holds typed references to the views of R.layout.xes_coupon_fragment so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also take a tree inflated elsewhere: it finds every required child by ID, casts the
 * root, and passes everything to the private constructor. The root must be a MultipleStatusLayout,
 * and that one object is exposed both by getRoot and by the public layoutMultStatus field. A
 * missing child stops binding with a NullPointerException naming the first absent ID in lookup
 * order.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class XesCouponFragmentBinding implements ViewBinding {

    /**
     * The MultipleStatusLayout reference.
     */
    private final MultipleStatusLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is non-null once bind returns,
     * because bind refuses any lookup that yields null.
     */
    public final EditText etCouponCode;

    public final ImageView ivErrorImg;

    /**
     * See {@link MultipleStatusLayout}
     */
    public final MultipleStatusLayout layoutMultStatus;

    public final RelativeLayout rlSelectCouponInfo;

    public final Button selectOk;

    public final AppCompatTextView tvCouponTips;

    public final TextView tvErrorTextCoupon;

    public final TextView tvExchangeCoupon;

    public final TextView tvOriginCouponSelectTip;

    public final TextView tvSelectCouponDetail;

    public final TextView tvSelectCouponInfo;

    public final TextView tvSelectCouponPrice;

    public final XRecyclerView xesCouponNotUsed;

    public final LinearLayout xesExchange;

    public final RelativeLayout xesNoResult;

    /**
     * Private, so instances come only from bind; it stores each argument unchecked and relies on
     * bind having already rejected nulls.
     */
    private XesCouponFragmentBinding(MultipleStatusLayout rootView, EditText etCouponCode,
                                     ImageView ivErrorImg, MultipleStatusLayout layoutMultStatus,
                                     RelativeLayout rlSelectCouponInfo, Button selectOk,
                                     AppCompatTextView tvCouponTips, TextView tvErrorTextCoupon,
                                     TextView tvExchangeCoupon, TextView tvOriginCouponSelectTip,
                                     TextView tvSelectCouponDetail, TextView tvSelectCouponInfo,
                                     TextView tvSelectCouponPrice, XRecyclerView xesCouponNotUsed,
                                     LinearLayout xesExchange, RelativeLayout xesNoResult) {
        this.rootView = rootView;
        this.etCouponCode = etCouponCode;
        this.ivErrorImg = ivErrorImg;
        this.layoutMultStatus = layoutMultStatus;
        this.rlSelectCouponInfo = rlSelectCouponInfo;
        this.selectOk = selectOk;
        this.tvCouponTips = tvCouponTips;
        this.tvErrorTextCoupon = tvErrorTextCoupon;
        this.tvExchangeCoupon = tvExchangeCoupon;
        this.tvOriginCouponSelectTip = tvOriginCouponSelectTip;
        this.tvSelectCouponDetail = tvSelectCouponDetail;
        this.tvSelectCouponInfo = tvSelectCouponInfo;
        this.tvSelectCouponPrice = tvSelectCouponPrice;
        this.xesCouponNotUsed = xesCouponNotUsed;
        this.xesExchange = xesExchange;
        this.xesNoResult = xesNoResult;
    }

    /**
     * Returns the same object as layoutMultStatus, because bind passes the one root view into both
     * constructor parameters.
     */
    @Override
    public MultipleStatusLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater}.
     */
    public static XesCouponFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater applies no parent-derived layout params and the returned
        // root is detached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the given {@link LayoutInflater} into the
     * {@code parent} View.
     */
    public static XesCouponFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // keeping the view detached; attaching is done explicitly below instead.
        View root = inflater.inflate(R.layout.xes_coupon_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since a null parent throws
            // NullPointerException here. The view is added before bind runs, so a bind failure
            // leaves it attached.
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
    public static XesCouponFragmentBinding bind(View rootView) {
        // Assigned before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        // Any break jumps past the end of this labelled block to the error path; only the return
        // inside it leaves bind normally.
        missingId:
        {
            id = R.id.et_coupon_code;
            // findChildViewById is generic, so its result is cast to EditText at this assignment;
            // a view of another class under this ID throws ClassCastException before the null
            // check.
            EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (etCouponCode == null) {
                break missingId;
            }

            id = R.id.iv_error_img;
            ImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorImg == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since a child search does not return the
            // root itself. A root of another type throws ClassCastException here, but only after
            // the first two lookups succeed. If either of those fails, the missing-view error is
            // raised instead.
            MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

            id = R.id.rl_select_coupon_info;
            RelativeLayout rlSelectCouponInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectCouponInfo == null) {
                break missingId;
            }

            id = R.id.select_ok;
            Button selectOk = ViewBindings.findChildViewById(rootView, id);
            if (selectOk == null) {
                break missingId;
            }

            id = R.id.tv_coupon_tips;
            AppCompatTextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTips == null) {
                break missingId;
            }

            id = R.id.tv_error_text_coupon;
            TextView tvErrorTextCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTextCoupon == null) {
                break missingId;
            }

            id = R.id.tv_exchange_coupon;
            TextView tvExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeCoupon == null) {
                break missingId;
            }

            id = R.id.tvOriginCouponSelectTip;
            TextView tvOriginCouponSelectTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginCouponSelectTip == null) {
                break missingId;
            }

            id = R.id.tv_select_coupon_detail;
            TextView tvSelectCouponDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponDetail == null) {
                break missingId;
            }

            id = R.id.tv_select_coupon_info;
            TextView tvSelectCouponInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponInfo == null) {
                break missingId;
            }

            id = R.id.tv_select_coupon_price;
            TextView tvSelectCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponPrice == null) {
                break missingId;
            }

            id = R.id.xes_coupon_not_used;
            XRecyclerView xesCouponNotUsed = ViewBindings.findChildViewById(rootView, id);
            if (xesCouponNotUsed == null) {
                break missingId;
            }

            id = R.id.xes_exchange;
            LinearLayout xesExchange = ViewBindings.findChildViewById(rootView, id);
            if (xesExchange == null) {
                break missingId;
            }

            id = R.id.xes_no_result;
            RelativeLayout xesNoResult = ViewBindings.findChildViewById(rootView, id);
            if (xesNoResult == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, so rootView and layoutMultStatus end
            // up as the same object.
            return new XesCouponFragmentBinding((MultipleStatusLayout) rootView, etCouponCode, ivErrorImg,
                    layoutMultStatus, rlSelectCouponInfo, selectOk, tvCouponTips, tvErrorTextCoupon,
                    tvExchangeCoupon, tvOriginCouponSelectTip, tvSelectCouponDetail, tvSelectCouponInfo,
                    tvSelectCouponPrice, xesCouponNotUsed, xesExchange, xesNoResult);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        // Example: if both et_coupon_code and select_ok are absent, the first check breaks, and
        // only et_coupon_code is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a single missing view makes the whole bind fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
