/*
 * A Parcelable cancel result with an Int success flag defaulting to 1.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AJCourseCancelResponse(
    var isSuccess: Int = 1,
    var message: String? = ""
) : Parcelable
