/*
 * Serializable request payload pairing a time type with time strings.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model

import java.io.Serializable

data class TimeConditionRequestBean(
		var time_type: String? = null,
		var time: MutableList<String>? = null
) : Serializable
