package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    toast 类
 */

data class ShowToastBean(
        val content: String?
): Serializable
