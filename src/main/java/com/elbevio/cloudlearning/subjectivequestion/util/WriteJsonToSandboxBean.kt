/*
 * Serializable data holder that wraps a list of JsonBean items typed by T.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import java.io.Serializable

data class WriteJsonToSandboxBean<T>(

    val jsonList:List<JsonBean<T>>

):Serializable
