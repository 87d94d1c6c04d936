package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    /**
     * Each lookup fails with an exception naming the field if the layout lacks the id or the view
     * has another type. So every id here must exist in the bound layout.
     */
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.xes_coupon_not_used, "field 'mRvCoupon'", XRecyclerView.class);
        target.mRlToExchange = Utils.findRequiredViewAsType(source, R.id.xes_exchange, "field 'mRlToExchange'", LinearLayout.class);
        target.mRlNoResult = Utils.findRequiredViewAsType(source, R.id.xes_no_result, "field 'mRlNoResult'", RelativeLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error_text_coupon, "field 'mTvError'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCode'", EditText.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange_coupon, "field 'tvExchange'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        // A second unbind() throws, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment holding on to views after unbinding.
        target.mRvCoupon = null;
        target.mRlToExchange = null;
        target.mRlNoResult = null;
        target.mTvError = null;
        target.etCode = null;
        target.tvExchange = null;
    }
}
