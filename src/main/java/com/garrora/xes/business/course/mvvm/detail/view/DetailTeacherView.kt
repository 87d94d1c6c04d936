package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailTeacherBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailTeacherAdapter
import com.garrora.xes.business.course.mvvm.detail.dialog.TeacherListDialog
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * The teachers of a class on its detail page (the course card's teacher row): one teacher by name and type, several
 * as a row of heads, the tutor below; a tap opens the list of all of them, a teacher there opens his home page.
 *
 * Written for this build (the tree names it in the course card's layout but has no class): from its layout's views,
 * [DetailTeacherAdapter] and [TeacherListDialog].
 */
class DetailTeacherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val mBinding by ViewCustomizeBinding(CourseViewDetailTeacherBinding::class.java)

    private val teacherAdapter = DetailTeacherAdapter()

    /** The class whose teachers are shown; null hides the row. */
    var data: ClassDetailBean? = null
        set(value) {
            field = value
            refresh()
        }

    init {
        inflate(context, R.layout.course_view_detail_teacher, this)
        mBinding.rvTeacherView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvTeacherView.adapter = teacherAdapter
        mBinding.teacherClick.setOnClickListener { showTeacherList() }
        mBinding.tvTutorTeacherClick.setOnClickListener { showTeacherList() }
    }

    private fun refresh() {
        val teachers = data?.teacher.orEmpty()
        val tutors = data?.tutorTeacher.orEmpty()
        visibility = if (teachers.isEmpty() && tutors.isEmpty()) GONE else VISIBLE
        if (teachers.size == 1) {
            val teacher = teachers[0]
            mBinding.groupSingleTeacher.visibility = VISIBLE
            mBinding.groupTeachers.visibility = GONE
            mBinding.tvTeacherName.text = teacher.name ?: ""
            mBinding.tvTeacherType.text = teacher.teacherTypeName ?: ""
        } else {
            mBinding.groupSingleTeacher.visibility = GONE
            mBinding.groupTeachers.visibility = if (teachers.isEmpty()) GONE else VISIBLE
            teacherAdapter.setData(teachers)
        }
        if (tutors.isEmpty()) {
            mBinding.tutorTeacher.visibility = GONE
        } else {
            mBinding.tutorTeacher.visibility = VISIBLE
            mBinding.tvTutorTeacher.text = tutors.mapNotNull { it.name }.joinToString(" ")
        }
    }

    private fun showTeacherList() {
        val all = data?.teacher.orEmpty() + data?.tutorTeacher.orEmpty()
        if (all.isEmpty()) return
        TeacherListDialog(context, { openHomePage(it) }, { openHomePage(it) }).show(all)
    }

    private fun openHomePage(teacher: ClassDetailBean.TeacherItem) {
        val url = teacher.homePageUrl
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", url).navigation(context)
        }
    }
}
