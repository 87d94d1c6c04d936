/*
 * Wires a TuanClassInfoView's widget fields to views found by resource id, and clears those fields
 * again on unbind. The constructor looks up each id under the source view and casts the result to
 * the field's type. Unbind drops the target and nulls every field so the views can be released.
 * Construction must come first, and unbind may run only once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

public class TuanClassInfoView_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null here marks the binding as cleared, which
     * unbind checks.
     */
    private TuanClassInfoView target;

    /**
     * Uses the target itself as the root to search, so the target must be a view whose own
     * hierarchy already holds all thirteen ids.
     */
    public TuanClassInfoView_ViewBinding(TuanClassInfoView target) {
        this(target, target);
    }

    public TuanClassInfoView_ViewBinding(TuanClassInfoView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view is not of the given class, so a layout missing any one of these ids stops
        // construction.
        target.mClassName = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_name, "field 'mClassName'", PtCourseTitlTextView.class);
        target.mClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mClassTime'", TextView.class);
        target.mClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'mClassAddress'", TextView.class);
        target.mClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mClassMajorTeacher'", TextView.class);
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", RelativeLayout.class);
        target.mLayoutMaincontent = Utils.findRequiredViewAsType(source, R.id.layout_maincontent, "field 'mLayoutMaincontent'", RelativeLayout.class);
        target.tv_select_course_list_class_adress_forshopping = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress_forshopping, "field 'tv_select_course_list_class_adress_forshopping'", TextView.class);
        target.mTutorTeachers = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_tutor_teacher, "field 'mTutorTeachers'", TextView.class);
        target.tvClassTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_class_time_range, "field 'tvClassTimeRange'", TextView.class);
        target.tvFenqiName = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_name, "field 'tvFenqiName'", TextView.class);
        target.tvFenqiTime = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_time, "field 'tvFenqiTime'", TextView.class);
        target.tvMoneySigle = Utils.findRequiredViewAsType(source, R.id.tv_money_sigle, "field 'tvMoneySigle'", TextView.class);
        target.tvMonthFenqiPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_fenqi_price, "field 'tvMonthFenqiPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below can still
        // reach it.
        TuanClassInfoView target = this.target;
        // A second unbind finds the target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to its views; these fields stay null
        // until a new binding is made.
        target.mClassName = null;
        target.mClassTime = null;
        target.mClassAddress = null;
        target.mClassMajorTeacher = null;
        target.mLayoutall = null;
        target.mLayoutMaincontent = null;
        target.tv_select_course_list_class_adress_forshopping = null;
        target.mTutorTeachers = null;
        target.tvClassTimeRange = null;
        target.tvFenqiName = null;
        target.tvFenqiTime = null;
        target.tvMoneySigle = null;
        target.tvMonthFenqiPrice = null;
    }
}
