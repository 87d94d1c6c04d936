/*
 * Serializable holder of a class id and two refund reason levels, all optional.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model

import java.io.Serializable

data class RefundApplySuccReqBean(
    val classId: String? = null,
    val refundReasonLevel1: String? = null,
    val refundReasonLevel2: String? = null
) : Serializable
