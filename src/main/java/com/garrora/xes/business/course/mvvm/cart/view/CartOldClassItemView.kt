/*
 * Fills one class card from a CartOldClassBean.Cardinfo: header, name with labels, time, teachers,
 * class count text, difficulty, stars and study room. Each optional field hides its view when it
 * is missing. The difficulty row is shown or hidden last, from the visibility of its two children,
 * so the blocks must run in this order.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityShoppingDialogcardBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class CartOldClassItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mBinding: CourseActivityShoppingDialogcardBinding by ViewCustomizeBinding(
        CourseActivityShoppingDialogcardBinding::class.java
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.course_activity_shopping_dialogcard, this)
    }

    fun setData(cardinfo: CartOldClassBean.Cardinfo, header: String?) {
        mBinding.dialogCardHeader.text = header

        //班型标签
        mBinding.dialogcardHeaderstatu.setLabels(cardinfo.classCapacityLabelName)
        val title = cardinfo.className
        // A null className becomes an empty string, so BracketsStringUtils.convert always gets a
        // non-null value.
        mBinding.dialogcardHeaderstatu.text = BracketsStringUtils.convert(context, title ?: "")

        //课次时间信息
        if (null != cardinfo.classTimeDisplay) {
            // Only null hides the time. An empty string still shows the view, unlike the count and
            // difficulty fields below, which use isNullOrEmpty.
            mBinding.dialogcardTime.text = cardinfo.classTimeDisplay
            mBinding.dialogcardTime.visible()
        } else {
            mBinding.dialogcardTime.visibility = GONE
        }

        //老师信息
        if (cardinfo.teacherName != null) {
            mBinding.dialogcardInfo.visible()
            // With a tutor the text reads "type:name type:name", for example "Lecturer:A Tutor:B".
            // Without a tutor only the teacher part is shown. A missing teacher hides the row even
            // if a tutor is present.
            if (cardinfo.tutorName != null) {
                mBinding.dialogcardInfo.text =
                    "${cardinfo.teacherTypeName}:${cardinfo.teacherName} ${cardinfo.tutorTypeName}:${cardinfo.tutorName}"
            } else {
                mBinding.dialogcardInfo.text = "${cardinfo.teacherTypeName}:${cardinfo.teacherName}"
            }
        } else {
            mBinding.dialogcardInfo.visibility = GONE
        }
        //课次课时文案
        val classCountAndScheduleTimesText = cardinfo.classCountAndScheduleTimesText
        if (classCountAndScheduleTimesText.isNullOrEmpty()) {
            mBinding.classCountAndScheduleTimesText.gone()
        } else {
            mBinding.classCountAndScheduleTimesText.text = classCountAndScheduleTimesText
            mBinding.classCountAndScheduleTimesText.visible()
        }
        //课程难度
        val classModelLevelName = cardinfo.classModelLevelName
        if (classModelLevelName.isNullOrEmpty()) {
            mBinding.tvDifficultDes.gone()
        } else {
            mBinding.tvDifficultDes.visible()
            mBinding.tvDifficultDes.text = classModelLevelName
        }

        //课程星级
        var starCount = cardinfo.starNum ?: 0
        // A null starNum counts as 0 and hides the bar. For 3 stars, 3 is passed as both the star
        // count and the star value.
        if (starCount == 0) {
            mBinding.starBar.gone()
        } else {
            mBinding.starBar.setStarCount(starCount)
            mBinding.starBar.setStar(starCount)
            mBinding.starBar.visible()
        }


        // The difficulty row hides only when both the text and the star bar ended up GONE above.
        // It reads their visibility, so it must stay after those two blocks.
        if (mBinding.tvDifficultDes.visibility == View.GONE) {
            if (mBinding.starBar.visibility == View.GONE) {
                mBinding.layoutDifficult.gone()
            } else {
                mBinding.layoutDifficult.visible()
            }
        } else {
            mBinding.layoutDifficult.visible()
        }

        val studyRoom = cardinfo.studyRoomInfo
        // A null studyRoomInfo hides the study room view. Otherwise the view is filled using the
        // course-cart type.
        if (studyRoom != null) {
            mBinding.studyRoomView.setData(
                context,
                studyRoom,
                StudyRoomItemView.StudyRoomTypeEnum.COURSE_CART
            )
            mBinding.studyRoomView.visible()
        } else {
            mBinding.studyRoomView.gone()
        }
    }
}
