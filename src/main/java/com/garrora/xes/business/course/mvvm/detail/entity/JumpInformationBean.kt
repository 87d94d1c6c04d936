package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 课程跳转信息: the lesson-package detail's course jump information. Written (the tree has it nowhere):
 * nothing reads its members, so it has none.
 */
@Parcelize
class JumpInformationBean : Parcelable, Serializable
