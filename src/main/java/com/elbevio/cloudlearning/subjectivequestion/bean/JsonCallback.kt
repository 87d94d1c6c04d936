/*
 * Serializable pair linking a JSON id to where its JSON is stored.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

data class JsonCallback(
    val jsonId: String,
    val jsonPath: String
) : Serializable
