/*
 * Serializable holder for a single audio length, kept as a string.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

data class AudioLengthBean(
    val length: String
) : Serializable
