/*
 * Holds a type string, an integer display value and an evaluation id, and round-trips them through
 * a Parcel. As a data class it compares instances by these three values.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireDisplayBean(var type: String? = null,
                                    var display: Int = 0,
                                    var evaluationId: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QuestionnaireDisplayBean> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireDisplayBean {
            // Reads string, int, string to mirror writeToParcel. The display value is a primitive,
            // so it is never null after unparceling.
            return QuestionnaireDisplayBean(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionnaireDisplayBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(display)
        parcel.writeString(evaluationId)
    }
}
