package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * 用于 base64 写入文件 jsonList 多参数回调
 */
data class WriteBase64ToSandboxBeanCallback(
    val jsonList: List<Base64JsonCallback>
):java.io.Serializable
