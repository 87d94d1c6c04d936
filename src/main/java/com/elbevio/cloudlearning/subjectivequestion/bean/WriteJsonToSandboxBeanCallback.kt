package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * 用于 json 写入文件 jsonList 多参数回调
 */
data class WriteJsonToSandboxBeanCallback(
    val jsonList: List<JsonCallback>
):java.io.Serializable
