/*
 * Holds three optional strings (a message, a status and a query key) and lets Android pass them
 * between components as a Parcel. writeToParcel and CREATOR must keep the same field order,
 * because a Parcel carries no field names.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class OperaBean(
        val operateMessage: String? = null,
        val operateStatus: String? = null,
        val queryKey:String?=null
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operateMessage)
        dest.writeString(operateStatus)
        dest.writeString(queryKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperaBean> = object : Parcelable.Creator<OperaBean> {
            // Reads the strings back in the order they were written; a null written by writeString
            // comes back as null, so absent fields stay null.
            override fun createFromParcel(source: Parcel): OperaBean {
                return OperaBean(
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<OperaBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
