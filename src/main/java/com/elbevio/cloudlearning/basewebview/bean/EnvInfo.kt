package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * 端内初始化web时需要传的信息
 */
data class EnvInfo(val envMode: String, val webviewStartInitTime: String) : Serializable
