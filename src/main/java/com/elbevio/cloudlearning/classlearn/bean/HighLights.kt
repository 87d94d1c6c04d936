package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 回放的知识点：开始时间（毫秒）和标题
 */
class HighLights(
        var beginTime: Long = 0,
        var title: String? = ""
) : Serializable
