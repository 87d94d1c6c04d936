package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 转班课程项: the transfer-class detail's teacher/assistant information and finished transfers. Written
 * (the tree has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class TransferCourseItemBean : Parcelable, Serializable
