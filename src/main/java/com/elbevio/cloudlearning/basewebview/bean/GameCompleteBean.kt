/*
 * Bundles three non-null string fields into a Serializable data class for Java serialization.
 */
package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

data class GameCompleteBean(
    val realIndex: String,
    val answerStatus: String,
    val receiveMessageClassName: String
) : Serializable
