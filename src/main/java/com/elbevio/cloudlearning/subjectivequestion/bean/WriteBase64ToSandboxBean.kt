package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * 用于 base64 写入文件 jsonList
 */
data class WriteBase64ToSandboxBean<T>(
    val jsonList: List<Base64JsonBean<T>>
):java.io.Serializable
