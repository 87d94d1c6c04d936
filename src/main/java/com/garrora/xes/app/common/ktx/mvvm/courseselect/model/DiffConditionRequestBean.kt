package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 难度筛选请求: the chosen difficulty levels under one parent difficulty (the parent classModelId and the level ids, and names
 * where the caller keeps them for display).
 */
@Parcelize
data class DiffConditionRequestBean(
    var classModelId: String? = null,
    var classModelLevelId: List<String>? = null,
    var names: List<String>? = null
) : Parcelable, Serializable
