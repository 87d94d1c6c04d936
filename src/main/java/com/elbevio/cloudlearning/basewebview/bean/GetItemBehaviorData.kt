package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * <pre>
 *    @desc 获取gsp上传埋点数据信息
 * </pre>
 */
data class GetItemBehaviorData(
    val taskId: String? = "",//task id
    val classId: String? = "",//班级id
    val taskStatus: String? = "",//作业状态
    val taskType: String? = "",//作业类型
    val routeSource: String? = ""//规则来源
):Serializable
