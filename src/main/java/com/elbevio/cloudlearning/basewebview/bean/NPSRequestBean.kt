package com.elbevio.cloudlearning.basewebview.bean

/**
 * 描述: nps请求Bean
 */
data class NPSRequestBean(
    val sceneId: String? = "",
    val occasionId: String? = "",
    val studentUid: String? = "",
    val classId: String? = ""
)
