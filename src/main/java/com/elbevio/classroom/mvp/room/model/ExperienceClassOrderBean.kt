/*
 * Wraps a single nullable order number string for an experience class order.
 */
package com.elbevio.classroom.mvp.room.model

data class ExperienceClassOrderBean(
    val orderNo:  String?
)
