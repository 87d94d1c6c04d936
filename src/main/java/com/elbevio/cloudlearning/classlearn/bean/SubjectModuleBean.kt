package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * @describe 学科列表内容资源实体类
 */
data class SubjectModuleBean(
        var modelName: String? = "",
        var modelUrl: String? = "",
        var modelId: String? = "",
        var modelPic: String? = "",
        var params: String? = ""
) : Serializable
