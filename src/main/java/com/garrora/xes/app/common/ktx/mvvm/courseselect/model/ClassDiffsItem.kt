package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/** A difficulty filter read back from a stored condition: the same shape as DiffConditionRequestBean. */
typealias ClassDiffsItem = DiffConditionRequestBean
