/*
 * Connects each view field of a PYComfirmOrderActivity to the view with the matching resource id
 * in its layout, and later clears those fields. The constructor looks up every view under one root
 * and assigns it straight into the activity's fields, so the layout must already be inflated when
 * it runs. unbind() then drops both the activity reference and every field, and it may be called
 * only once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PYComfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind call is detected.
     */
    private PYComfirmOrderActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have been
     * called or the lookups below fail.
     */
    public PYComfirmOrderActivity_ViewBinding(PYComfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id under source and casts it to the field's type; a missing id
     * or a view of another class throws, and the quoted field description appears in that error.
     * Lookups run in order and stop at the first failure, leaving the earlier fields already set.
     */
    public PYComfirmOrderActivity_ViewBinding(PYComfirmOrderActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_sheet, "field 'scrollView'", NestedScrollView.class);
        target.xesPyComfirmOrder = Utils.findRequiredViewAsType(source, R.id.xes_py_comfirm_order, "field 'xesPyComfirmOrder'", RecyclerView.class);
        target.xesRecevierName = Utils.findRequiredViewAsType(source, R.id.xes_recevier_name, "field 'xesRecevierName'", TextView.class);
        target.xesRecevierPhone = Utils.findRequiredViewAsType(source, R.id.xes_recevier_phone, "field 'xesRecevierPhone'", TextView.class);
        target.xesRecevierAddress = Utils.findRequiredViewAsType(source, R.id.xes_recevier_address, "field 'xesRecevierAddress'", TextView.class);

        target.rlReceiveAddress = Utils.findRequiredViewAsType(source, R.id.rl_receive_address, "field 'rlReceiveAddress'", RelativeLayout.class);
        // The layout must declare these ids with exactly these classes, for example
        // ll_recevier_address as a ConstraintLayout, or the cast fails when binding.
        target.llRecevierAddress = Utils.findRequiredViewAsType(source, R.id.ll_recevier_address, "field 'llRecevierAddress'", ConstraintLayout.class);
        target.llNoRecevierAddress = Utils.findRequiredViewAsType(source, R.id.rl_no_receive_address, "field 'llNoRecevierAddress'", RelativeLayout.class);

        target.rvPayMoneyDetial = Utils.findRequiredViewAsType(source, R.id.rv_pay_money_detial, "field 'rvPayMoneyDetial'", RecyclerView.class);
        target.llPayMoneyDetial = Utils.findRequiredViewAsType(source, R.id.ll_pay_money_detial, "field 'llPayMoneyDetial'", ConstraintLayout.class);
        target.tvAllPay = Utils.findRequiredViewAsType(source, R.id.tv_all_pay, "field 'tvAllPay'", TextView.class);
        target.rlGoToPay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rlGoToPay'", RelativeLayout.class);
        target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);

        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvPaymentDetial = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_detial, "field 'tvPaymentDetial'", TextView.class);
        target.xes_recevier_area = Utils.findRequiredViewAsType(source, R.id.xes_recevier_area, "field 'xes_recevier_area'", TextView.class);

        target.tv_adress_name = Utils.findRequiredViewAsType(source, R.id.tv_adress_name, "field 'tv_adress_name'", TextView.class);
        target.rlConfirmList = Utils.findRequiredViewAsType(source, R.id.rlConfirmList, "field 'rlConfirmList'", LinearLayout.class);

        target.rlPayDetailTitle = Utils.findRequiredViewAsType(source, R.id.rlPayDetailTitle, "field 'rlPayDetailTitle'", RelativeLayout.class);
        target.btnPayDetailBack = Utils.findRequiredViewAsType(source, R.id.btnPayDetailBack, "field 'btnPayDetailBack'", ImageView.class);
        target.llPayOrderTime = Utils.findRequiredViewAsType(source, R.id.llPayOrderTime, "field 'llPayOrderTime'", LinearLayout.class);
        target.ivPayDetailBg = Utils.findRequiredViewAsType(source, R.id.ivPayDetailBg, "field 'ivPayDetailBg'", ImageView.class);
        target.tvPayWaitTime = Utils.findRequiredViewAsType(source, R.id.tvPayWaitTime, "field 'tvPayWaitTime'", TextView.class);
        // Plain View lookup with no cast, so the layout may use any view class for this id.
        target.vPayDetailLine = Utils.findRequiredView(source, R.id.vPayDetailLine, "field 'vPayDetailLine'");
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
        target.mIvAddressArrow = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'mIvAddressArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing it, so the fields can still be reached after
        // this.target is nulled.
        PYComfirmOrderActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field means the activity no longer holds references to these views
        // after unbinding.
        target.scrollView = null;
        target.xesPyComfirmOrder = null;
        target.xesRecevierName = null;
        target.xesRecevierPhone = null;
        target.xesRecevierAddress = null;

        target.rlReceiveAddress = null;
        target.llRecevierAddress = null;
        target.llNoRecevierAddress = null;

        target.rvPayMoneyDetial = null;
        target.llPayMoneyDetial = null;
        target.tvAllPay = null;
        target.rlGoToPay = null;
        target.tvGoToPay = null;
        target.tvTotalMoney = null;

        target.tvPaymentDetial = null;
        target.xes_recevier_area = null;
        target.tv_adress_name = null;
        target.rlConfirmList = null;

        target.rlPayDetailTitle = null;
        target.btnPayDetailBack = null;
        target.llPayOrderTime = null;
        target.ivPayDetailBg = null;
        target.tvPayWaitTime = null;
        target.vPayDetailLine = null;
        target.tvRefundInfo = null;
        target.mIvAddressArrow = null;
    }
}
