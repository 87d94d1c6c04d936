/*
 * Card for one lesson in the adjustment list. It shows the lesson name, its time and an action
 * label whose text, colour and trailing arrow depend on the lesson and course state. Whether the
 * lesson was already adjusted is checked first. Otherwise canAdjust decides, and for adjustable
 * lessons so does the remaining count of the course stored by setCurrentCourse. That course must
 * be set before setLessonData, because the count is read only while binding.
 */
package com.garrora.xes.business.adjust.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseLessonsCardLayoutBinding
import com.garrora.xes.business.adjust.entity.Lesson
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse

/**
 * @Description 课程调整列表课节卡片
 */
class AdjustLessonsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //当前课包
    private var course: LessonsSelectCourse? = null
    private val mBinding: AjcourseLessonsCardLayoutBinding by ViewCustomizeBinding(AjcourseLessonsCardLayoutBinding::class.java)
    private val dp6 = ScreenUtil.dip2px(context, 6f)
    private val dp10 = ScreenUtil.dip2px(context, 10f)

    init {
        inflate(context, R.layout.ajcourse_lessons_card_layout, this)
        setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
    }

    /**
     * Only stores the course; nothing is redrawn until the next setLessonData.
     */
    fun setCurrentCourse(course: LessonsSelectCourse?){
        this.course = course
    }

    fun setLessonData(lesson: Lesson){
        mBinding.tvLessonTitle.text = lesson.lessonName
        mBinding.tvLessonTime.text = lesson.lessonDisplayTime
        // Only the value 1 counts as adjusted. This branch wins over canAdjust, so an adjusted
        // lesson shows the detail label whatever canAdjust holds.
        val hasAdjustd = lesson.hasAdjusted == 1
        visibleOrGone(mBinding.ivAdjusted, hasAdjustd)
        // The grey arrow is set first as the default; the adjusted branch keeps it, while the
        // branches below replace or clear it.
        mBinding.tvLessonAdjustState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ktx_gray_enter,0)
        if (hasAdjustd){//已调课
            mBinding.tvLessonTitle.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
            mBinding.tvLessonAdjustState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
            mBinding.tvLessonAdjustState.text = context.getString(R.string.ajcourse_check_adjust_detail)
        }else{
            // Both 1 and 2 mean adjustable; 0, null or any other value falls through to the
            // cannot-adjust branch.
            if (lesson.canAdjust == 1 || lesson.canAdjust == 2){ //可以调课
                mBinding.tvLessonTitle.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
                // A missing course or a null remainCount counts as 0. With a count of 3 the label
                // is in brand colour with a red arrow; with 0 or a negative count the quota text
                // shows with no arrow.
                val remainCount = course?.remainCount ?: 0
                if (remainCount > 0) {//有剩余次数
                    mBinding.tvLessonAdjustState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND))
                    mBinding.tvLessonAdjustState.text = context.getString(R.string.ajcourse_go_adjust_class)
                    mBinding.tvLessonAdjustState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ktx_icon_red_enter,0)
                } else {//无可调课次
                    // Clearing all four drawables removes the default arrow so the label reads as
                    // not clickable.
                    mBinding.tvLessonAdjustState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0)
                    mBinding.tvLessonAdjustState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_UNABLE))
                    mBinding.tvLessonAdjustState.text = context.getString(R.string.ajcourse_not_adjust_quota)
                }
            }else{//不可调课
                mBinding.tvLessonAdjustState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0)
                mBinding.tvLessonAdjustState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_UNABLE))
                // Only here is the title greyed; when the quota is used up the title keeps the
                // major text colour.
                mBinding.tvLessonTitle.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
                mBinding.tvLessonAdjustState.text = context.getString(R.string.ajcourse_cant_adjust_class)
            }
        }
    }
}
