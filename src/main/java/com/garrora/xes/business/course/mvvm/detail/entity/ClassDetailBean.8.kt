package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

// Nested parcelable, serializable data holders for purchase pattern and book fee details.
@Suppress("unused")
class ClassDetailBean() : Parcelable, Serializable {
}
