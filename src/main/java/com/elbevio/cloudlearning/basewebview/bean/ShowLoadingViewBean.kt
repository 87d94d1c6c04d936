package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    loading
 */

data class ShowLoadingViewBean(
        val show: Int?,
        val msg: String
) :Serializable
