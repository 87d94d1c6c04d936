package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 免费课条件: whether the transfer-class detail's free-course condition is met. Written (the tree has it
 * nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class FreeClassCondition : Parcelable, Serializable
