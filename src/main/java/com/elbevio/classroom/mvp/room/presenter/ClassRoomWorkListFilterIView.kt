package com.elbevio.classroom.mvp.room.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Filter bar for the classroom work list: four filter buttons, each paired with a label text and
 * an indicator icon.
 */
interface ClassRoomWorkListFilterIView {

    fun getRootView(): View


    /** 作业状态筛选按钮 */
    fun getWorkStateItemView(): View


    /** 科目筛选按钮 */
    fun getSubjectFilterItemView(): View


    /** 时间筛选按钮 */
    fun getTimeFilterItemView(): View


    /** 课程学期筛选按钮 */
    fun getCourseTermFilterItemView(): View

    fun getTimeTvView(): TextView

    fun getTimeIvIVew(): ImageView


    fun getSubjectTvView(): TextView


    fun getSubjectIvView(): ImageView

    fun getWorkStateTvView(): TextView


    fun getWorkStateIvView(): ImageView

    fun getCourseTermTvView(): TextView


    fun getCourseTermIvView(): ImageView


    /**
     * Fills the filter views with their starting conditions.
     */
    fun initDefaultConditionData()
}
