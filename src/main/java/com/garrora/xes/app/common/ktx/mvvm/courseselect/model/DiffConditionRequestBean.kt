package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import java.io.Serializable

/**
 * 难度筛选请求: the chosen difficulty levels under one parent difficulty (their ids, and names
 * where the caller keeps them for display).
 */
data class DiffConditionRequestBean(
    var parentId: String? = null,
    var ids: List<String>? = null,
    var names: List<String>? = null
) : Serializable
