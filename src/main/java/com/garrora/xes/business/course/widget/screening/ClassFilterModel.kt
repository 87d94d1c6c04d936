/*
 * Parcelable bundle for the class filter panel: subject and class-mode lists that default to
 * empty, plus an untyped strategy map written as a raw value.
 */
package com.garrora.xes.business.course.widget.screening

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ClassFilterModel(
    val subjectList: List<Subject> = ArrayList(),
    val classModeList: List<ClassMode> = ArrayList(),
    val strategyInfo : @RawValue Map<*,*>? = null
) : Parcelable {

}
