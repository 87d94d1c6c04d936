package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/** A teacher filter read back from a stored condition: the same shape as adjustcourse.Teacher. */
typealias ConditionItemC = com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
