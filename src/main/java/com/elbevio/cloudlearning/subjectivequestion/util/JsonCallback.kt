/*
 * Serializable pair of a JSON id and a path to its JSON.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import java.io.Serializable

data class JsonCallback(
    val jsonId: String,
    val jsonPath: String
) : Serializable
