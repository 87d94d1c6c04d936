package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 课程老师: an entry of the transfer-class detail's course teachers. Written (the tree has it nowhere):
 * nothing reads its members, so it has none.
 */
@Parcelize
class LessonTeacherBean : Parcelable, Serializable
