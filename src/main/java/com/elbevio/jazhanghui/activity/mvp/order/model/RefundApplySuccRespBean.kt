/*
 * Serializable pair of a banner image and a skip URL, both nullable.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model

import java.io.Serializable

data class RefundApplySuccRespBean(
    val bannerImage: String? = null,
    val skipUrl: String? = null
) : Serializable
