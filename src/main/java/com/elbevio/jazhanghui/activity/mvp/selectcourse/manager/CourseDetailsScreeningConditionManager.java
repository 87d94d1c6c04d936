/*
 * Binds the screening-condition row of the course list. On construction with a non-null holder, it
 * sets the fixed title "线下课" and registers the location, help, time, teacher and type controls as
 * clickable children.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;

/**
 * 应用描述：查看课程筛选条件
 */
public class CourseDetailsScreeningConditionManager {
    BaseViewHolder helper;
    SelectCourseDetailsBean selectCourseDetailsBean;
    Context context;

    public CourseDetailsScreeningConditionManager(BaseViewHolder helper, SelectCourseDetailsBean selectCourseDetailsBean, Context context) {
        this.helper = helper;
        this.selectCourseDetailsBean = selectCourseDetailsBean;
        this.context = context;
        if (helper != null) {
            doDisposeUI();
            doOnClick();
        }
    }

    private void doOnClick() {
        // No click is handled here; each registered view reports to the adapter's child-click
        // listener.
        helper.setText(R.id.tv_course_name, "线下课")
                .addOnClickListener(R.id.tv_location_setting)
                .addOnClickListener(R.id.iv_call_help)
                .addOnClickListener(R.id.ll_select_location_name)
                .addOnClickListener(R.id.ll_select_time)
                .addOnClickListener(R.id.ll_select_teacher_name)
                .addOnClickListener(R.id.ll_select_type_name);
    }

    private void doDisposeUI() {

    }
}
