/*
 * Holds coupon and class identifiers plus term, subject, grade and level names, all nullable, for
 * passing through a Parcel. The empty constructor lets callers set fields one by one, while the
 * full constructor is what createFromParcel uses to rebuild an instance. writeToParcel and
 * createFromParcel must keep the same fifteen-field order, with the coupon code list in third
 * place.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

class ExChangeCodeResp() : Parcelable {
    var classId: String? = null
    var couponCode: String? = null
    /**
     * The only non-string field; it is written with writeStringList and read with
     * createStringArrayList, which returns null when null was written.
     */
    var couponCodeList: List<String>? = null
    var couponId: String? = null
    var classType: String? = null
    var goodsType: String? = null
    var year: String? = null
    var gradeId: String? = null
    var termId: String? = null
    var subjectId: String? = null
    var termName: String? = null
    var subjectName: String? = null
    var gradeName: String? = null
    var classLevelId: String? = null
    var classLevelDegreeId: String? = null

    /**
     * Delegates to the empty constructor first, so every field starts null and is then overwritten
     * by the matching argument.
     */
    constructor(
        classId: String?,
        couponCode: String?,
        couponCodeList: List<String>?,
        couponId: String?,
        classType: String?,
        goodsType: String?,
        year: String?,
        gradeId: String?,
        termId: String?,
        subjectId: String?,
        termName: String?,
        subjectName: String?,
        gradeName: String?,
        classLevelId: String?,
        classLevelDegreeId: String?
    ) : this() {
        this.classId = classId
        this.couponCode = couponCode
        this.couponCodeList = couponCodeList
        this.couponId = couponId
        this.classType = classType
        this.goodsType = goodsType
        this.year = year
        this.gradeId = gradeId
        this.termId = termId
        this.subjectId = subjectId
        this.termName = termName
        this.subjectName = subjectName
        this.gradeName = gradeName
        this.classLevelId = classLevelId
        this.classLevelDegreeId = classLevelDegreeId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(classId)
            writeString(couponCode)
            writeStringList(couponCodeList)
            writeString(couponId)
            writeString(classType)
            writeString(goodsType)
            writeString(year)
            writeString(gradeId)
            writeString(termId)
            writeString(subjectId)
            writeString(termName)
            writeString(subjectName)
            writeString(gradeName)
            writeString(classLevelId)
            // Qualified with the class name because inside run the implicit receiver is the
            // Parcel; this is written last and therefore read last.
            writeString(this@ExChangeCodeResp.classLevelDegreeId)
        }

    }

    companion object CREATOR : Parcelable.Creator<ExChangeCodeResp> {
        override fun createFromParcel(parcel: Parcel): ExChangeCodeResp {
            // Reads mirror the writes: two strings, the code list, then twelve more strings,
            // passed positionally to the full constructor.
            return ExChangeCodeResp(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExChangeCodeResp?> {
            return arrayOfNulls(size)
        }
    }
}
