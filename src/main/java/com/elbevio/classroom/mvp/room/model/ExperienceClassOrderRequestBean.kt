package com.elbevio.classroom.mvp.room.model

/**
 * 体测课下单
 */
data class ExperienceClassOrderRequestBean(
    val classId:   String,
    val classType: String
)
