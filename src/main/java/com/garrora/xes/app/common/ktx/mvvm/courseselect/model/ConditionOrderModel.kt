package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import java.io.Serializable

/**
 * One filter dimension in the order the server lists them: its key (e.g. "classTimes") and the
 * title shown for it.
 */
data class ConditionOrderModel(
    var key: String = "",
    var name: String? = null
) : Serializable
