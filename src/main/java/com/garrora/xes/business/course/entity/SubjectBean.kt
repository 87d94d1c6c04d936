/*
 * Describes a subject by id, name, colour and image URL, and parcels these as four strings in
 * declaration order. Creator reads them back in that same order. Equality and hashing are
 * overridden so that they depend only on id.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SubjectBean(
        var id: String? = null,
        val name: String? = null,
        var subjectColor: String? = null,
        var subjectImgUrl: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.subjectColor)
        parcel.writeString(this.subjectImgUrl)
    }

    class Creator : Parcelable.Creator<SubjectBean> {
        override fun newArray(size: Int): Array<SubjectBean?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): SubjectBean =
                SubjectBean(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
    }

    /**
     * Two SubjectBean values with the same id are equal even if name, colour or image differ, and
     * two null ids are also equal, which matches hashCode returning 0 for a null id.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SubjectBean) {
            // For any other type this falls back to Any's reference equality.
            return super.equals(other)
        }
        return TextUtils.equals(this.id, (other as SubjectBean).id)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectBean> = Creator()
    }
}
