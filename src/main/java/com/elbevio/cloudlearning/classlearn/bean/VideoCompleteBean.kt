package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 视频答题完成的结果：得分、是否发放成功和提示语
 */
class VideoCompleteBean(
        var point: Int = 0,
        var isPointSuccess: Boolean = false,
        var message: String? = ""
) : Serializable
