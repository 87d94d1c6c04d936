/*
 * Bundles what a screen needs when opening the entrance assessment: channel, title, content,
 * report link, city, class, origin page, level status and whether the class list is empty. It
 * moves these through a Parcel. writeToParcel and CREATOR walk the ten fields in the same order.
 * The nullable status is preceded by a 0 or 1 presence flag, and the Boolean is stored as an int.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

//配置跳转时需要传递的内容
class EntranceSchoolAssessHeaderBean(
    var channelId: String,
    var title: String,
    var content: String?,//测评内容
    var reportUrl: String?, //诊断报告
    var selectCity: String?, //地区id
    var classId: String?,
    var className: String?,
    var fromPage: String?,//从哪个页面过来
    var showLevelStatus: Int? = null,
    var classListEmpty: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeString(title)
        out.writeString(content)
        out.writeString(reportUrl)
        out.writeString(selectCity)
        out.writeString(classId)
        out.writeString(className)
        out.writeString(fromPage)
        // 先写是否为空的标记，非空时再写值
        val status = showLevelStatus
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        // The Boolean is stored as 1 or 0, and the reader turns any non-zero int into true.
        out.writeInt(if (classListEmpty) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntranceSchoolAssessHeaderBean> {
            override fun createFromParcel(parcel: Parcel): EntranceSchoolAssessHeaderBean {
                return EntranceSchoolAssessHeaderBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<EntranceSchoolAssessHeaderBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
