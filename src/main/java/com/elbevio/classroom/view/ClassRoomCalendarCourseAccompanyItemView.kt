/*
 * Shows one accompany-course row in a calendar: begin and end times, the class name, subject
 * labels and an accompany status badge built from a ClassSimpleChildModel. Every constructor runs
 * initView, which inflates the layout into this view and makes both time texts bold. This has to
 * happen before setData, because the synthetic view references resolve against the inflated
 * children. setData can be called again on the same view. Any field it skips keeps whatever an
 * earlier call wrote. The class and setData are open, so subclasses can change the binding.
 */
package com.elbevio.classroom.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import com.elbevio.classroom.R
import com.elbevio.classroom.view.model.ClassSimpleChildModel
import kotlinx.android.synthetic.main.classroom_view_calendar_accompany_course_item.*

open class ClassRoomCalendarCourseAccompanyItemView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_calendar_accompany_course_item, this, true)

        tvBeginTime?.typeface = Typeface.DEFAULT_BOLD
        tvEndTime?.typeface = Typeface.DEFAULT_BOLD
    }

    open fun setData(childModel: ClassSimpleChildModel?) {
        // A null model returns before anything is touched, so a reused row keeps the previous
        // model's content.
        childModel ?: return
        tvBeginTime.text = childModel.startTimeFormat
        tvEndTime.text = childModel.endTimeFormat
        // When className is null, the label text is not reset and keeps its earlier value. Only
        // the subject labels below are always applied.
        childModel.className?.run {
            courseLabelView.text = BracketsStringUtils.convert(context, this)
        }
        courseLabelView.setLabels(childModel.subjectName)

        // 1-显示 学习计划 ； 2-显示 学习中
        if (childModel.accompanyStatus != null) {
            // A non-null status other than "1" or "2" matches no branch. The badge still becomes
            // visible below, showing whatever text, icon and background it had before.
            when (childModel.accompanyStatus) {
                "1" -> { // 学习计划
                    accompanyStatus.text = context.getString(R.string.classroom_accompany_study_plan)
                    accompanyStatus.setTextColor(Color.parseColor("#ff2a89e5"))
                    icAccompanying.setImageResource(R.drawable.classroom_icon_accompany_task)
                    bgAccompany.setBackgroundResource(R.drawable.classroom_shape_solid_e8f4fe_l_t_r_b_corners_4)
                }
                "2" -> { // 学习中
                    accompanyStatus.text = context.getString(R.string.classroom_accompany_studying)
                    accompanyStatus.setTextColor(Color.parseColor("#ffffffff"))
                    icAccompanying.let {
                        it.setImageResource(R.drawable.classroom_live_white_anim)
                        // The image is checked to be an AnimationDrawable before start() is
                        // called, so a non-animated resource is simply shown as is.
                        if (icAccompanying.drawable is AnimationDrawable) {
                            (icAccompanying.drawable as AnimationDrawable).start()
                        }
                    }
                    // This background differs from the study-plan one only in which corners are
                    // rounded, going by the resource names.
                    bgAccompany.setBackgroundResource(R.drawable.classroom_shape_solid_e8f4fe_l_t_corners_4)
                }
            }
            accompanyStatus.visibility = View.VISIBLE
            icAccompanying.visibility = View.VISIBLE
            bgAccompany.visibility = View.VISIBLE
        } else {
            accompanyStatus.visibility = View.GONE
            icAccompanying.visibility = View.GONE
            bgAccompany.visibility = View.GONE
        }
    }
}
