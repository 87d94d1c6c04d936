/*
 * Holds an evaluation result's type, display value and evaluation id, and lets Android pass it
 * between components by writing it to and rebuilding it from a Parcel.
 */
package com.elbevio.classroom.mvp.room.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 测评结果页
 */
class EvaluateResultBean() : Parcelable {
    var type: String? = null
    var display: Int = 0
    var evaluationId: String? = null

    /**
     * Fields are read in the same order writeToParcel writes them (type, display, evaluationId),
     * so changing the order on either side shifts every value.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        display = parcel.readInt()
        evaluationId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(display)
        parcel.writeString(evaluationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluateResultBean> {
        override fun createFromParcel(parcel: Parcel): EvaluateResultBean {
            return EvaluateResultBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluateResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
