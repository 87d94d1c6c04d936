/*
 * Carries four nullable string lists between Android components, either by Java serialization or
 * as a Parcelable whose parcel constructor reads the lists back in the same order that
 * writeToParcel writes them.
 */
package com.evrirex.jiuzhang.modules.buss.domain

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GuideLanguage(
    var againList: MutableList<String?>?,
    var beginList: MutableList<String?>?,
    var nextList: MutableList<String?>?,
    var prevList: MutableList<String?>?
) : Serializable, Parcelable {
    /**
     * Reads the lists in the order againList, beginList, nextList, prevList. This order must match
     * writeToParcel, or values land in the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(againList)
        parcel.writeStringList(beginList)
        parcel.writeStringList(nextList)
        parcel.writeStringList(prevList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideLanguage> {
        override fun createFromParcel(parcel: Parcel): GuideLanguage {
            return GuideLanguage(parcel)
        }

        override fun newArray(size: Int): Array<GuideLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
