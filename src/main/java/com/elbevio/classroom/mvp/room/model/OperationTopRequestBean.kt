/*
 * Holds a class id and an integer operation type and passes them between Android components as a
 * Parcelable, with the CREATOR companion rebuilding instances through the parcel constructor.
 */
package com.elbevio.classroom.mvp.room.model

import android.os.Parcel
import android.os.Parcelable

class OperationTopRequestBean() : Parcelable {
    var classId: String? = null
    var operationType: Int = 0

    /**
     * Reads the string and then the int, the same order writeToParcel writes them; reordering
     * either side would misread the parcel.
     */
    constructor(parcel: Parcel) : this() {
        classId = parcel.readString()
        operationType = parcel.readInt()
    }

    constructor(classId: String?, operationType: Int) : this() {
        this.classId = classId
        this.operationType = operationType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeInt(operationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationTopRequestBean> {
        override fun createFromParcel(parcel: Parcel): OperationTopRequestBean {
            return OperationTopRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<OperationTopRequestBean?> {
            return arrayOfNulls(size)
        }
    }

}
