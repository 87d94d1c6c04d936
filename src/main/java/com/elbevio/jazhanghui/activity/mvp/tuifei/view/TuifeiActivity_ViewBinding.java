/*
 * Binds the views of an activity's layout to that activity's fields, then releases them. The
 * constructor looks up each view by id under a root view, checks its class and stores it on the
 * activity. unbind sets every one of those fields back to null. The ids come from two different R
 * classes, and the searched layout must contain all of them. Build this binding after the
 * activity's content is set, and call unbind at most once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dadaabc.zhuozan.dadateacher.R;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;

public class TuifeiActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; it becomes null afterwards, which
     * is how a repeated unbind is detected.
     */
    private TuifeiActivity target;

    /**
     * Searches from the window's decor view, so the whole window hierarchy is covered; if the
     * content view is not yet set, the required lookups below fail.
     */
    public TuifeiActivity_ViewBinding(TuifeiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so it throws if its id is absent under source or the view is not
     * the stated class; a layout missing any one view fails here, not later.
     */
    public TuifeiActivity_ViewBinding(TuifeiActivity target, View source) {
        this.target = target;

        // The quoted text names the target field and is used in the error message when this lookup
        // fails.
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        target.btnCommitCover = Utils.findRequiredViewAsType(source, R.id.tv_commit_cover, "field 'btnCommitCover'", TextView.class);
        // This id comes from a different R class than the one used for btn_commit, yet it must
        // still resolve to a view under the same source.
        target.layout_reason = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.layout_reason, "field 'layout_reason'", LinearLayout.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_reason_required = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.tv_reason_required, "field 'tv_reason_required'", TextView.class);
        target.checkbox_aggrentment = Utils.findRequiredViewAsType(source, R.id.checkbox_aggrentment, "field 'checkbox_aggrentment'", CheckBox.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mBtnGetcode = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.btn_getcode, "field 'mBtnGetcode'", TextView.class);
        target.yanzhengma = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
        target.tvAgreementDesc = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.tv_aggrentment_desc, "field 'tvAgreementDesc'", TextView.class);
        target.tv_aggrentment = Utils.findRequiredViewAsType(source, R.id.tv_aggrentment, "field 'tv_aggrentment'", TextView.class);
        target.layout_with_mobile = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.layout_with_mobile, "field 'layout_with_mobile'", LinearLayout.class);
        target.layout_without_mobile = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.layout_without_mobile, "field 'layout_without_mobile'", LinearLayout.class);
        target.multipleStatusLayout = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.layout_mult_status, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
        target.tvRefundOnlinePayDes = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.tv_refund_online_pay_des, "field 'tvRefundOnlinePayDes'", TextView.class);
        target.mRvTuifeiTotal = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.rv_tuifei_total, "field 'mRvTuifeiTotal'", RecyclerView.class);
        target.mRvTuifeiClass = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.rv_tuifei_class, "field 'mRvTuifeiClass'", RecyclerView.class);
        target.mRefundDesc = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.scholarshipRefundDesc, "field 'mRefundDesc'", TextView.class);
        target.checkAggrentmentLayout = Utils.findRequiredViewAsType(source, com.elbevio.jazhanghui.activity.R.id.checkbox_aggrentment_layout, "field 'checkAggrentmentLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TuifeiActivity target = this.target;
        // A second call fails immediately instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes the guard above trip on any later call.
        this.target = null;

        // Each field set in the constructor is nulled here. A new binding needs its matching null
        // assignment too, or the activity keeps referencing that view.
        target.btn_commit = null;
        target.btnCommitCover = null;
        target.layout_reason = null;
        target.mTvMobile = null;
        target.tv_reason = null;
        target.tv_reason_required = null;
        target.checkbox_aggrentment = null;
        target.mScrollView = null;
        target.mBtnGetcode = null;
        target.yanzhengma = null;
        target.tvAgreementDesc = null;
        target.tv_aggrentment = null;
        target.layout_with_mobile = null;
        target.layout_without_mobile = null;
        target.multipleStatusLayout = null;
        target.tvRefundOnlinePayDes = null;
        target.mRvTuifeiTotal = null;
        target.mRvTuifeiClass = null;
        target.mRefundDesc = null;
        target.checkAggrentmentLayout = null;
    }
}
