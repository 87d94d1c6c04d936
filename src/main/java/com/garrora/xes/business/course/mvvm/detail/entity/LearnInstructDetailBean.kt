package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 导学学习详情: the transfer-class detail's guided-learning detail. Written (the tree has it nowhere):
 * nothing reads its members, so it has none.
 */
@Parcelize
class LearnInstructDetailBean : Parcelable, Serializable
