/*
 * Looks up each view that the course-details activity needs in a given view tree, by resource ID,
 * and stores it in that activity's fields; unbind() later clears those same fields. The
 * one-argument constructor passes the activity's window decor view to the two-argument
 * constructor, which does all the lookups at once. After that the binding keeps only a reference
 * to the activity, so unbind() must run at most once, after construction.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference through one
 * unbind() call, which keeps detached views from being held after the screen is torn down.
 */
public class SelectCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null and uses that null to
     * detect a second call.
     */
    private SelectCourseDetailsActivity target;

    /**
     * Uses the decor view as the search root, so it should be called only after the activity has
     * set its content view, or the required lookups below will not find their IDs.
     */
    public SelectCourseDetailsActivity_ViewBinding(SelectCourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills all 23 view fields of the target from source, in the order listed, and keeps target
     * for unbind().
     */
    public SelectCourseDetailsActivity_ViewBinding(SelectCourseDetailsActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws IllegalStateException if the ID is absent from
        // source, naming the quoted field in the message, so a layout missing any of these views
        // fails here rather than with a later null field.
        target.recyCourseDetailsBodyInfo = Utils.findRequiredViewAsType(source, R.id.recy_course_details_body_info, "field 'recyCourseDetailsBodyInfo'", RecyclerView.class);
        target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'mTab1'", RadioButton.class);
        target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'mTab2'", RadioButton.class);
        target.mTab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'mTab3'", RadioButton.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", RadioGroup.class);
        target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", ImageView.class);
        target.mToolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'mToolbarTop'", RelativeLayout.class);
        target.mTvCartNoTop = Utils.findRequiredViewAsType(source, R.id.tv_cart_no_top, "field 'mTvCartNoTop'", TextView.class);
        target.mLayoutCartTopbar = Utils.findRequiredViewAsType(source, R.id.layout_cart_topbar, "field 'mLayoutCartTopbar'", RelativeLayout.class);
        // These two fields are plain View, so findRequiredView is used without a type cast.
        target.mBaseToolbarShadow = Utils.findRequiredView(source, R.id.base_toolbar_shadow, "field 'mBaseToolbarShadow'");
        target.viewShowSelectView = Utils.findRequiredView(source, R.id.view_show_select_view, "field 'viewShowSelectView'");
        target.rlRootDim = Utils.findRequiredViewAsType(source, R.id.rl_base_root_dim, "field 'rlRootDim'", RelativeLayout.class);
        target.llViewGroupSelectHint = Utils.findRequiredViewAsType(source, R.id.ll_view_group_select_hint, "field 'llViewGroupSelectHint'", LinearLayout.class);
        target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
        target.tvSelectAddressName = Utils.findRequiredViewAsType(source, R.id.tv_select_address_name, "field 'tvSelectAddressName'", TextView.class);
        target.ivSelectAddressName = Utils.findRequiredViewAsType(source, R.id.iv_select_address_name, "field 'ivSelectAddressName'", ImageView.class);
        target.tvSelectTimeName = Utils.findRequiredViewAsType(source, R.id.tv_select_time_name, "field 'tvSelectTimeName'", TextView.class);
        target.ivSelectTimeName = Utils.findRequiredViewAsType(source, R.id.iv_select_time_name, "field 'ivSelectTimeName'", ImageView.class);
        target.tvSelectTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_select_teacher_name, "field 'tvSelectTeacherName'", TextView.class);
        target.ivSelectTeacherName = Utils.findRequiredViewAsType(source, R.id.iv_select_teacher_name, "field 'ivSelectTeacherName'", ImageView.class);
        target.tvSelectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_select_type_name, "field 'tvSelectTypeName'", TextView.class);
        target.ivSelectTypeName = Utils.findRequiredViewAsType(source, R.id.iv_select_type_name, "field 'ivSelectTypeName'", ImageView.class);
        target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tvTopLine'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so it can be checked and then cleared before the target's
        // fields are reset.
        SelectCourseDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws, rather than quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() call hits the check above.
        this.target = null;
        // Nulls the same 23 fields set in the constructor; a field added there must be nulled here
        // as well, or the activity keeps that view after unbinding.
        target.recyCourseDetailsBodyInfo = null;
        target.mTab1 = null;
        target.mTab2 = null;
        target.mTab3 = null;
        target.mTablayout = null;
        target.mBtnFinish = null;
        target.mToolbarTop = null;
        target.mTvCartNoTop = null;
        target.mLayoutCartTopbar = null;
        target.mBaseToolbarShadow = null;
        target.viewShowSelectView = null;
        target.rlRootDim = null;
        target.llViewGroupSelectHint = null;
        target.tvHintTitle = null;
        target.tvSelectAddressName = null;
        target.ivSelectAddressName = null;
        target.tvSelectTimeName = null;
        target.ivSelectTimeName = null;
        target.tvSelectTeacherName = null;
        target.ivSelectTeacherName = null;
        target.tvSelectTypeName = null;
        target.ivSelectTypeName = null;
        target.tvTopLine = null;
    }
}
