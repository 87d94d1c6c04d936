/*
 * Binds a course's teacher list into rows of avatar, name and teacher type through the
 * CommonAdapter base class. A null entry shows only the default avatar. Otherwise the row loads
 * the teacher's circular photo, with the default avatar as a fallback, and shows name and type.
 * The displayed name goes through the LSchoolProcesser methods, which replace it with a generic
 * appellation when the course is an LSchool dual class.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils

class TeacherListAdapter(context: Context, teacherList: List<PYListDataResponse.PYLessonInfo.ShowTeacherListBean?>, courseItem: PYListDataResponse.PYLessonInfo) : CommonAdapter<PYListDataResponse.PYLessonInfo.ShowTeacherListBean?>(context, R.layout.item_teacher_course_list_item_teacher, teacherList), LSchoolProcesser {
    /**
     * This course is the one checked for LSchool dual-class status, and it applies to every row in
     * the list.
     */
    private val mCourseItem: PYListDataResponse.PYLessonInfo
    private val defaultTeacherIcon = R.mipmap.common_ktx_teacher_defalut_avatar

    init {
        mCourseItem = courseItem
    }

    override fun convert(holder: ViewHolder?, teacherItem: PYListDataResponse.PYLessonInfo.ShowTeacherListBean?, position: Int) {
        if (holder != null) {
            val teacherHeadImg: ImageView = holder.getView<View>(R.id.item_teacherdetail_course_item_teacher_headimg_iv) as ImageView
            val teacherName: TextView = holder.getView<View>(R.id.item_teacherdetail_course_item_teacher_name_tv) as TextView
            val teacherType: TextView = holder.getView<View>(R.id.item_teacherdetail_course_item_teacher_type_tv) as TextView
            // A null entry only gets the default avatar; the name and type views are hidden.
            if (teacherItem == null) {
                //获取默认的老师图片
                teacherHeadImg.setImageResource(defaultTeacherIcon)
                teacherName.setVisibility(View.GONE)
                teacherType.setVisibility(View.GONE)
                return
            }
            // The cast assumes the name view sits in a RelativeLayout. A different parent would
            // throw a ClassCastException here.
            val layoutParams = teacherName.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.rightMargin = ScreenUtil.dip2px(mContext, 10F)
            teacherHeadImg.setBackgroundResource(R.drawable.bg_oval_e8e7e7_30)
            ImageLoaderManager.getInstance()
                .loadCircleBorderTopImage(teacherItem.url, defaultTeacherIcon, teacherHeadImg, 1F, 0)
            // Both views are shown again here, because the holder may have hidden them for a null
            // entry earlier.
            teacherName.setVisibility(View.VISIBLE)
            teacherType.setVisibility(View.VISIBLE)
            // A null name becomes an empty string before getTeacherName, which may still replace
            // it with the appellation.
            teacherName.setText(getTeacherName(teacherItem.name ?: ""))
            teacherType.setText(teacherItem.teacher_type_name)
        }
    }

    /**
     * When isLSchoolDual is true, the teacher's real name is ignored and the shared appellation is
     * returned. Otherwise the name passes through unchanged.
     */
    override fun getTeacherName(name: String): String {
        return if (isLSchoolDual()) {
            SchoolLevelUtils.getTeacherAppellation()
        } else name
    }

    /**
     * The class type passed in here is ignored. isLSchoolDual always reads it from mCourseItem
     * instead.
     */
    override fun setClassType(classType: String) {}
    override fun isLSchoolDual(): Boolean {
        val isLSchool = SchoolLevelUtils.isLSchool()
        // Both conditions must hold. A non-LSchool app returns false without checking the class
        // type.
        return isLSchool && SchoolLevelUtils.isDualClass(mCourseItem.cla_class_type.toString())
    }
}
