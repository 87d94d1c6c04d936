/*
 * Carries the filter and paging values for a class list query and lets them travel between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them, so the two must always change together.
 */
package com.elbevio.classroom.mvp.room.model

import android.os.Parcel
import android.os.Parcelable

class ClassListRequestBean() : Parcelable {

    var classStatus = 0
    var subjectId: String? = null

    /**
     * With the no-argument constructor, paging starts at page 1 with 10 items per page.
     */
    var pageNo: Int = 1
    var pageSize: Int = 10
    var year: String? = null
    var productType: String? = null
    var courseTermType: String? = null

    /**
     * Sets every field except productType. Leaving out year gives an empty string, not null.
     */
    constructor(
        classStatus: Int,
        subjectId: String?,
        pageNo: Int,
        pageSize: Int,
        year: String? = "",
        courseTermType: String?
    ) : this() {
        this.classStatus = classStatus
        this.subjectId = subjectId
        this.courseTermType = courseTermType
        this.pageNo = pageNo
        this.pageSize = pageSize
        this.year = year
    }

    constructor(parcel: Parcel) : this() {
        classStatus = parcel.readInt()
        subjectId = parcel.readString()
        courseTermType = parcel.readString()
        pageNo = parcel.readInt()
        pageSize = parcel.readInt()
        year = parcel.readString()
    }

    /**
     * Writes six fields: classStatus, subjectId, courseTermType, pageNo, pageSize and year.
     * productType is not written, so an instance rebuilt by createFromParcel has productType null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classStatus)
        parcel.writeString(subjectId)
        parcel.writeString(courseTermType)
        parcel.writeInt(pageNo)
        parcel.writeInt(pageSize)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassListRequestBean> {
        override fun createFromParcel(parcel: Parcel): ClassListRequestBean {
            return ClassListRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<ClassListRequestBean?> {
            return arrayOfNulls(size)
        }
    }

}
