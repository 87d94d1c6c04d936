/*
 * Parcelable pair of a teacher's employee number and type, both nullable strings that default to
 * empty.
 */
package com.garrora.xes.app.common.ktx.entity.adjustcourse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Teacher(
    var teacherEmpNo: String? = "",
    var teacherType: String? = ""
): Parcelable
