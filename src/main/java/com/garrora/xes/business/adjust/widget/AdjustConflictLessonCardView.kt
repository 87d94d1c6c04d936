/*
 * Card that shows one conflicting lesson: a labelled title, class name, time, a bought mark and a
 * horizontal teacher row. The layout is inflated into the view itself in init, with padding and a
 * shadow background. setLessonData then fills every child from a ConflictLesson, reusing the
 * teacher adapter from AdjustCourseCardView.
 */
package com.garrora.xes.business.adjust.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseConflictLessonCardLayoutBinding
import com.garrora.xes.business.adjust.entity.ConflictLesson
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/**
 * @Description 冲突课节卡片
 */
class AdjustConflictLessonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding: AjcourseConflictLessonCardLayoutBinding by ViewCustomizeBinding(
        AjcourseConflictLessonCardLayoutBinding::class.java
    )
    private val dp6 = ScreenUtil.dip2px(context, 6f)
    private val dp10 = ScreenUtil.dip2px(context, 10f)

    init {
        inflate(context, R.layout.ajcourse_conflict_lesson_card_layout, this)
        // Padding is 6dp on the left, top and right but 10dp at the bottom.
        setPadding(dp6, dp6, dp6, dp10)
        setBackgroundResource(R.drawable.common_ktx_shadow_full)
    }

    fun setLessonData(conflictLesson: ConflictLesson?){
        // A null lesson returns at once and leaves whatever the card showed before.
        conflictLesson?: return
        mBinding.cclCourseTitle.setLabels(conflictLesson.classCapacityTypeName)
        mBinding.cclCourseTitle.text = BracketsStringUtils.convert(context, conflictLesson.lessonName)
        mBinding.tvLessonName.text = conflictLesson.className
        mBinding.tvLessonTime.text = conflictLesson.lessonTimeDisplay
        // Only the value 1 shows the bought mark; 0, null or any other value hides it.
        visibleOrGone(mBinding.ivBought, conflictLesson.bought == 1)
        // When ListUtils reports the teacher list as empty, the row is hidden instead of keeping
        // an older adapter's teachers.
        if (!ListUtils.isEmpty(conflictLesson.teachers)){
            // Each call builds a fresh adapter and layout manager, replacing any set by an earlier
            // call; the second list passed in starts empty.
            val adapter = AdjustCourseCardView.CardTeacherAdapter(conflictLesson.teachers, ArrayList())
            adapter.classId = conflictLesson.classId
            mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.recyclerView.adapter = adapter
            visible(mBinding.recyclerView)
        }else{
            gone(mBinding.recyclerView)
        }
    }
}
