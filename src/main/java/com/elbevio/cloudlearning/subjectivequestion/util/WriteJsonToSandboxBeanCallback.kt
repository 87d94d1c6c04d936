/*
 * Serializable data holder that wraps a list of JsonCallback items and takes no type parameter.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import java.io.Serializable

data class WriteJsonToSandboxBeanCallback(
    val jsonList: List<JsonCallback>
):Serializable
