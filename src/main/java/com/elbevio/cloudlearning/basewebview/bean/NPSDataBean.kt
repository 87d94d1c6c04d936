package com.elbevio.cloudlearning.basewebview.bean

/**
 * 描述: nps数据Bean
 */
data class NPSDataBean(
    /**
     * 场景ID
     */
    val sceneId: String? = "",
    /**
     * 入口ID
     */
    val occasionId: String? = "",
    /**
     * 班级ID
     */
    val classId: String? = "",
    /**
     * 课次id
     */
    val curriculumId: String? = "",
    /**
     * taskID
     */
    val taskId: String? = "",
    /**
     * 运营渠道
     */
    val bizPlatform: String? = ""
)
