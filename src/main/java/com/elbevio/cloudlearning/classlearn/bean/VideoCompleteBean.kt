package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 视频答题完成的结果：得分和提示语
 */
class VideoCompleteBean(
        var point: Int = 0,
        var message: String? = ""
) : Serializable
