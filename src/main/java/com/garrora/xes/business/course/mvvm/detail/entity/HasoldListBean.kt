package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 已买相关课: an entry of the transfer-class detail's related courses already bought. Written (the tree
 * has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class HasoldListBean : Parcelable, Serializable
