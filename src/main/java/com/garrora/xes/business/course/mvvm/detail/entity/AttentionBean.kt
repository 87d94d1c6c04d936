package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 关注: the transfer-class detail's attention information. Written (the tree has it nowhere): nothing
 * reads its members, so it has none.
 */
@Parcelize
class AttentionBean : Parcelable, Serializable
