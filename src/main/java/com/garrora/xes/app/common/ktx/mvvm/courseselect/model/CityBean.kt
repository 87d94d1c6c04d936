/*
 * Holds a city as a localCity and a name pair, parcelled as two strings in declaration order.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 自适应选择--选择城市
 *
 */
data class CityBean(var localCity: String?,
                    var name: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localCity)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CityBean> {
        override fun createFromParcel(parcel: Parcel): CityBean {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // localCity, matching writeToParcel.
            return CityBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CityBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityBean> = Creator()
    }
}
