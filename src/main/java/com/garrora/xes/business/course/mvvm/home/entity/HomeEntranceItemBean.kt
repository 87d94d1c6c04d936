/*
 * Holds one home-page entrance entry and passes it between Android components by writing its
 * fields into a Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must
 * read and write the same fields in the same order, because a Parcel carries no field names.
 * CREATOR links the two for the framework, and the class also implements Serializable.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HomeEntranceItemBean(
    val id: String?,  // id
    val iconKey: String?,   // 图标
    val name: String?,  // 名称
    var href: String?,  // 地址
    val nameImg: String?,  // 名称图
    val iconType: String?,  // 图标类型
    val isLogin: Boolean?,  //是否登录
    val styleType: Int?,  // 样式类型
    val iconDescribe: String?,  // 描述
    val itemType: String?  // url 地址类型
) : TrackableBean(),Parcelable,
    Serializable {
    // Nullable values are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The field order here must match the Parcel constructor exactly; swapping two lines would
     * shift every later value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iconKey)
        parcel.writeString(name)
        parcel.writeString(href)
        parcel.writeString(nameImg)
        parcel.writeString(iconType)
        // For example, isLogin = true writes 1 then 1, false writes 1 then 0, and null writes only
        // 0, so the reader takes one int and stops.
        if (isLogin == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLogin) 1 else 0)
        }
        // For example, styleType = 3 writes 1 then 3, and null writes only 0, so the reader takes
        // a single int.
        if (styleType == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(styleType)
        }
        parcel.writeString(iconDescribe)
        parcel.writeString(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeEntranceItemBean> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceItemBean {
            return HomeEntranceItemBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeEntranceItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
