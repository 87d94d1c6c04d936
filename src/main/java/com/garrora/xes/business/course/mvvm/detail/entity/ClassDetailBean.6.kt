package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ClassDetailBean(

    val stageItems: ArrayList<StageItem> = arrayListOf() // 期数列表

) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

    data class StageItem(
        var status: String? = null,
        var stageNum: Int = 0, // 期数
        var stageName: String? = null, // 期数名
        var cucId: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var originPrice: Int = 0,
        var price: Int = 0
    ) : Serializable, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order with no tags, so this order must match
         * createFromParcel exactly. A new field goes in the same position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(status)
                writeInt(stageNum)
                writeString(stageName)
                writeString(cucId)
                writeString(startDate)
                writeString(endDate)
                writeInt(originPrice)
                writeInt(price)
            }
        }

        class Creator : Parcelable.Creator<StageItem> {
            /**
             * Reads mirror writeToParcel field by field. Null strings come back as null.
             */
            override fun createFromParcel(p: Parcel): StageItem = StageItem(
                status = p.readString(),
                stageNum = p.readInt(),
                stageName = p.readString(),
                cucId = p.readString(),
                startDate = p.readString(),
                endDate = p.readString(),
                originPrice = p.readInt(),
                price = p.readInt()
            )

            override fun newArray(size: Int): Array<StageItem?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StageItem> = Creator()
        }
    }


}
