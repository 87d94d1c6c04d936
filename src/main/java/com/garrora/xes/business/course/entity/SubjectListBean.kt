/*
 * Wraps an optional list of Subject and parcels it as a presence flag, a count and each Subject's
 * own strings. createFromParcel mirrors that order and rebuilds the list through Subject.CREATOR,
 * so a null list stays null and an empty list comes back empty.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class SubjectListBean(
        var subjectList: MutableList<Subject>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of two subjects is written as 1, then 2, then four strings: the id
        // and name of each subject.
        if (subjectList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectList!!.size)
            for (i in subjectList!!) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SubjectListBean> {
        override fun newArray(size: Int): Array<SubjectListBean?> = arrayOfNulls(size)
        /**
         * A zero flag yields a null list; otherwise the next int is used as the
         * Subject count.
         */
        override fun createFromParcel(parcel: Parcel): SubjectListBean =
                SubjectListBean(parcel.readInt().takeIf { it != 0 }
                        ?.let { parcel.readInt() }
                        ?.let { subjectListSize ->
                            ArrayList<Subject>(subjectListSize).apply {
                                // Each pass reads one Subject's two strings, so the loop must run
                                // exactly the written count to keep the parcel position aligned.
                                for (i in 0 until subjectListSize) {
                                    add(Subject.CREATOR.createFromParcel(parcel))
                                }
                            }
                        })

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectListBean> = Creator()
    }
}
