/*
 * Parcelable entry for one course style: image URL, introduction, name and price, all nullable.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Price is held as text, not as a number.
 */
@Parcelize
data class CourseStyle(
    var imageUrl:String? = null,
    var introduce:String? = null,
    var name:String? = null,
    var price:String? = null
) : Parcelable
