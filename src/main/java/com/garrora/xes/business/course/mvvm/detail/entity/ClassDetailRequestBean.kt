/*
 * Carries the parameters of a class detail request, namely class id, class type, city code and tab
 * type, and flattens them to a Parcel as four strings that are read back in the same order.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.basebean.BaseRequestBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * When tabType is not passed, the default asks the IHomeBaseInfoManager implementation for its
 * request tab and turns its id into a string. The !! throws if no implementation is found. Creator
 * always passes tabType, so unparceling never runs this lookup.
 */
data class ClassDetailRequestBean(
    var classId: String? = null,// 班级id
    var classType: String? = null, // 班级类型
    var cityCode: String? = null,// 城市code
    var tabType: String? = "" + (getImplementation(IHomeBaseInfoManager::class.java) as IHomeBaseInfoManager?)!!.getHomeTab4Request().id
) : BaseRequestBean(), Parcelable {
    /**
     * The write order must match the Creator's four readString arguments: classId, classType,
     * cityCode, tabType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classId)
        dest.writeString(classType)
        dest.writeString(cityCode)
        dest.writeString(tabType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClassDetailRequestBean> {
        override fun createFromParcel(parcel: Parcel): ClassDetailRequestBean {
            return ClassDetailRequestBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClassDetailRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailRequestBean> = Creator()
    }

}
