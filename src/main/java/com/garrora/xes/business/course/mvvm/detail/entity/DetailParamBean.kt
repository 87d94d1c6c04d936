/*
 * Carries the parameters of a detail request between Android components by flattening them into a
 * Parcel. writeToParcel writes the nine fields in declaration order, and the secondary
 * constructor, which CREATOR calls for each parcel, reads them back in that same order. Adding or
 * moving a field means changing both places together, or later values land in the wrong fields.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求详情用的实体
 */
class DetailParamBean(
    var bale_id: String? = null,
    var class_id: String? = null,
    var class_type: String? = null,//班级类型
    var area_code: String? = null,//用户所在地区code
    var isExChangeCode: Boolean = false,//兑换码判断
    var exchangeCode: String? = null,//兑换码
    var requestId: String? = null,
    var strategyInfo: HashMap<String, Any>? = null,
    var area: String? = null,//区域
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as HashMap<String, Any>?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bale_id)
        parcel.writeString(class_id)
        parcel.writeString(class_type)
        parcel.writeString(area_code)
        parcel.writeByte(if (isExChangeCode) 1 else 0)
        parcel.writeString(exchangeCode)
        parcel.writeString(requestId)
        // The map goes through Java serialization, so every value in it must be Serializable for
        // the write to succeed. The constructor casts the result back to a map, and a null map
        // comes back as null.
        parcel.writeSerializable(strategyInfo)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailParamBean> {
        override fun createFromParcel(parcel: Parcel): DetailParamBean {
            return DetailParamBean(parcel)
        }

        override fun newArray(size: Int): Array<DetailParamBean?> {
            return arrayOfNulls(size)
        }
    }

}
