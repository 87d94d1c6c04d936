/*
 * Serializable pair tying a JSON id to its JSON content as text.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

data class Base64JsonBean<T>(
    val jsonId: String,
    val json: String
) : Serializable
