/*
 * Carries a numeric message code, optional text fields and an optional nested popup between
 * Android components through a Parcel. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order by position. Any field added or
 * moved must change both methods together. The popup is written only after an int presence flag.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class MsgCodeMode(
    var msgCode: Int = -1,
    var sourceCode: String? = null,
    var code: String? = null,
    var msg: String? = null,
    var diagnose_code: String? = null,
    var diagnose_msg: String? = null,
    var diagnose_level: String? = null,
    var diagnose_flag: String? = null,
    var diagnose_url: String? = null,
    var diagnose_title: String? = null,
    var diagnose_content: String? = null,
    var message: String? = null,
    var popup: Popup? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader has no field names to go by, only the position of each value, so this sequence
     * must match the argument order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msgCode)
        parcel.writeString(sourceCode)
        parcel.writeString(code)
        parcel.writeString(msg)
        parcel.writeString(diagnose_code)
        parcel.writeString(diagnose_msg)
        parcel.writeString(diagnose_level)
        parcel.writeString(diagnose_flag)
        parcel.writeString(diagnose_url)
        parcel.writeString(diagnose_title)
        parcel.writeString(diagnose_content)
        parcel.writeString(message)
        // A flag of 0 means no popup follows. A flag of 1 is followed by the popup's four strings,
        // which Creator reads only after it checks the flag.
        if (popup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popup?.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MsgCodeMode> {
        override fun createFromParcel(parcel: Parcel): MsgCodeMode {
            // Kotlin evaluates named arguments in the order they are written, so each readString
            // here takes the value written at the matching step of writeToParcel.
            return MsgCodeMode(
                msgCode = parcel.readInt(),
                sourceCode = parcel.readString(),
                code = parcel.readString(),
                msg = parcel.readString(),
                diagnose_code = parcel.readString(),
                diagnose_msg = parcel.readString(),
                diagnose_level = parcel.readString(),
                diagnose_flag = parcel.readString(),
                diagnose_url = parcel.readString(),
                diagnose_title = parcel.readString(),
                diagnose_content = parcel.readString(),
                message = parcel.readString(),
                popup = if (parcel.readInt() == 0) null else Popup.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for callers that need a
         * typed container.
         */
        override fun newArray(size: Int): Array<MsgCodeMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgCodeMode> = Creator()
    }


    /**
     * Popup writes no presence flag of its own. The enclosing MsgCodeMode writes that flag before
     * calling this class.
     */
    data class Popup(
        var officialAccount: String? = null,
        var title: String? = null,
        var content: String? = null,
        var button: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(officialAccount)
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(button)
        }

        class Creator : Parcelable.Creator<Popup> {
            override fun createFromParcel(parcel: Parcel): Popup {
                return Popup(
                    officialAccount = parcel.readString(),
                    title = parcel.readString(),
                    content = parcel.readString(),
                    button = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Popup?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Popup> = Creator()
        }
    }

}
