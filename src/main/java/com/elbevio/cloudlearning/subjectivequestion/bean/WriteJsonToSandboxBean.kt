package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * 用于 json 写入文件 jsonList
 */
data class WriteJsonToSandboxBean<T>(
    val jsonList: List<JsonBean<T>>
):java.io.Serializable
