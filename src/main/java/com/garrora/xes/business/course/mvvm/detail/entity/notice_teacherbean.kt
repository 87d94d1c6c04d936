package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 课程进度老师: an entry of the transfer-class detail's progress teachers. Written (the tree has it
 * nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class notice_teacherbean : Parcelable, Serializable
