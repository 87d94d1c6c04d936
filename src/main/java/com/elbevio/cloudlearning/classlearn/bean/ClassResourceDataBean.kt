package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 班级资料：资料列表和最后修改时间（毫秒，与本地记下的上次查看时间比）
 */
class ClassResourceDataBean(
        var resources: List<ClassResourceItemBean>? = null,
        var lastModifyTime: Long = 0
) : Serializable
