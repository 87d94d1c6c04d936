package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 随堂学课程: an entry of the transfer-class detail's tutorial lessons. Written (the tree has it
 * nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class TutorialLesson : Parcelable, Serializable
