package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 转班list: an entry of the transfer-class detail's transfer codes. Written (the tree has it
 * nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class ProcessClassListBean : Parcelable, Serializable
