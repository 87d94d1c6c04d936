/*
 * Wires six child views of a coupon screen into fields of a CouponFragment and releases them
 * again. The constructor looks each view up by resource id beneath the given source view and
 * stores it in the fragment. Unbind later nulls the same fields and drops the held fragment, so it
 * can succeed only once after construction.
 */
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
    /**
     * Held only until unbind; null afterwards marks this binding as cleared.
     */
    private CouponFragment target;

    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent under source or the view has
        // another type, so the layout must contain all six views.
        target.xesCouponNotUsed = Utils.findRequiredViewAsType(source, R.id.xes_coupon_not_used, "field 'xesCouponNotUsed'", XRecyclerView.class);
        target.xesExchange = Utils.findRequiredViewAsType(source, R.id.xes_exchange, "field 'xesExchange'", LinearLayout.class);
        target.xesNoResult = Utils.findRequiredViewAsType(source, R.id.xes_no_result, "field 'xesNoResult'", RelativeLayout.class);
        target.tvErrorTextCoupon = Utils.findRequiredViewAsType(source, R.id.tv_error_text_coupon, "field 'tvErrorTextCoupon'", TextView.class);
        target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
        target.tvExchangeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xesCouponNotUsed = null;
        target.xesExchange = null;
        target.xesNoResult = null;
        target.tvErrorTextCoupon = null;
        target.etCouponCode = null;
        target.tvExchangeCoupon = null;
    }
}
