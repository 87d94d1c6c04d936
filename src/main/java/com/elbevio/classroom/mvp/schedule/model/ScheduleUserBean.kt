package com.elbevio.classroom.mvp.schedule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves every string null and both flags false; the Parcel
 * constructor delegates to it before filling fields.
 */
class ScheduleUserBean() : Parcelable {

    var username: String? = null

    var email: String? = null

    var info: String? = null

    var city_id: String? = null

    var city: String? = null

    var card: String? = null

    var grd_name: String? = null

    var qr_url: String? = null

    var stu_id: String? = null

    var avatar: String? = null

    var phone: String? = null

    var gradeID: String? = null

    var sex: String? = null

    var uid: String? = null

    var nationalCode: String? = null

    var istop: Boolean = false

    var local_city_name: String? = null

    var local_city: String? = null

    var selected: Boolean = false

    var token: String? = null

    /**
     * Reads fields in write order; a mismatch would shift every later value, so a string could
     * land in the wrong property or a byte be read as string data.
     */
    constructor(parcel: Parcel) : this() {
        username = parcel.readString()
        email = parcel.readString()
        info = parcel.readString()
        city_id = parcel.readString()
        city = parcel.readString()
        card = parcel.readString()
        grd_name = parcel.readString()
        qr_url = parcel.readString()
        stu_id = parcel.readString()
        avatar = parcel.readString()
        phone = parcel.readString()
        gradeID = parcel.readString()
        sex = parcel.readString()
        uid = parcel.readString()
        nationalCode = parcel.readString()
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        istop = parcel.readByte() != 0.toByte()
        local_city_name = parcel.readString()
        local_city = parcel.readString()
        selected = parcel.readByte() != 0.toByte()
        token = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(info)
        parcel.writeString(city_id)
        parcel.writeString(city)
        parcel.writeString(card)
        parcel.writeString(grd_name)
        parcel.writeString(qr_url)
        parcel.writeString(stu_id)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        parcel.writeString(gradeID)
        parcel.writeString(sex)
        parcel.writeString(uid)
        parcel.writeString(nationalCode)
        // istop is written as 1 or 0 between nationalCode and local_city_name, the same spot the
        // reader expects it.
        parcel.writeByte(if (istop) 1 else 0)
        parcel.writeString(local_city_name)
        parcel.writeString(local_city)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(token)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleUserBean> {
        override fun createFromParcel(parcel: Parcel): ScheduleUserBean {
            return ScheduleUserBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ScheduleUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
