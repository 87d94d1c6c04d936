/*
 * Binds twelve views into PYCouponActivity's fields and releases them on unbind. Construction does
 * every lookup at once and throws IllegalStateException on the first id that is missing or of the
 * wrong class. Unbind nulls the same fields and refuses a second call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class PYCouponActivity_ViewBinding implements Unbinder {
    private PYCouponActivity target;

    public PYCouponActivity_ViewBinding(PYCouponActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PYCouponActivity_ViewBinding(PYCouponActivity target, View source) {
        // Set before the lookups, so a failure part way through leaves the later fields null.
        this.target = target;

        target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.xes_coupon_not_used, "field 'mRvCoupon'", XRecyclerView.class);
        target.mRlToExchange = Utils.findRequiredViewAsType(source, R.id.xes_exchange, "field 'mRlToExchange'", LinearLayout.class);
        target.mRlNoResult = Utils.findRequiredViewAsType(source, R.id.xes_no_result, "field 'mRlNoResult'", RelativeLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error_text_coupon, "field 'mTvError'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCode'", EditText.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange_coupon, "field 'tvExchange'", TextView.class);
        target.mRLSelectCoupon = Utils.findRequiredViewAsType(source, R.id.rl_select_coupon_info, "field 'mRLSelectCoupon'", RelativeLayout.class);
        // This id and the one for selectOk come from a different R class than the rest. The views
        // they name must still be inside source, since the lookup only searches that tree.
        target.mTvCouponCountPrice = Utils.findRequiredViewAsType(source, com.dadaabc.zhuozan.dadateacher.R.id.tv_select_coupon_price, "field 'mTvCouponCountPrice'", TextView.class);
        target.mTvCouponCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon_info, "field 'mTvCouponCountInfo'", TextView.class);
        target.mTvCouponCountPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon_detail, "field 'mTvCouponCountPriceDetail'", TextView.class);
        target.selectOk = Utils.findRequiredViewAsType(source, com.dadaabc.zhuozan.dadateacher.R.id.select_ok, "field 'selectOk'", Button.class);
        target.tvOriginCouponSelectTip = Utils.findRequiredViewAsType(source, R.id.tvOriginCouponSelectTip, "field 'tvOriginCouponSelectTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears the stored target first, so only the first unbind does work and later
        // calls throw.
        PYCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Same fields as the constructor, in the same order; keep both lists in step when a view
        // is added or removed.
        target.mRvCoupon = null;
        target.mRlToExchange = null;
        target.mRlNoResult = null;
        target.mTvError = null;
        target.etCode = null;
        target.tvExchange = null;
        target.mRLSelectCoupon = null;
        target.mTvCouponCountPrice = null;
        target.mTvCouponCountInfo = null;
        target.mTvCouponCountPriceDetail = null;
        target.selectOk = null;
        target.tvOriginCouponSelectTip = null;
    }
}
