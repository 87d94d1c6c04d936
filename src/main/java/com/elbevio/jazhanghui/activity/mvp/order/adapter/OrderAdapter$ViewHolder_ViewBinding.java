/*
 * Connects each view field of an OrderAdapter.ViewHolder to the child view with the matching id
 * under a root view, and can later clear those fields. The constructor does every lookup at once,
 * so the holder's fields are filled as soon as the binding exists, and unbind undoes this. The
 * only state is target: non-null means bound, null means cleared. A binding is built once per
 * holder, and unbind succeeds only once.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the same holder. It is set to null after unbinding, which marks
     * this binding as used up.
     */
    private OrderAdapter.ViewHolder target;

    /**
     * Finds every view under source by id and checks that it has the listed class. ButterKnife's
     * Utils throws IllegalStateException, with the quoted field name in its message, if an id is
     * missing or the view has another type. So a layout that lacks any of these twenty ids fails
     * here rather than when the field is first used.
     */
    public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
        target.btnHowToTeach = Utils.findRequiredViewAsType(source, R.id.btn_how_to_teach, "field 'btnHowToTeach'", Button.class);
        target.btnSchoolReminder = Utils.findRequiredViewAsType(source, R.id.btn_school_reminder, "field 'btnSchoolReminder'", Button.class);
        target.rlClassTimeTitle = Utils.findRequiredViewAsType(source, R.id.rl_class_time_title, "field 'rlClassTimeTitle'", RelativeLayout.class);
        target.rlRefurd = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefurd'", RelativeLayout.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.rlRefundSchedule = Utils.findRequiredViewAsType(source, R.id.rl_refund_schedule, "field 'rlRefundSchedule'", RelativeLayout.class);
        target.btnRefundSchedule = Utils.findRequiredViewAsType(source, R.id.btn_refund_schedule, "field 'btnRefundSchedule'", Button.class);
        target.tvAlreadyRefund = Utils.findRequiredViewAsType(source, R.id.tv_already_refund, "field 'tvAlreadyRefund'", TextView.class);
        target.tvRefundClassDes = Utils.findRequiredViewAsType(source, R.id.tv_refund_class_des, "field 'tvRefundClassDes'", TextView.class);
        // The view under this id must be a ClassInfoStages or a subclass of it, or the type check
        // fails.
        target.classInfoStages = Utils.findRequiredViewAsType(source, R.id.stagesInfoStages, "field 'classInfoStages'", ClassInfoStages.class);
        target.mBtnPayRecrod = Utils.findRequiredViewAsType(source, R.id.btn_pay_recrod, "field 'mBtnPayRecrod'", Button.class);
        target.llPyOrderBg = Utils.findRequiredViewAsType(source, R.id.ll_py_item_order_bg, "field 'llPyOrderBg'", LinearLayout.class);
        target.rlPaid = Utils.findRequiredViewAsType(source, R.id.rl_paid, "field 'rlPaid'", RelativeLayout.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.btnTeacherPaid = Utils.findRequiredViewAsType(source, R.id.btn_teacher_paid, "field 'btnTeacherPaid'", Button.class);
        target.btnRefundPaid = Utils.findRequiredViewAsType(source, R.id.btn_refund_paid, "field 'btnRefundPaid'", Button.class);
        target.tvRefundLookContract = Utils.findRequiredViewAsType(source, R.id.btn_refund_look_contract, "field 'tvRefundLookContract'", Button.class);
        target.tvRefundClassDesPaid = Utils.findRequiredViewAsType(source, R.id.tv_refund_class_des_paid, "field 'tvRefundClassDesPaid'", TextView.class);
        target.btnSignContract = Utils.findRequiredViewAsType(source, R.id.btn_sign_contract, "field 'btnSignContract'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the holder stays reachable for
        // the nulling below.
        OrderAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the holder no longer references these views. Code must not read
        // these fields after unbind, since every one of them is then null.
        target.btnRefund = null;
        target.btnHowToTeach = null;
        target.btnSchoolReminder = null;
        target.rlClassTimeTitle = null;
        target.rlRefurd = null;
        target.tvLeftTime = null;
        target.rlRefundSchedule = null;
        target.btnRefundSchedule = null;
        target.tvAlreadyRefund = null;
        target.tvRefundClassDes = null;
        target.classInfoStages = null;
        target.mBtnPayRecrod = null;
        target.llPyOrderBg = null;
        target.rlPaid = null;
        target.imgMore = null;
        target.btnTeacherPaid = null;
        target.btnRefundPaid = null;
        target.tvRefundLookContract = null;
        target.tvRefundClassDesPaid = null;
        target.btnSignContract = null;
    }
}
