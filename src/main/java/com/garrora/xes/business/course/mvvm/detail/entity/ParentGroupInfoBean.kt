package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 家长群: the transfer-class detail's parent group. Written (the tree has it nowhere): nothing reads
 * its members, so it has none.
 */
@Parcelize
class ParentGroupInfoBean : Parcelable, Serializable
