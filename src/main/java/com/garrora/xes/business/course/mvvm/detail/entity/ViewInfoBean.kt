package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 班级信息: the lesson-package detail's class information. Written (the tree has it nowhere): nothing
 * reads its members, so it has none.
 */
@Parcelize
class ViewInfoBean : Parcelable, Serializable
