/*
 * Carries one nullable text string through a Parcel; writeString and readString keep null as null.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchVoiceTransferResponse(
    var text: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<SearchVoiceTransferResponse> {
        /**
         * Reads the single string back, matching the one field written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SearchVoiceTransferResponse {
            return SearchVoiceTransferResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchVoiceTransferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
