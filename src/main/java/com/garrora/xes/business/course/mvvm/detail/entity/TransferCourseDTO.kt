package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 转班课程: the transfer-class detail's (ClassDetailBean.TransferClassDetail) course. Written (the tree
 * has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class TransferCourseDTO : Parcelable, Serializable
