/*
 * Serializable pair tying a JSON id to a typed list of items.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

data class JsonBean<T>(
    val jsonId: String,
    val json: List<T>
) : Serializable
