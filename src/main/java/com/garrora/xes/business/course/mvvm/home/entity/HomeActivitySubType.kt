/*
 * String codes for the activity sub-types: text, countdown timer and number.
 */
package com.garrora.xes.business.course.mvvm.home.entity

/**
 * @FileName:HomeActivitySubType
 * @description:分区活动主题
 */
object HomeActivitySubType{
    const val TEXT="1"

    const val COUNTDOWN_TIMER="2"

    const val NUMBER="3"
}
