/*
 * Holds one line's settings (names, ids, protocol, resolution, stream info, url and weight) and
 * carries it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together. Each nullable Int goes into the parcel as a 0/1
 * presence flag, followed by the value only when the flag is 1.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class PullLine(var appName: String?,
                    var clientName: String?,
                    var institutionId: Int?,
                    var lineId: Int?,
                    var lineName: String?,
                    var protocolName: String?,
                    var resolution: String?,
                    var streamId: String?,
                    var streamType: Int?,
                    var supplierCode: Int?,
                    var teacherId: Int?,
                    var url: String?,
                    var weight: Int?) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. For each nullable Int, the
     * flag is read first: a 0 gives null and reads no value, while a flag of 1 followed by 42
     * gives 42.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * If a field is added or moved here without the same change in the constructor, every later
     * read is shifted onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(clientName)
        if (institutionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(institutionId!!)
        }
        if (lineId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineId!!)
        }
        parcel.writeString(lineName)
        parcel.writeString(protocolName)
        parcel.writeString(resolution)
        parcel.writeString(streamId)
        if (streamType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(streamType!!)
        }
        if (supplierCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(supplierCode!!)
        }
        if (teacherId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teacherId!!)
        }
        parcel.writeString(url)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight!!)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PullLine> {
            override fun createFromParcel(parcel: Parcel): PullLine {
                return PullLine(parcel)
            }

            // Gives the framework an all-null array of the requested size to fill.
            override fun newArray(size: Int): Array<PullLine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
