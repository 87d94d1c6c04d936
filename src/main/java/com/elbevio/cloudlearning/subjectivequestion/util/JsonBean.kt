/*
 * Serializable pair of a JSON id and its raw JSON text.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import java.io.Serializable

data class JsonBean<T>(
    val jsonId: String,
    val json: String
): Serializable
