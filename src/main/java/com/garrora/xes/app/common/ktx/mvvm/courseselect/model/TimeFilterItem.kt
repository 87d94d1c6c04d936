package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/** A class-time filter read back from a stored condition: the same shape as TimeConditionRequestBean. */
typealias TimeFilterItem = TimeConditionRequestBean
