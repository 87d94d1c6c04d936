/*
 * Declares the views a filter presenter restyles and reads (the root bar, two clickable items with
 * their labels and arrow icons), plus a callback for when defaults are in place.
 */
package com.elbevio.classroom.mvp.room.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 课堂筛选View接口
 *
 */
interface ClassRoomCollectFilterIView {

    fun getRootView(): View

    fun getSubjectFilterItemView(): View

    fun getCourseTermFilterItemView(): View

    fun getSubjectTvView(): TextView

    fun getSubjectIvView(): ImageView

    fun getCourseTermTvView(): TextView

    fun getCourseTermIvView(): ImageView

    fun initDefaultConditionData()

}
