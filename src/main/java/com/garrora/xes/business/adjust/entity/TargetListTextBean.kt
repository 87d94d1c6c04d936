package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The texts of the class-choice list's no-result and target notes (the two versions' fields in one class: the title,
 * the text with its highlighted words, and the bottom message with its anchor and the go-to-test title).
 */
data class TargetListTextBean(
        var mainTitle: String? = "",
        var subTitle: String? = "",
        var text: MutableList<String>? = null,
        var highlight: MutableList<String>? = null,
    var bottomMsg:String?="",
    var bottomAnchor:String?="",
    var goTeemoTitle:String?="",
    var completeText:String?=""
) : Parcelable {
    /**
     * Order must match writeToParcel. createStringArrayList gives null when a null list was
     * written, so text and highlight stay null rather than empty.
     */
    /**
     * Reads in the same order writeToParcel writes. writeString encodes null itself, so no
     * presence flags are needed, and a null comes back as null rather than the "" default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainTitle)
        parcel.writeString(subTitle)
        parcel.writeStringList(text)
        parcel.writeStringList(highlight)
        parcel.writeString(bottomMsg)
        parcel.writeString(bottomAnchor)
        parcel.writeString(goTeemoTitle)
        parcel.writeString(completeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TargetListTextBean> {
        override fun createFromParcel(parcel: Parcel): TargetListTextBean {
            return TargetListTextBean(parcel)
        }

        override fun newArray(size: Int): Array<TargetListTextBean?> {
            return arrayOfNulls(size)
        }
    }
}
