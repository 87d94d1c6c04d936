/*
 * Passes a subject, with its id, name, list of CourseBale entries and optional HighlightTipStr,
 * through a Parcel by hand. The write order is both strings, then a 0/1 flag, a count and each
 * bale, then a flag and the tip. createFromParcel must read in exactly that order, because a
 * mismatch shifts every later read.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class Subject(
    var subjectId: String? = "",
    var subjectName: String? = "",
    var classList: List<CourseBale>? = null,
    var moreContext: HighlightTipStr? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        // The property is copied into a local so the null check smart-casts; a mutable var
        // property cannot be smart-cast.
        val classList = this.classList
        if (classList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classList.size)
            for (bale in classList) {
                bale.writeToParcel(parcel, flags)
            }
        }
        // A flag of 0 means no tip object follows, so the reader must check the flag before
        // calling HighlightTipStr.CREATOR.
        val moreContext = this.moreContext
        if (moreContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moreContext.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        /**
         * The empty-string defaults are not applied here: a subjectId written as null is read back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<CourseBale>(size)
                    repeat(size) {
                        list.add(CourseBale.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() != 0) HighlightTipStr.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
