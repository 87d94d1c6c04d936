package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 课时: a lesson of the lesson-package detail's lesson list. Written (the tree has it nowhere):
 * nothing reads its members, so it has none.
 */
@Parcelize
class LessonItemBean : Parcelable, Serializable
